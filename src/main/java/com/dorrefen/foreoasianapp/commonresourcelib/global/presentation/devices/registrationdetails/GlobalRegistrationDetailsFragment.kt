package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.util.Log
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Ppc
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.BluetoothConnectDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares this flag.
         */
        var DEVICE_REFRESH = false
        private val TAG = GlobalRegistrationDetailsFragment::class.simpleName

        private const val ACTION_OPEN_SETTINGS = "settings"
        private const val ACTION_OPEN_GALLERY = "option2"
        private const val ACTION_CAMERA = "option1"
        private const val ACTION_CANCEL = "cancel"
    }

    private lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel
    private lateinit var mGlobalOtaViewModel: GlobalOtaViewModel
    private lateinit var mFAQOtaViewModel: FAQOtaViewModel
    private var mGlobalOtaStatusFragment: GlobalOtaStatusFragment? = null
    var mFAQOtaStatusFragment: FAQOtaStatusFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var bleConnectFailedDialog: DialogFragment? = null
    private var bluetoothConnectDialogFragment: BluetoothConnectDialogFragment? = null
    private var newConnectingDialog: ConnectDeviceDialog? = null
    private var faqDeviceOtaFragment: DeviceOtaFragment? = null
    private var photoUrl: String? = null
    private var popupWindow: PopupWindow? = null
    private var productProperty: Ppc? = null
    private val cameratLauncher = CameratLauncher(this)

    /**
     * Registered in a property initializer so it runs before the fragment is created, which
     * AndroidX requires of registerForActivityResult.
     */
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "选中的 URI: $uri")
                // A null uri means the picker closed with no choice, so nothing runs. A picked uri
                // is handled on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    handlePickedMedia(uri)
                }
            }
        }

    /**
     * The callback only records which action was chosen. Its second argument is ignored.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { action, _ ->
        actionTag = action
    }

    private var networkErrorDialog: NetworkErrorDialogFragment = NetworkErrorDialogFragment.newInstance()

    private val args: GlobalRegistrationDetailsFragmentArgs by navArgs()

    /**
     * Lazy, so the nav args are read on first use rather than at construction, and the result is
     * kept for later reads.
     */
    val device: Device by lazy { args.device }

    val functionNameKey: String by lazy { args.functionNameKey }

    /**
     * Starts as ACTION_CANCEL, so a popup closed without a choice reads as cancel.
     */
    private var actionTag: String = ACTION_CANCEL

    override fun initLayoutResId(): Int = R.layout.common_registration_details_fragment

}
