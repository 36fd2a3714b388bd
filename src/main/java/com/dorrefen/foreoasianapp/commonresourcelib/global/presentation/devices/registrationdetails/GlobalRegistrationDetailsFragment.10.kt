package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.BluetoothConnectDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import kotlinx.coroutines.launch

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    lateinit var mFAQOtaViewModel: FAQOtaViewModel

    lateinit var mGlobalOtaViewModel: GlobalOtaViewModel

    lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel

    private var newConnectingDialog: ConnectDeviceDialog? = null

    private var bluetoothConnectDialogFragment: BluetoothConnectDialogFragment? = null

    private var popUpFragment: PopUpFragment = PopUpFragment()

    private var bleConnectFailedDialog: DialogFragment? = null

    private var productProperty: Ppc? = null

    internal fun otaReady() {
        // Runs only when the global OTA entrance is flagged visible; a null flag counts as hidden.
        if (mGlobalOtaViewModel.showOtaEntrance.value != true) return
        val connectedDevices = BleManager.getInstance().allConnectedDevice
        // Any device already connected through BleManager is taken as connected, and the first one
        // wins, even if the view model's own status said otherwise.
        if (connectedDevices.size > 0) {
            mGlobalOtaViewModel.connectedDevice = connectedDevices[0]
            mGlobalOtaViewModel.deviceConnectStatus.value =
                ConnectionState.Connected
        }
        if (mGlobalOtaViewModel.deviceConnectStatus.value == ConnectionState.Connected) {
            checkFirmwareVersionAndBatteryLevel()
        } else {
            // UFO devices go to the connection page instead of a dialog. Their videos come from
            // the locally stored product bean and stay null if there is no context or bean.
            if (device.isUFO()) {
                val productBean =  context?.readProductTypeBeanFromLocal(device.osProductId)
                device.powerOnVideo = productBean?.powerOnVideo
                device.activeVideo = productBean?.activeVideo
                navigate(
                    GlobalRegistrationDetailsFragmentDirections.actionGlobalRegistrationDetailsFragmentToGlobalConnectionDevicesFragment(
                        device,
                        "page_ufo_detail_jump_to_connect",
                        null,
                        null
                    )
                )
            } else {
                showBluetoothConnectDialog(false)
            }
        }
    }

    internal fun faqOtaReady() {
        // Same flow as otaReady for the FAQ view model, but with no UFO branch.
        if (mFAQOtaViewModel.showOtaEntrance.value != true) return

        val connectedDevices = BleManager.getInstance().allConnectedDevice
        if (connectedDevices.size > 0) {
            mFAQOtaViewModel.connectedDevice = connectedDevices[0]
            mFAQOtaViewModel.deviceConnectStatus.value =
                ConnectionState.Connected
        }

        if (mFAQOtaViewModel.deviceConnectStatus.value == ConnectionState.Connected) {
            checkFirmwareVersionAndBatteryLevel()
        } else {
            showBluetoothConnectDialog(true)
        }
    }

    internal fun showDisconnectedMessage(title: String, message: String) {
        // Any earlier pop-up is dismissed first, so only one disconnect message is shown at a
        // time.
        if (popUpFragment.isAdded)
            popUpFragment.dismissAllowingStateLoss()

        popUpFragment =
            PopUpFragment.newInstance { _, _ ->
                popUpFragment.dismiss()
            }
        popUpFragment.dialogBasic(title, message)
        // Not cancelable, so only the pop-up's button closes it.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showBluetoothConnectDialog(isFAQType: Boolean){
        val connectingAnimation = productProperty?.connectingAnimation
        // The animated dialog needs both a non-empty animation name and a resolvable file.
        // Otherwise it falls back to the plain connect dialog.
        if (!connectingAnimation.isNullOrEmpty() && mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation) != null) {
            val context = context?:return

            newConnectingDialog = ConnectDeviceDialog.show(
                context,
                device,
                mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation)!!
            )
            newConnectingDialog?.setOnDismissListener{
                if(CommonLibConfig.isGlobalType()){
                    mGlobalOtaViewModel.cancelConnecting()
                }else{
                    mFAQOtaViewModel.cancelConnecting()
                }
            }
            newConnectingDialog?.setClickCloseCallback {
                if(CommonLibConfig.isGlobalType()){
                    mGlobalOtaViewModel.cancelConnecting()
                }else{
                    mFAQOtaViewModel.cancelConnecting()
                }
            }
            newConnectingDialog?.setCanNotConnectCallback {
                showConnectFailedDialog()
            }
        } else {
            // Drops any earlier plain dialog before a new instance replaces the reference.
            bluetoothConnectDialogFragment?.dismiss()
            bluetoothConnectDialogFragment = BluetoothConnectDialogFragment.newInstance()

            if(bluetoothConnectDialogFragment?.isVisible == true) return
            bluetoothConnectDialogFragment?.show(
                childFragmentManager,
                "BluetoothConnectDialogFragment"
            )
            bluetoothConnectDialogFragment?.setOnClickButtonListener(object : BluetoothConnectDialogFragment.OnClickButtonListener {
                override fun onClickCantConnect() {
                    showConnectFailedDialog()
                }

                override fun onClickBack() {
                    if(CommonLibConfig.isGlobalType()){
                        mGlobalOtaViewModel.cancelConnecting()
                    }else{
                        mFAQOtaViewModel.cancelConnecting()
                    }
                }
            })
        }

        // The isFAQType flag picks the view model that connects. The cancel callbacks above pick
        // theirs by CommonLibConfig.isGlobalType() instead.
        if(isFAQType){
            mFAQOtaViewModel.connectDevice(device){isSuccess->
                if (isSuccess){
                    newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                    bluetoothConnectDialogFragment?.setChargingStatus()
                }else{
                    dismissConnectingDialog()
                }
            }
        }else{
            mGlobalOtaViewModel.connectDevice(device){isSuccess->
                if (isSuccess){
                    newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                    bluetoothConnectDialogFragment?.setChargingStatus()
                }else{
                    dismissConnectingDialog()
                }
            }
        }
    }

    private fun dismissConnectingDialog() {
        // Dismisses only fragments that are added. Allowing state loss lets this run after the
        // host state is saved.
        bluetoothConnectDialogFragment?.let {
            if (it.isAdded) it.dismissAllowingStateLoss()
        }

        bleConnectFailedDialog?.let {
            if (it.isAdded) it.dismissAllowingStateLoss()
        }
        newConnectingDialog?.dismiss()
        newConnectingDialog = null
    }

    private fun showConnectFailedDialog() {
        try {
            // Shown on the parent manager. A failure to show is only logged and leaves the screen
            // as it is.
            bleConnectFailedDialog = BLEConnectFailedDialog.newInstance(false, null) as DialogFragment?
            bleConnectFailedDialog?.isCancelable = false
            bleConnectFailedDialog?.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    private fun checkFirmwareVersionAndBatteryLevel() {
        // Connecting dialogs are closed before the full-screen loading appears.
        dismissConnectingDialog()
        // Posted to the UI thread, and skipped if the fragment has no activity.
        activity?.runOnUiThread { showFullScreenLoading() }
        mViewModelGlobal.readFirmwareRevision(device) { gcc, firmware ->
            if (firmware != null) {
                val canUpgrade = firmware.canUpgrade
                mViewModelGlobal.viewModelScope.launch {
                    FirmwareUpgradeCheck(gcc, this@GlobalRegistrationDetailsFragment, firmware, canUpgrade, firmware)
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so every instance shares one value.
         */
        var DEVICE_REFRESH: Boolean = false
    }
}
