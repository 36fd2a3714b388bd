/*
 * Shows and edits the registration details of one device passed in through navigation arguments,
 * and starts firmware upgrades for it. onViewCreated reads the locally stored product properties,
 * themes the view, and creates the registration view model and two OTA view models. It then wires
 * the click listeners and LiveData observers. render turns each RegistrationDetailsViewState into
 * the serial number, warranty, firmware, purchase source, date and receipt rows. Receipt photos
 * come from the camera launcher or the photo picker and are handed to the view model. Tapping the
 * firmware row connects over Bluetooth, reads the firmware revision and opens the upgrade dialogs,
 * using the global or the other OTA view model as CommonLibConfig.isGlobalType() decides.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.contrarywind.view.WheelView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.warrantyYears
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.WarrantyBean
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register.Photo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.BluetoothConnectDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PickUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PurchaseSourcesMapper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.copyTextToClip
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.BigImageActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensionsBase
import com.logan.ktoast.toast
import java.io.File
import java.util.LinkedList
import java.util.Locale
import kotlinx.android.synthetic.main.common_registration_details_fragment.*
import kotlinx.android.synthetic.main.common_registration_details_fragment.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    companion object {
        /**
         * Process-wide flag, set to true when the view model emits refreshDeviceEvent. It lives in
         * the companion object, so it outlives this fragment instance, and nothing in this class
         * ever sets it back to false.
         */
        var DEVICE_REFRESH = false
        private val TAG = GlobalRegistrationDetailsFragment::class.simpleName

        /**
         * The dialog handlers below compare string literals rather than these constants.
         * ACTION_CAMERA and ACTION_OPEN_GALLERY equal the "option1" and "option2" button tags of
         * the receipt dialog, and ACTION_OPEN_SETTINGS equals the "settings" value written by the
         * camera failure path. Each constant must stay equal to its literal, or actionTag checks
         * stop matching.
         */
        private const val ACTION_OPEN_SETTINGS = "settings"
        private const val ACTION_OPEN_GALLERY = "option2"
        private const val ACTION_CAMERA = "option1"
        private const val ACTION_CANCEL = "cancel"
    }

    /**
     * Assigned in onViewCreated. The picker, camera, dialog and observer callbacks all use it, so
     * they depend on the view having been created before they run.
     */
    private lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel
    //global OTA vars
    internal lateinit var mGlobalOtaViewModel: GlobalOtaViewModel
    /**
     * Used only when isGlobalType() is false; mGlobalOtaViewModel serves the other case. Both are
     * scoped to this fragment, and refreshOtaEntrance, setOtaStatusListener and cancelConnecting
     * choose between them with the same isGlobalType() test.
     */
    internal lateinit var mFAQOtaViewModel: FAQOtaViewModel
    /**
     * Created on first use by showOtaStatusFragment and then reused for later status changes and
     * progress updates. It is never set back to null here, so one instance serves the whole life
     * of the fragment.
     */
    private var mGlobalOtaStatusFragment: GlobalOtaStatusFragment? = null
    var mFAQOtaStatusFragment: FAQOtaStatusFragment? = null
    /**
     * The current global upgrade confirmation dialog. showDeviceDeOtaFragmentV2 dismisses any
     * added instance before replacing it, and disconnectedOtaDialog closes it when the Bluetooth
     * link drops.
     */
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var bleConnectFailedDialog: DialogFragment? = null
    private var bluetoothConnectDialogFragment: BluetoothConnectDialogFragment? = null
    /**
     * Connecting dialog used when the product has a connecting animation file. Otherwise
     * bluetoothConnectDialogFragment is shown instead. dismissConnectingDialog dismisses it and
     * sets it to null.
     */
    private var newConnectingDialog: ConnectDeviceDialog? = null
    private var faqDeviceOtaFragment: DeviceOtaFragment? = null
    /**
     * Receipt image path or URL currently on screen. It starts from device.purchaseEvidence and is
     * overwritten by refreshUploadReceiptArea. An empty value makes the receipt row open the
     * take-or-choose photo dialog instead of the full-screen viewer.
     */
    private var photoUrl: String? = null
    private var popupWindow: PopupWindow? = null
    private var productProperty: Ppc? = null
    /**
     * Built during field initialisation, so its activity-result registration happens while the
     * fragment is being created, which the Activity Result API requires. pickMedia below follows
     * the same rule.
     */
    private val cameratLauncher = CameratLauncher(this)

    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // A null uri means the picker was closed and nothing changes. A path that is null
                // or empty, or a file that does not exist, is dropped without any message. Only a
                // real file is stored in the view model and marked ready.
                val path = PickUtils.getPath(requireContext(), uri)
                if ((path != null) && (path.isNotEmpty())) {
                    val file = File(path)
                    if (file.isFileExists()) {
                        mViewModelGlobal.setPhotoFile(file)
                        mViewModelGlobal.setPhotoReady()
                    }
                }
            }
        }

    /**
     * The callback only records which action was chosen. Its first argument is ignored.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { _, action ->
        actionTag = action
    }

    /**
     * One dialog instance is kept for the fragment's lifetime and reshown through showSafe each
     * time the view model asks for the network error dialog.
     */
    private var networkErrorDialog: NetworkErrorDialogFragment = NetworkErrorDialogFragment.newInstance()

    private val args: GlobalRegistrationDetailsFragmentArgs by navArgs()

    /**
     * args.device is read once and kept. setupFaqCareUI and the device-list observer write
     * subscription fields into args.device, so those changes also show up through this property.
     */
    val device: Device by lazy { args.device }

    val functionNameKey: String by lazy { args.functionNameKey }

    /**
     * Last button tag picked in the pop-up dialogs; starts as ACTION_CANCEL. showPermissionDialog
     * reads it when OK is pressed: "option1" retries the camera, "settings" opens the app
     * settings, and any other value only closes the dialog.
     */
    private var actionTag: String = ACTION_CANCEL

    override fun initLayoutResId(): Int = R.layout.common_registration_details_fragment

    /**
     * Runs for every app type and first hides the hear-about-us row and three arrows. Global
     * builds then tint the four row icons: grey for the one group version tested here, slate for
     * all others. Other builds switch to a dark theme with white toolbar icons, dark row
     * backgrounds and a product image chosen by osProductId. onViewCreated reads productProperty
     * first because the fallback image comes from it.
     */
    private fun initView() {

        rootView.findViewById<ConstraintLayout>(R.id.cl_hear_about_us).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_register_date_arrow).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_hear_about_us_arrow).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_buy_channel_arrow).setVisible(false)
        if (CommonLibConfig.isGlobalType()) {
            if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                rootView.findViewById<ImageView>(R.id.iv_register_date)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_hear_about_us)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_buy_channel)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_upload_receipt)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
            } else {
                rootView.findViewById<ImageView>(R.id.iv_register_date)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_hear_about_us)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_buy_channel)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_upload_receipt)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
            }
        } else {
            rootView.findViewById<RelativeLayout>(R.id.container).setBackgroundColor(resources.getColor(R.color.black))
            rootView.findViewById<View>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_back).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_one).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.common_desk_bg_black)
            // Known products use a bundled image; any other product shows its configured registration image
            when (device.osProductId) {
                "F0037" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq101_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F0044" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_red_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F005B" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq103_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F0112" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                else -> {
                    // Product IDs not listed above get a fixed 180dp square. The image is then
                    // loaded from productSucceedRegistrationImage, which comes from
                    // productProperty and is null when no local property was found for this
                    // product.
                    rootView.findViewById<ImageView>(R.id.imageView2).layoutParams =
                        rootView.findViewById<ImageView>(R.id.imageView2).layoutParams.apply {
                            width = DensityUtils.dp2px(180)
                            height = DensityUtils.dp2px(180)
                        }
                    Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(productProperty?.productSucceedRegistrationImage)
                        .into(rootView.findViewById(R.id.imageView2))
                }
            }
            rootView.findViewById<TextView>(R.id.tv_device_title).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<TextView>(R.id.tv_sn_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_sn).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<TextView>(R.id.tv_copy_sn).setTextColor(resources.getColor(R.color.color_F7F0D6))
            rootView.findViewById<TextView>(R.id.tv_warranty_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_warranty).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<TextView>(R.id.tv_firmware_version_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_firmware_version).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<ImageView>(R.id.iv_firmware_ota).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_05EC87))
            rootView.findViewById<ConstraintLayout>(R.id.cl_register_date).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_register_date).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_register_date_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            rootView.findViewById<TextView>(R.id.tv_register_date).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_register_date).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_hear_about_us).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_hear_about_us).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_hear_about_us_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            rootView.findViewById<TextView>(R.id.tv_hear_about_us).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_hear_about_us).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_buy_channel).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_buy_channel).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_buy_channel_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            rootView.findViewById<TextView>(R.id.tv_buy_channel).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_buy_channel).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_upload_receipt).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<TextView>(R.id.tv_register_device).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            rootView.findViewById<TextView>(R.id.tv_register_device).setTextColor(resources.getColor(R.color.color_F7F0D6))

            rootView.findViewById<TextView>(R.id.tv_save_changes).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            rootView.findViewById<TextView>(R.id.tv_save_changes).setTextColor(resources.getColor(R.color.color_F7F0D6))
            rootView.findViewById<TextView>(R.id.tv_apply_for_warranty).setBackgroundResource(R.drawable.shape_upderline_blue)
            rootView.findViewById<TextView>(R.id.tv_apply_for_warranty).setTextColor(resources.getColor(R.color.color_F7F0D6))
            rootView.findViewById<ImageView>(R.id.iv_test_icon_big).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
        }
        // These steps apply to every app type. The device title comes from getShowName(), the
        // right toolbar buttons get the delete and customer-service icons, and the page title is
        // looked up by functionNameKey.
        rootView.findViewById<TextView>(R.id.tv_device_title).text = device.getShowName()
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_one).setImageResource(R.drawable.ic_menu_delete)
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setImageResource(R.drawable.common_ic_customer_service)
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setVisible(true)

        rootView.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text = getUiStringText(functionNameKey)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order of these steps matters. productProperty is read before initView, which uses
        // it. The view models exist before setDevice and before any observer is attached. photoUrl
        // is filled before observers run, so the first render can fall back to it.
        super.onViewCreated(view, savedInstanceState)
        productProperty = context?.readProductPropertyFromLocal(device.osProductId)
        initView()
        // All three view models are scoped to this fragment through the shared viewModelFactory,
        // so they are created again whenever the fragment is.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalRegistrationDetailsViewModel::class.java]
        mGlobalOtaViewModel = ViewModelProvider(this, viewModelFactory)[GlobalOtaViewModel::class.java]
        mFAQOtaViewModel = ViewModelProvider(this, viewModelFactory)[FAQOtaViewModel::class.java]
        photoUrl = device.purchaseEvidence
        mViewModelGlobal.setDevice(resources, device)
        tv_save_changes.setVisible(true)
        // Local devices show the save button but cannot press it.
        tv_save_changes.isEnabled = !device.isLocal
        // INVISIBLE keeps the toolbar layout stable for local devices. initTestDeviceView, called
        // next, makes the delete button visible again for testing devices, even local ones, so
        // these two lines must keep this order.
        toolbar.iv_right_one.visibility = if (!device.isLocal) View.VISIBLE else View.INVISIBLE
        initTestDeviceView()
        setListeners()
        setObservers()
        setOtaStatusListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the subscription page shows the plan as stored
        // in the shared device list at that moment.
        setupFaqCareUI()
    }

    private fun setupFaqCareUI() {
        // Copy the latest subscription info from the user's device list
        CommonLibConfig.userDeviceList.value?.let { newest ->
            newest.find { it.serialNumber == args.device.serialNumber }?.also {
                args.device.isSubscription = it.isSubscription
                args.device.subscription = it.subscription
                args.device.plans = it.plans
            }
        }

        renderFaqcare(device)

    }


    private fun renderFaqcare(device: Device) {
        // Styles the subscription row for the app type. The trailing arrow is attached only when
        // there is a plan icon (anything but -1) or a non-blank care image URL. The show name,
        // plan icon and care image are then appended at 15 by 15. The row is visible only when
        // isSubscription is 1 and a subscription object exists.
        if (CommonLibConfig.isGlobalType()) {
            tv_faqcare.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_303F49))
            tv_faqcare.background = ContextCompat.getDrawable(requireContext(), com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.shape_gray_e8e8e8_line_bg)
        } else {
            tv_faqcare.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_ffffff))
            tv_faqcare.background = ContextCompat.getDrawable(requireContext(), com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.shape_stroke_1dp_393939_solid_303030)
        }
        val planIconResId = FaqCareConfig.getPlanIconResId(device?.subscription?.planForm)
        val careImageUrl = device.subscription?.tips?.careImage
        if (planIconResId != -1 || !careImageUrl.isNullOrBlank()) {
            val arrowId = if (CommonLibConfig.isGlobalType()) {
                com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_slate_arrow_right
            } else {
                com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_white_arrow_right
            }
            val arrow = ResourcesCompat.getDrawable(
                resources,
                arrowId,
                null
            )
            arrow?.let {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to the drawable's minimum size before it is attached.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            tv_faqcare.setCompoundDrawables(null, null, arrow, null)
        }
        tv_faqcare.textAppendImage(
            device.subscription?.showName, planIconResId,
            careImageUrl, 15, 15, true
        )
        tv_faqcare.setVisible(device.isSubscription == 1 && device.subscription != null)
        tv_faqcare.setSafeOnClickListener {
            startSubscriptionDetailPage()
        }
    }

    private fun startSubscriptionDetailPage() {
        // subscriptionId is null when the device has no subscription; the bundle carries it as it
        // is. The enter and exit animation resources are passed as extras for the host activity to
        // use.
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_subscription, bundleOf(
                "eventSource" to  "device info", "entranceSource" to "repurchase",
                "subscriptionId" to device.subscription?.subscriptionId,
                "themeStyleIndex" to when (CommonLibConfig.currentDeviceType) {
                    // Device type 1 maps to FAQ and 2 to LELO; any other value falls back to
                    // DORREFEN.
                    1 -> ThemeStyle.FAQ.index
                    2 -> ThemeStyle.LELO.index
                    else -> ThemeStyle.DORREFEN.index
                },
                "extra_enter_anim" to com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_in_right,
                "extra_exit_anim" to com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_out_right
            )
        )
    }

    private fun initTestDeviceView() {
        // A testing device (testing == 1) hides the date, channel and receipt rows and the bottom
        // buttons, shows the large test icon and always shows the delete button. The else branch
        // shows the rows again but leaves the test icon in its layout state.
        if (device.testing == 1) {
            toolbar.iv_right_one.setVisible(true)

            cl_register_date.visibility = View.GONE
            cl_buy_channel.visibility = View.GONE
            cl_upload_receipt.visibility = View.GONE
            cl_bottom_button.visibility = View.GONE
            iv_test_icon_big.visibility = View.VISIBLE
        } else {
            cl_register_date.visibility = View.VISIBLE
            cl_buy_channel.visibility = View.VISIBLE
            cl_upload_receipt.visibility = View.VISIBLE
            cl_bottom_button.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Launched in the registration view model's scope rather than the view's, so the check is
        // not cancelled when the fragment stops. It runs again on every start, so returning to the
        // page repeats the firmware check.
        mViewModelGlobal.viewModelScope.launch {
            refreshOtaEntrance()
        }
    }

    private suspend fun refreshOtaEntrance() {
        // Only the view model that matches the app type is asked. The result reaches the screen
        // through that view model's showOtaEntrance observer registered in setOtaStatusListener.
        if (CommonLibConfig.isGlobalType()) {
            mGlobalOtaViewModel.checkDeviceFirmwareUpgrade(device)
        } else {
            mFAQOtaViewModel.checkDeviceFirmwareUpgrade(device)
        }
    }

    //这个页面的点击事件
    private fun setListeners() {
        //返回按钮
        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<TextView>(R.id.tv_title).isAllCaps = true
        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                // Back pops this destination off the navigation stack; leaving unsaved edits is
                // not confirmed.
                findNavController().popBackStack()
            }
        //图片
        requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setSafeOnClickListener {
            // With a receipt path, the row opens the full-screen viewer, passing the title and two
            // flags: the inverse of isGlobalType() and whether the device has no warranty yet.
            // Without a path it opens the take-or-choose photo dialog. renderContent disables this
            // row when a warranty exists, and refreshUploadReceiptArea enables it again when an
            // image is present.
            if (!TextUtils.isEmpty(photoUrl)) {
                BigImageActivity.start(
                    this,
                    photoUrl!!,
                    getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.proof_of_purchase),
                    !CommonLibConfig.isGlobalType(),
                    device.isExistWarranty != true
                )
            } else {
                showActionDialog()
            }
        }

        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_right_two).setOnClickListener {
                // The customer-service button passes an empty action to doLoginCheck, so any
                // effect comes from the check itself.
                doLoginCheck({ })
            }

        requireView().findViewById<View>(R.id.toolbar)
            .findViewById<ImageView>(R.id.iv_right_one).setOnClickListener {
                showPopMenu()
            }

        //保存修改
        requireView().findViewById<TextView>(R.id.tv_save_changes).setSafeOnClickListener {
            // The loading overlay shown here is hidden by whatever the update emits next: an
            // error, a toast, a navigate-back, a refresh event or a rendered state.
            showFullScreenLoading()
            mViewModelGlobal.updateDevice(device)
        }

        //购买渠道点击不做处理
        requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).setSafeOnClickListener { }
        // Copies the serial number as shown in tv_sn. That is the value last written by
        // renderContent, and it is empty before the first successful render.
        requireView().findViewById<TextView>(R.id.tv_copy_sn).setSafeOnClickListener {
            //复制文本前 先获取到序列号
            copyTextToClip(requireView().findViewById<TextView>(R.id.tv_sn).text.toString())
            showToast(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_copy_succ)
        }
        //发送申请保修事件
        requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).setOnClickListener {
            // renderContent switches this button's label between applying for and viewing a
            // warranty, but both labels send the same event 28 with the device's name, warranty
            // period, warranty ID and serial number.
            CommonRxBus.send(
                CommonEvent(
                    28,
                    WarrantyBean(
                        device.fullName,
                        device.warrantyPeriod,
                        device.warrantyId,
                        device.serialNumber
                    )
                )
            )
        }
    }

    /**
     * 点击弹出menu popupWindow
     */
    private fun showPopMenu() {
        // A new PopupWindow is built on each tap and kept in popupWindow so onDestroyView can
        // dismiss it if it is still showing. Non-global builds recolour the arrow, card, icon and
        // text for the dark theme before the window is shown.
        popupWindow = PopupWindow(context)
        val popView = View.inflate(
            context,
            com.dorrefen.foreoasianapp.commonresourcelib.R.layout.common_layout_pop_menu,
            null
        )
        popView.apply {
            if (!CommonLibConfig.isGlobalType()) {
                //设置pop中控件的颜色
                findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.iv_arrow_Top)
                    .imageTintList = ColorStateList.valueOf(
                    resources.getColor(
                        com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_ff3b3b3b
                    )
                )

                findViewById<CardView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cv_delete)
                    .setCardBackgroundColor(
                        resources.getColor(
                            com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_ff3b3b3b
                        )
                    )

                findViewById<ImageView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.iv_menu_delete)
                    .imageTintList = ColorStateList.valueOf(
                    resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white)
                )

                findViewById<TextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.tv_delete)
                    .setTextColor(
                        resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white)
                    )
            }
        }
        //设置popwindow
        popupWindow?.contentView = popView
        //当用户点击popwindow以外的地方，popwindow便消失
        popupWindow?.isOutsideTouchable = true
        //设置popwindow为空白背景，这样用户点击popwindow以外的地方，都会让popwindow消失
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        //在右侧按钮下方显示，纵向偏移-15
        popupWindow?.showAsDropDown(
            requireView().findViewById<View>(R.id.toolbar)
                .findViewById<ImageView>(R.id.iv_right_one),
            0,
            -15
        )

        // Choosing delete closes the menu first, then opens the removal confirmation. Only that
        // dialog's positive button actually removes the device.
        popView.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_delete)
            .setOnClickListener {
                popupWindow?.dismiss()
                showRemoveDeviceDialog(device.name.orEmpty())

            }

    }

    private fun showToast(messageId: Int) {
        // Resolves the string resource and shows it through the toast extension.
        getString(messageId).toast()
    }

    /**
     * 初始化 buy channel选择器
     * options1就是第一列显示的数据
     */
    private fun initNoLinkOptionsPicker() {
        // Builds a one-column purchase-channel wheel. The two global group versions get localised
        // labels, which PurchaseSourcesMapper turns into the stored value; every other version
        // gets fixed labels stored exactly as shown. For example, picking index 2 in a global
        // build maps the online label through toPurchaseSource before calling setPurchaseSource.
        // tv_buy_channel always shows the label itself.
        val optionsList: LinkedList<String>

        if (
            CommonLibConfig.groupVersion
                .value == "faq_app_global" || CommonLibConfig
                .groupVersion.value == "dorrefen_app_global"
        ) {
            optionsList =
                LinkedList(
                    listOf(
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_store),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_duty_free),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_online),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_from_friend),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_gift),
                        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_purchase_source_other)
                    )
                )
        } else {
            optionsList =
                LinkedList(
                    listOf(
                        "Dorrefen App",
                        "官方网站",
                        "免税店/专柜/实体店",
                        "礼品",
                        "线上商城(天猫/京东/亚马逊等)"
                    )
                )
        }

        val optionsPickerView: OptionsPickerView<String> =
            OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
                val selectedOption = optionsList[options1]
                var purchaseSources: String? = selectedOption
                if (
                    CommonLibConfig.groupVersion.value == "faq_app_global" || CommonLibConfig.groupVersion.value == "dorrefen_app_global"
                ) {
                    purchaseSources = PurchaseSourcesMapper.toPurchaseSource(selectedOption, context)
                }
                mViewModelGlobal.setPurchaseSource(purchaseSources!!)
                view?.findViewById<TextView>(R.id.tv_buy_channel)?.text = optionsList[options1]
            }
                .setContentTextSize(20)
                .setItemVisibleCount(5)
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(2.2f)
                .apply {
                    // Global builds use a light wheel with a slate centre text. Other builds
                    // darken the title bar and background and use white centre text with a pale
                    // submit button. Both use avenir_medium, a filled divider and a translucent
                    // outside area that closes the picker on touch.
                    if (CommonLibConfig.isGlobalType()) {
                        setCancelColor(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTextColorOut(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTextColorCenter(resources.getColor(R.color.slate, null))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setOutSideColor(0x77000000)
                            .setTypeface(
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        com.dorrefen.foreoasianapp.commonresourcelib.R.font.avenir_medium
                                    )
                                }
                            )
                            .setOutSideCancelable(true)
                    } else {
                        setTitleBgColor(
                            resources.getColor(
                                com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_202020,
                                null
                            )
                        )
                            .setBgColor(
                                resources.getColor(
                                    com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_202020,
                                    null
                                )
                            )
                            .setCancelColor(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setSubmitColor(
                                resources.getColor(
                                    R.color.color_F7F0D6,
                                    null
                                )
                            )
                            .setTextColorOut(resources.getColor(R.color.bg_color_A9A9A9, null))
                            .setTypeface(
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        com.dorrefen.foreoasianapp.commonresourcelib.R.font.avenir_medium
                                    )
                                }
                            )
                            .setTextColorCenter(resources.getColor(R.color.white, null))
                            .setDividerType(WheelView.DividerType.FILL)
                            .setOutSideColor(0x77000000)
                            .setOutSideCancelable(true)
                    }
                }
                .build<String>()
        // options1代表数组中的位置
        optionsPickerView.setNPicker(optionsList, null, null)
        optionsPickerView.show()
    }

    private fun removeDevice() {
        // The loading overlay stays up until the removal result arrives through
        // navigateDevicesEvent, errorMessageEvent or another view model event.
        mViewModelGlobal.removeDevice()
        //设备移除显示loading
        showFullScreenLoading()
    }

    private fun setObservers() {
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            val device = list?.firstOrNull { it.serialNumber == args.device.serialNumber }
            device?.apply {
                args.device.isSubscription = isSubscription
                args.device.subscription = subscription
                args.device.plans = plans
            }
            renderFaqcare(this.device)
        }

        // Every state emission goes through render, which also controls the loading overlay.
        mViewModelGlobal.state.observe(viewLifecycleOwner, Observer(::render))

        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            // Each one-shot event below hides the loading overlay first, because any of them can
            // end a save, a removal or the initial load.
            showMessage(getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.popup_error), it)
        })

        mViewModelGlobal.toastEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            toast(it)
        })

        mViewModelGlobal.navigateBackEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            findNavController().popBackStack()
        })

        mViewModelGlobal.navigateDevicesEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            // Device removal ends the whole activity rather than just popping back.
            activity?.finish()
        })

        mViewModelGlobal.refreshDeviceEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            DEVICE_REFRESH = true
        })

        mViewModelGlobal.showNetworkErrorDialog.observe(viewLifecycleOwner) {
            if (it) {
                showNetworkErrorDialog()
            }
        }
        // Registered for both app types, outside the non-global block below. Connected and
        // ConnectFail close the fallback connect dialog. Disconnected closes any open upgrade
        // confirmation with an unstable-connection message. Other states are ignored.
        mGlobalOtaViewModel.deviceConnectStatus.observe(viewLifecycleOwner) {
            when (it) {
                ConnectionState.Connected, ConnectionState.ConnectFail -> {
                    dismissBluetoothConnectDialog()
                }

                ConnectionState.Disconnected -> {
                    disconnectedOtaDialog()
                }

                else -> {

                }
            }
        }

        mGlobalOtaViewModel.showErrorMessage.observe(viewLifecycleOwner, Observer {
            // Each non-empty error shows a new failed-status dialog under the tag
            // OtaStatusFragment. It is separate from mGlobalOtaStatusFragment, so
            // showOtaStatusFragment may later find that tag already taken and update its own
            // instance instead.
            if(!it.isNullOrEmpty()){
                hideFullScreenLoading()
                GlobalOtaStatusFragment.newInstance(
                    OtaStatus.FAILED.value,
                    device
                ).show(childFragmentManager, "OtaStatusFragment")
            }
        })
        mGlobalOtaViewModel.checkFirmwareVersionAndBatteryLevel.observe(viewLifecycleOwner, Observer {
            // null means no result yet and is ignored. false only hides the loading overlay. true
            // also opens the upgrade confirmation dialog.
            if (it != null) {
                hideFullScreenLoading()
                if (it == true) {
                    showDeviceDeOtaFragmentV2()
                }
            }
        })
        // The non-global OTA view model is observed only in non-global builds. Its Disconnected
        // state is not handled here, unlike the global one.
        if(!CommonLibConfig.isGlobalType())
        {
            mFAQOtaViewModel.deviceConnectStatus.observe(viewLifecycleOwner) {
                when (it) {
                    ConnectionState.Connected, ConnectionState.ConnectFail -> {
                        dismissBluetoothConnectDialog()
                    }

                    else -> {}
                }
            }

            // FAQ OTA error messages are observed but not acted on here
            mFAQOtaViewModel.showErrorMessage.observe(viewLifecycleOwner, Observer {
            })
            mFAQOtaViewModel.checkFirmwareVersionAndBatteryLevel.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    hideFullScreenLoading()
                    if (it == true) {
                        showOtaFragment()
                    }
                }
            })
        }
    }

    private fun disconnectedOtaDialog() {
        // Only acts while one of the two upgrade confirmation dialogs is visible. The global one
        // is checked first, so at most one dialog is closed and one message shown per call.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            showDisconnectedMessage(
                getString(R.string.ota_unstable_connection_title),
                getString(R.string.ota_unstable_connection_desc)
            )

        } else if (faqDeviceOtaFragment != null && faqDeviceOtaFragment?.isVisible == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
            showDisconnectedMessage(
                getString(R.string.ota_unstable_connection_title),
                getString(R.string.ota_unstable_connection_desc)
            )
        }
    }

    private fun showOtaFragment() {
        // Any earlier confirmation dialog is dismissed before a new one is built. canUpgrade falls
        // back to 0 and release notes to null when no upgrade log has been loaded.
        if (faqDeviceOtaFragment != null && faqDeviceOtaFragment?.isAdded == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
        }

        faqDeviceOtaFragment = DeviceOtaFragment.newInstance(
            mFAQOtaViewModel.deviceFirmwareUpgradeLog?.canUpgrade ?: 0,
            device,
            mFAQOtaViewModel.deviceFirmwareUpgradeLog?.releaseNotes,
            false

        )
        faqDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        faqDeviceOtaFragment?.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                // Re-checks the entrance at tap time, so confirming after it was withdrawn does
                // nothing.
                if (mFAQOtaViewModel.showOtaEntrance.value == true) {
                    mFAQOtaViewModel.connectSuccessStartUpdate()
                }
            }

            override fun onClickCancel() {
            }
        })
    }

    private fun dismissBluetoothConnectDialog() {
        // Only the fallback connect dialog is closed here; the animated ConnectDeviceDialog is
        // closed by dismissConnectingDialog.
        if (bluetoothConnectDialogFragment?.isVisible == true) {
            bluetoothConnectDialogFragment?.dismiss()
        }
    }

    override fun showNetworkErrorDialog(confirmCallback: (View) -> Unit) {
        // confirmCallback is not used: the shared network error dialog is shown and the loading
        // overlay hidden.
        networkErrorDialog.showSafe(childFragmentManager)

        hideFullScreenLoading()
    }


    fun render(state: RegistrationDetailsViewState) {
        // An error takes priority over loading, and loading over content. A finished state missing
        // either purchaseSources or device shows the no-purchase-sources error instead of content.
        // For example, error null, isLoading false and device null hides the overlay and shows
        // that popup.
        if (state.error != null) {
            hideFullScreenLoading()
            showMessage(getString(R.string.popup_error),
                        state.error.toString()
                    )
        } else if (state.isLoading) {
            showFullScreenLoading()
        } else {
            hideFullScreenLoading()
            val purchaseSources = state.purchaseSources
            val device = state.device
            if (purchaseSources != null && device != null) {
                renderContent(
                    purchaseSources = purchaseSources,
                    deviceInfo = device,
                    purchaseSource = state.purchaseSource,
                    registerDate = state.purchaseDate,
                    receipt = state.purchaseEvidence
                )
            } else {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.device_registration_no_purchase_sources)
                )

            }
        }
    }

    /**
     * Fills every row from one finished state. The warranty state decides which rows can be
     * edited, and setDatePicker and setPurchaseEvidence run last so the date and receipt reflect
     * this state.
     */
    private fun renderContent(
        purchaseSources: List<String>,
        deviceInfo: Device,
        purchaseSource: String?,
        registerDate: Long?,
        receipt: Photo
    ) {
        purchaseSource?.let {
            // Skipped when no purchase source is stored, so the hint stays. The global group
            // versions turn the stored value back into a localised label, the reverse of the
            // picker's mapping.
            requireView().findViewById<TextView>(R.id.tv_buy_channel).text = if (CommonLibConfig.groupVersion.value == "faq_app_global" ||
                CommonLibConfig.groupVersion.value == "dorrefen_app_global") {
                PurchaseSourcesMapper.toPurchaseSourceString(it, context)
            } else {
                it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_sn).text = deviceInfo.serialNumber
        if(CommonLibConfig.groupVersion.value == "dorrefen_app_china"){
            // For this group version, the warranty row is driven by the local product property:
            // warrantyclaimShow "1" shows a fixed "2 years" text, and anything else, or no
            // property, hides the row.
            if (context?.readProductPropertyFromLocal(deviceInfo.osProductId)?.warrantyclaimShow == "1"){
                requireView().findViewById<TextView>(R.id.tv_warranty).text = "2 ${getString(R.string.device_registration_years)}"
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            }
        }else{
            // For the other versions, warrantyYears -1 hides the row. Any other value is formatted
            // with the default locale, so 1 becomes "1 " followed by the localised years word.
            if (deviceInfo.warrantyYears == -1) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.tv_warranty).text = String.format(Locale.getDefault(), "%d %s", deviceInfo.warrantyYears, getString(R.string.device_registration_years))
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            }
        }
        // An existing warranty locks the date, channel and receipt rows, hides the save button and
        // edit arrows, and relabels the warranty button to view the warranty. Without one, the
        // button is shown only when isSupportWarranty is 1, and the rows are enabled.
        if (deviceInfo.isExistWarranty == true) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).text = getString(R.string.view_warranty)
            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_save_changes).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_register_date_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_buy_channel_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt_arrow).setVisible(false)
            requireView().findViewById<ImageView>(R.id.iv_display_big_image).setVisible(false)
        } else {
            if (deviceInfo.isSupportWarranty == 1) {
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).text = getString(R.string.apply_for_warranty)
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).visibility = View.GONE
            }
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = true
        }
        // A null or blank firmware string hides the whole firmware row, including the OTA entry it
        // carries.
        if (deviceInfo.firmware.isNullOrBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_firmware_version).text = deviceInfo.firmware
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility = View.VISIBLE
        }
        if (CommonLibConfig.isGlobalType()) {
            // Prefer the locally stored product image, fall back to the device photo
            requireView().findViewById<ImageView>(R.id.imageView).context.readProductPropertyFromLocal(
                deviceInfo.osProductId
            )?.let {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context)
                    .load(it.productImage).into(requireView().findViewById<ImageView>(R.id.imageView))
            } ?: run {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context)
                    .load(deviceInfo.photo).into(requireView().findViewById<ImageView>(R.id.imageView))
            }
        } else {
            // Non-global builds swap to the second image view that initView already filled.
            requireView().findViewById<ImageView>(R.id.imageView).setVisible(false)
            requireView().findViewById<ImageView>(R.id.imageView2).setVisible(true)
        }
        // The date held in the view state wins; the device's stored purchase date is the fallback.
        setDatePicker(registerDate ?: deviceInfo.purchaseDate)
        setPurchaseEvidence(receipt)
    }

    private fun setDatePicker(dateEpochMilli: Long?) {
        // A null date leaves the text view as it was, so the hint stays visible. An
        // epoch-millisecond value is shown as a local date string.
        dateEpochMilli?.let {
            requireView().findViewById<TextView>(R.id.tv_register_date).text = it.toLocalDateDisplayString()
        }
        activity ?: let {
            showMessage(getString(R.string.popup_error), getString(R.string.device_registration_fragment_not_attached))
        }
    }

    private fun setPurchaseEvidence(receipt: Photo) {
        // A new photo is used only once its file exists and it is marked ready; otherwise the last
        // known photoUrl is kept. For example, after picking a file and calling setPhotoReady, its
        // absolute path replaces device.purchaseEvidence.
        val receiptPath = if (receipt.file != null && receipt.isReady()) {
            receipt.file!!.absolutePath
        } else {
            photoUrl
        }
        // The chosen path is kept in the view model as well, then drawn.
        mViewModelGlobal.tempPhotoUrl = receiptPath
        refreshUploadReceiptArea(receiptPath)
    }

    private fun showMessage(title: String, error: String) {
        // Each message builds a new popUpFragment. After the first message, the field-level
        // callback that recorded actionTag is replaced by onDialogButtonClick.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, error)
        popUpFragment.show(childFragmentManager,  "PopUpFragment")
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag closes the dialog; any other tag leaves it open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun showRemoveDeviceDialog(deviceName: String) {
        // A pop-up still showing is closed first, because the field is about to be overwritten and
        // the same tag reused. The deviceName argument does not appear in the message text.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::removeDeviceButtonClick)
        popUpFragment.title = getString(R.string.Alert)
        popUpFragment.line = true
        var text =
            getString(R.string.remove_device_message)

        popUpFragment.message = text
        popUpFragment.addButton1("positive", getString(R.string.popup_ok))
        popUpFragment.addButton3("cancel", getString(R.string.popup_cancel))
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose OK or
        // cancel.
        popUpFragment.setCancelable(false)

        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // region Receipt Options
    fun removeDeviceButtonClick(fragment: DialogFragment, tag: String) {
        // Every button closes the dialog; only "positive" goes on to remove the device.
        fragment.dismissAllowingStateLoss()
        if (tag == "positive") {
            removeDevice()
        }
    }

    private fun showActionDialog() {
        // Held in a local variable rather than popUpFragment, so showRemoveDeviceDialog and
        // showDisconnectedMessage cannot close it. It cannot be cancelled, so one of the three
        // buttons must be pressed.
        val dialog = PopUpFragment.newInstance { fragment, tag ->
            onActionDialogButtonClick(fragment, tag)
        }

        dialog.title =
            getString(R.string.device_registration_details_upload_receipt)
        dialog.line = true

        dialog.addButton1(
            "option1",
            getString(R.string.change_photo_dialog_take_photo),
        )
        dialog.addButton2(
            "option2",
            getString(R.string.change_photo_dialog_choose_from_library),
        )
        dialog.addButton3(
            "cancel",
            getString(R.string.popup_cancel),
        )
        dialog.isCancelable = false

        dialog.show(childFragmentManager, "PopUpFragment")
    }

    private fun onActionDialogButtonClick(fragment: DialogFragment, tag: String) {
        // The tag is recorded before any branch runs, so a later permission dialog knows which
        // action to retry. The camera needs the CAMERA permission; without it the explanation
        // dialog appears, and its OK calls dispatchTakePicture again because actionTag is
        // "option1". The gallery goes through the system photo picker with no permission check.
        fragment.dismissAllowingStateLoss()

        actionTag = tag

        if (tag == "option1") {
            context?.let {
                if (PermissionChecker.checkSelfPermission(it, Manifest.permission.CAMERA) ==
                    PermissionChecker.PERMISSION_GRANTED
                ) {
                    dispatchTakePicture()
                } else {
                    // Show proof popup
                    showPermissionDialog(
                        getString(R.string.permission_enable_camera_title),
                        getString(R.string.permission_camera_proof),
                    )
                }
            }
        } else if (tag == "option2") {
            context?.let {
                choosePictureFromGallery()
            }
        }
    }

    fun dispatchTakePicture() {
        // The first callback receives the captured image's uri and stores its file as the receipt
        // when the path is non-empty. The second changes actionTag to "settings" and opens the app
        // settings. The third does nothing.
        cameratLauncher.launch(
            { uri ->
                uri?.let {
                    val path = PickUtils.getPath(requireContext(), it)
                    if ((path != null) && (path.isNotEmpty())) {
                        val file = File(path)
                        file.isFileExists()
                        mViewModelGlobal.setPhotoFile(file)
                        mViewModelGlobal.setPhotoReady()
                    }
                }
            },
            {
                actionTag = "settings"
                // It might be ask permission, it might be permission denied forever
                BluetoothHelperUtils.goToApplicationSettings(activity)
            },
            {},
        )
    }

    fun choosePictureFromGallery() {
        // Only images are offered; the result arrives in pickMedia's callback.
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun checkPermissionsGranted(context: Context, permissions: List<String>): Boolean {
        // Returns true only when every permission in the list is granted. The list must not be
        // empty, because reduce has no starting value.
        return permissions
            .map { permission ->
                PermissionChecker.checkSelfPermission(context, permission) ==
                    PermissionChecker.PERMISSION_GRANTED
            }.reduce { acc, b -> acc && b }
    }

    // endregion

    // region Permission proof dialog
    private fun showPermissionDialog(title: String, content: String) {
        // The OK action is chosen from actionTag at the moment of the tap, not when the dialog was
        // built; any other value only closes the dialog.
        val dialog = PopUpFragment.newInstance { popUp, tag ->
            popUp.dismissAllowingStateLoss()
            if (tag == "ok") {
                if (actionTag == "option1") {
                    dispatchTakePicture()
                } else if (actionTag == "settings") {
                    BluetoothHelperUtils.goToApplicationSettings(activity)
                }
            }
        }

        dialog.title = title
        // The content string is parsed as HTML, so the markup in the permission text is rendered
        // rather than shown.
        dialog.message = formatContent(content)
        dialog.line = true
        dialog.addButton1(
            "ok",
            getString(R.string.popup_ok),
        )
        dialog.isCancelable = false

        dialog.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(content: String): CharSequence {
        return content.htmlFromSafe()
    }

    // endregion

    // Wires the OTA view model matching the app type to the firmware row and the OTA status screens.
    private fun setOtaStatusListener() {
        if (CommonLibConfig.isGlobalType()) {
            // Global branch. The firmware text prefers the upgrade log's current version and falls
            // back to device.firmware, then to "". The OTA icon is toggled only for a device with
            // firmware whose log reports isLocal false; otherwise it keeps its previous
            // visibility.
            mGlobalOtaViewModel.comeFrom = "DeviceInfo"
            mGlobalOtaViewModel.showOtaEntrance.observe(viewLifecycleOwner) {
                val currentFirmwareVersion =
                    mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.currentFirmwareVersion
                // The fragment is cast to AndroidExtensionsBase so views can be looked up through
                // the synthetic-view cache rather than findViewById.
                val base = this as AndroidExtensionsBase
                base.findViewByIdCached(base, R.id.tv_firmware_version, TextView::class.java).text =
                    if (currentFirmwareVersion.isNullOrEmpty()) device.firmware ?: ""
                    else currentFirmwareVersion

                if (!device.firmware.isNullOrBlank() && mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.isLocal == false) {
                    base.findViewByIdCached(base, R.id.iv_firmware_ota, ImageView::class.java).setVisible(it)
                }

                // isUfoConnectSuccess is a one-shot flag on the connection fragment. When it is
                // set and the entrance is shown, the firmware row is clicked through code and the
                // flag cleared, so returning from a successful connection starts the upgrade once.
                if (it && GlobalConnectionDeviceFragment.isUfoConnectSuccess) {
                    base.findViewByIdCached(base, R.id.cl_firmware_version, ConstraintLayout::class.java).callOnClick()
                    GlobalConnectionDeviceFragment.isUfoConnectSuccess = false
                }
            }
            val globalBase = this as AndroidExtensionsBase
            globalBase.findViewByIdCached(globalBase, R.id.cl_firmware_version, ConstraintLayout::class.java)
                .setSafeOnClickListener {
                    // Taps are ignored unless the upgrade entrance is shown. doConnectCheck then
                    // runs otaReady.
                    if (mGlobalOtaViewModel.showOtaEntrance.value == true) {
                        val action: () -> Unit = { otaReady() }
                        doConnectCheck(action)
                    }
                }
            mGlobalOtaViewModel.otaStatus.observe(viewLifecycleOwner) { otaStatus: OtaStatus ->
                when (otaStatus) {
                    // CONNECTED leads on to the firmware and battery read. The six listed outcomes
                    // open or update the status dialog, and every other status is only logged.
                    OtaStatus.CONNECTED -> {
                        checkFirmwareVersionAndBatteryLevel()
                    }

                    OtaStatus.CHANGE_A_TO_B,
                    OtaStatus.COMPLETED,
                    OtaStatus.BATTERY_LOW,
                    OtaStatus.FAILED,
                    OtaStatus.DISCONNECTED,
                    OtaStatus.UPGRADING -> {
                        showOtaStatusFragment()
                    }

                    else -> {}
                }
                Log.d(TAG, "otastatus: ${otaStatus.value}")
            }
            mGlobalOtaViewModel.otaProgress.observe(viewLifecycleOwner) {
                showOtaProgress(
                    it
                )
            }
        } else {
            mFAQOtaViewModel.comeFrom = "DeviceInfo"
            // Non-global branch. The OTA icon simply follows the entrance, and the firmware text
            // uses the same version fallback as the global branch.
            mFAQOtaViewModel.showOtaEntrance.observe(viewLifecycleOwner) {
                val base = this as AndroidExtensionsBase
                base.findViewByIdCached(base, R.id.iv_firmware_ota, ImageView::class.java).setVisible(it)
                val currentFirmwareVersion =
                    mFAQOtaViewModel.deviceFirmwareUpgradeLog?.currentFirmwareVersion
                base.findViewByIdCached(base, R.id.tv_firmware_version, TextView::class.java).text =
                    if (currentFirmwareVersion.isNullOrEmpty()) device.firmware ?: ""
                    else currentFirmwareVersion
            }
            val faqBase = this as AndroidExtensionsBase
            faqBase.findViewByIdCached(faqBase, R.id.cl_firmware_version, ConstraintLayout::class.java)
                .setSafeOnClickListener {
                    // Same gate as the global branch, but doConnectCheck runs faqOtaReady.
                    if (mFAQOtaViewModel.showOtaEntrance.value == true) {
                        val action: () -> Unit = { faqOtaReady() }
                        doConnectCheck(action)
                    }
                }
            mFAQOtaViewModel.otaStatus.observe(viewLifecycleOwner) { otaStatus: OtaStatus ->
                when (otaStatus) {
                    OtaStatus.CONNECTED -> {
                        checkFirmwareVersionAndBatteryLevel()
                    }

                    OtaStatus.CHANGE_A_TO_B,
                    OtaStatus.COMPLETED,
                    OtaStatus.BATTERY_LOW,
                    OtaStatus.FAILED,
                    OtaStatus.DISCONNECTED,
                    OtaStatus.UPGRADING -> {
                        showOtaStatusFragment()
                    }

                    else -> {}
                }
            }
            mFAQOtaViewModel.otaProgress.observe(viewLifecycleOwner) {
                showOtaProgress(it)
            }
            // Only the start of charging is reported, as a message dialog; false is ignored.
            mFAQOtaViewModel.isCharging.observe(viewLifecycleOwner) { isCharging: Boolean ->
                if (isCharging) {
                    val title = getString(R.string.device_disconnected_title)
                    val msg = getString(R.string.device_charging_desc)
                    showMessage(title, msg)
                }
            }
        }
    }

    internal fun otaReady() {
        // Does nothing unless the upgrade entrance is shown. If the Bluetooth manager holds any
        // connected device, the first entry is stored as the view model's device and the status is
        // set to Connected, so the firmware read starts at once.
        if (mGlobalOtaViewModel.showOtaEntrance.value != true) return
        val connectedDevices = BleManager.getInstance().allConnectedDevice
        if (connectedDevices.size > 0) {
            mGlobalOtaViewModel.connectedDevice = connectedDevices[0]
            mGlobalOtaViewModel.deviceConnectStatus.value =
                ConnectionState.Connected
        }
        if (mGlobalOtaViewModel.deviceConnectStatus.value == ConnectionState.Connected) {
            checkFirmwareVersionAndBatteryLevel()
        } else {
            // When not connected, a device for which isUFO() is true gets its power-on and active
            // videos from the local product type and moves to the connection screen. Every other
            // device gets the connect dialog in global mode.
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
        // Non-global counterpart of otaReady: it takes the same first-connected-device shortcut
        // and, when not connected, always opens the connect dialog in non-global mode.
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
        // Any pop-up still showing is closed before the field is replaced. The new dialog's
        // buttons all dismiss whatever popUpFragment refers to when tapped, which is this dialog
        // unless another message has replaced it since.
        if (popUpFragment.isAdded)
            popUpFragment.dismissAllowingStateLoss()

        popUpFragment =
            PopUpFragment.newInstance { _, _ ->
                popUpFragment.dismiss()
            }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showBluetoothConnectDialog(isFAQType: Boolean){
        // The animated dialog is used only when the product names a connecting animation and the
        // view model can supply its file. Otherwise the plain Bluetooth dialog is shown. Closing
        // or dismissing either dialog cancels the connection on the view model that matches the
        // app type.
        val connectingAnimation = productProperty?.connectingAnimation
        if (!connectingAnimation.isNullOrEmpty() && mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation) != null) {
            // Without a context the method returns here, before any connection attempt is started.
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
            newConnectingDialog?.clickCloseCallback = {
                if(CommonLibConfig.isGlobalType()){
                    mGlobalOtaViewModel.cancelConnecting()
                }else{
                    mFAQOtaViewModel.cancelConnecting()
                }
            }
            newConnectingDialog?.canNotConnectCallback = {
                showConnectFailedDialog()
            }
        } else {
            // Any earlier plain dialog is dismissed and replaced with a new instance before it is
            // shown.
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

        // isFAQType picks which view model connects. Success moves whichever dialog exists to the
        // charging state; failure closes every connecting dialog.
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
            // The global view model hands the success flag to the callback as its receiver, so it
            // is read from this.
            mGlobalOtaViewModel.connectDevice(device){ val isSuccess = this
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
        // Closes the plain connect dialog, the connect-failed dialog and the animated dialog, then
        // forgets the animated one. Each is checked first, so calling this when none is open does
        // nothing.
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
            // Shown on the parent fragment manager rather than the child one. Any exception, such
            // as showing after the state was saved, is only logged.
            bleConnectFailedDialog = BLEConnectFailedDialog.newInstance(false, null) as DialogFragment?
            bleConnectFailedDialog?.isCancelable = false
            bleConnectFailedDialog?.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    private fun checkFirmwareVersionAndBatteryLevel() {
        // Closes the connecting dialogs, then shows the loading overlay through runOnUiThread so
        // the call also works from a Bluetooth callback. The firmware revision is read for this
        // device; a non-null result starts FirmwareUpgradeCheck in the registration view model's
        // scope, and a null result does nothing here.
        dismissConnectingDialog()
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

    internal fun showDeviceDeOtaFragmentV2() {
        // Any confirmation dialog already added is dismissed first. canUpgrade falls back to 0 and
        // release notes to null when no upgrade log exists.
        if (mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(
            mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.canUpgrade ?: 0,
            device, mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.releaseNotes,
            false
        )
        mGlobalDeviceTelinkOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object : GlobalDeviceTelinkOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                val showOtaEntrance = mGlobalOtaViewModel.showOtaEntrance.value
                // The update starts only if the entrance is still shown when confirm is pressed.
                if (showOtaEntrance == true) {
                    mGlobalOtaViewModel.connectSuccessStartUpdate()
                }
            }

            override fun onClickCancel() {}
        })
    }

    internal fun showOtaProgress(progress: Int) {
        // Progress is passed on only while the matching status dialog is visible; values arriving
        // before it appears are dropped.
        if (CommonLibConfig.isGlobalType()) {
            if (mGlobalOtaStatusFragment?.isVisible == true) {
                mGlobalOtaStatusFragment?.setProgress(progress)
            }
        } else {
            if (mFAQOtaStatusFragment?.isVisible == true) {
                mFAQOtaStatusFragment?.setProgress(progress)
            }
        }
    }

    internal fun showOtaStatusFragment() {
        // Both branches build the status dialog once and reuse it. executePendingTransactions
        // makes a show that was just committed visible to isAdded and findFragmentByTag, so two
        // quick statuses do not add the dialog twice. For example, UPGRADING shows it, and a later
        // COMPLETED only calls setOtaStatus with the new value.
        hideFullScreenLoading()
        if (CommonLibConfig.isGlobalType()) {
            if (mGlobalOtaStatusFragment == null) {
                mGlobalOtaStatusFragment = GlobalOtaStatusFragment.newInstance(
                    mGlobalOtaViewModel.otaStatus.value?.value ?: 0, device
                )
            }
            mGlobalOtaStatusFragment?.let { dialogFragment ->
                childFragmentManager.executePendingTransactions()
                if (!dialogFragment.isAdded && childFragmentManager.findFragmentByTag("OtaStatusFragment") == null) {
                    dialogFragment.show(childFragmentManager, "OtaStatusFragment")
                } else {
                    mGlobalOtaStatusFragment?.setOtaStatus(mGlobalOtaViewModel.otaStatus.value?.value ?: 0)
                }
            }
        } else {
            if (mFAQOtaStatusFragment == null) {
                mFAQOtaStatusFragment = FAQOtaStatusFragment.newInstance(
                    mFAQOtaViewModel.otaStatus.value?.value ?: 0,
                    device,
                    mFAQOtaViewModel.deviceFirmwareUpgradeLog?.platform
                )
            }
            mFAQOtaStatusFragment?.let { dialogFragment ->
                childFragmentManager.executePendingTransactions()
                if (!dialogFragment.isAdded && childFragmentManager.findFragmentByTag("OtaStatusFragment") == null) {
                    dialogFragment.show(childFragmentManager, "OtaStatusFragment")
                } else {
                    mFAQOtaStatusFragment?.setOtaStatus(mFAQOtaViewModel.otaStatus.value?.value ?: 0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 272: clear the current receipt photo
        if (resultCode == Activity.RESULT_OK && requestCode == 272) {
            // Clears both the shown path and the view model's file. The receipt row is redrawn
            // only when the next state reaches render.
            photoUrl = ""
            mViewModelGlobal.setPhotoFile(null)
        }
    }

    private fun refreshUploadReceiptArea(imageUrl: String?) {
        // A non-empty path shows the receipt as a bitmap thumbnail, hides the placeholder text and
        // arrow, and shows the enlarge icon. It also enables the row again after renderContent may
        // have disabled it for an existing warranty, so a stored receipt can still be opened in
        // the viewer.
        if (TextUtils.isEmpty(imageUrl).not()) {
            photoUrl = imageUrl
            val rootView = requireView()
            val ivImageReceipt = rootView.findViewById<ImageView>(R.id.iv_image_receipt)
            Glide.with(ivImageReceipt.context).asBitmap().load(imageUrl).into(ivImageReceipt)
            ivImageReceipt.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.GONE

            rootView.findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility = View.INVISIBLE
            rootView.findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.VISIBLE

            rootView.findViewById<ConstraintLayout>(R.id.cl_upload_receipt).isEnabled = true
        } else {
            // With no image, photoUrl becomes empty, so the next tap on the row opens the photo
            // dialog instead of the viewer.
            photoUrl = ""
            val rootView = requireView()
            rootView.findViewById<ImageView>(R.id.iv_image_receipt).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.VISIBLE

            // The arrow is hidden once a warranty exists for the device
            rootView.findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility =
                if (device.isExistWarranty == true) View.GONE else View.VISIBLE
            rootView.findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The drop-down menu is dismissed before the view goes away, and any Bluetooth scan still
        // running is cancelled.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        BleManager.getInstance().cancelScan()
        super.onDestroyView()
    }
}
