/*
 * Runs the device registration details screen. It shows a device's serial number, warranty,
 * firmware and image, and collects the purchase date, the purchase channel, an optional receipt
 * photo and, for two app groups, how the user heard about the product. The device comes from the
 * navigation arguments and is handed to GlobalRegisterDeviceViewModel. That view model's state
 * LiveData drives render() and renderContent(), and the user's choices go back into it through its
 * setters. Pressing register checks the fields, runs a login check and asks the view model to
 * register; its events then lead to the activate screen, the plan choice screen or the all-devices
 * screen. Receipt photos come from the camera or the system photo picker, and a device that cannot
 * be registered gets a blocking dialog that offers chat with support or cancel.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.warrantyYears
import com.dorrefen.common.model.showPlan
import com.dorrefen.common.model.showPurchaseEntrance
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.SelectPopUpDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.SelectPopUpParam
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PurchaseSourcesMapper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.copyTextToClip
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dispatchTakePictureIntent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setupAsDatePicker
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackError
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayString
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.BigImageActivity
import androidx.core.view.isVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.network.PreferencesUtil
import com.logan.ktoast.toast
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the registration form. The view model is created in onViewCreated, so every method that
 * touches mViewModelGlobal needs the view to have been created first. Dialogs are shown on
 * childFragmentManager, and leaving through onBackPressed also ends the host activity.
 */
class GlobalRegisterDeviceFragment : BaseFragment() {
    /**
     * Built on the first call of disconnectDeviceDialog() and then kept; onDestroyView dismisses
     * it while it is still added.
     */
    private var disconnectDeviceDialog: PopUpFragment? = null
    /**
     * Set by permissionDialogButtonClick and read after a permanent camera denial to decide
     * whether to open the app settings page.
     */
    private var isGoSetPager = false
    private lateinit var mViewModelGlobal: GlobalRegisterDeviceViewModel
    /**
     * Path of the receipt image now shown, or an empty string once the area is cleared. A
     * non-empty value makes a tap on the receipt row open the big image instead of the source
     * dialog.
     */
    private var photoUrl: String? = null
    /**
     * Replaced by showMessage each time a new message is shown, so the click handler always
     * belongs to the dialog on screen.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    /**
     * Rebuilt by renderErrorMessage for each error, after any earlier instance still added has
     * been dismissed.
     */
    private var errorMessageDialog = PopUpFragment.newInstance { dialog, tag -> onErrorMessageButtonClick(dialog, tag) }
    private val cameraPermissions = listOf(Manifest.permission.CAMERA)
    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * fragment is created. A null URI means the user left the picker without choosing, and nothing
     * happens. Otherwise the image is copied off the main thread, and only the finished file is
     * passed to the view model, on the main thread.
     */
    val pickMedia = registerForActivityResult(
        PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            Log.d("PhotoPicker", "选中的 URI: $uri")
            lifecycleScope.launch(Dispatchers.IO){
                // Copy the picked image into a local file for the receipt upload
                val file = File(requireContext().cacheDir, "receipt_${System.currentTimeMillis()}.jpg")
                // openInputStream may return null, in which case nothing is copied; use{} closes
                // both streams even when the copy throws.
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                // Switches back to the main thread so the view model is updated from there and not
                // from the IO worker.
                withContext(Dispatchers.Main) {
                    mViewModelGlobal.setPhotoFile(file)
                }
            }
        }
    }

    companion object {
        /**
         * Parts of the support message that chatWithUs, sendEmail and the copy button join
         * together: the lead text first, then the device code line and the serial number line,
         * each only when its value is non-empty.
         */
        private const val SEND_INFO = "Hello, my device cannot be registered by App. " +
                "Please could you check the device:\n"
        private const val DEVICE_MAC = "Device code: "
        private const val DEVICE_SN = "\nSerial number: "
        /**
         * The Chinese texts are used only by the copy button, and only for dorrefen_app_china. Chat
         * and email always send the English text.
         */
        private const val SEND_INFO_CN = "您好，我的设备无法在APP进行注册，能帮我核实一下吗？\n"
        private const val DEVICE_MAC_CN = "设备号: "
        private const val DEVICE_SN_CN = "\n序列号："
        /**
         * Request code matched in onPermissionsResult after permissionDialogButtonClick asks for
         * the camera permission.
         */
        private const val CODE_REQUEST_CAMERA_PERMISSIONS = 1000
        /**
         * Request code given to the camera intent and matched in onActivityResult, where RESULT_OK
         * marks the captured photo as ready.
         */
        private const val TAKE_PICTURE_REQUEST = 121
        var addDeviceStatus = 0
        /**
         * Button tags. The source dialog uses all three, for camera, gallery and cancel. The error
         * dialog reuses the camera tag for its chat button and the cancel tag for cancel, and
         * onErrorMessageButtonClick reads them that way.
         */
        private const val ACTION_OPEN_GALLERY = "option2"
        private const val ACTION_CAMERA = "option1"
        private const val ACTION_CANCEL = "cancel"
        /**
         * True only when the group version is dorrefen_app_global or faq_app_global. It decides
         * both whether the heard-about-us row is shown and whether errorHintDialog requires an
         * answer for it.
         */
        fun needHearAboutUsSection(): Boolean {
            return CommonLibConfig.groupVersion.value == "dorrefen_app_global" ||
                    CommonLibConfig.groupVersion.value == "faq_app_global"
        }
    }

    private val args: GlobalRegisterDeviceFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use and then reused for every later access.
     */
    val device: Device by lazy {
        args.device
    }


    override fun initLayoutResId(): Int {
        return R.layout.common_registration_details_fragment
    }

    /**
     * Walks device.plans in list order and returns the first plan that shows its purchase entrance
     * for "register" and that either shows for "register" itself or belongs to a device whose
     * isPlanPeriod() is 0. A null list, an empty list or no match gives null. Example: for plans
     * [A, B], where A hides its entrance and B shows it but has showPlan false, a device with
     * isPlanPeriod() == 0 gets B.
     */
    private fun getPlan():PlanItem?{
        val planList = this.device.plans

        var planItem: PlanItem? = null
        if (planList != null) {
            for (plan in planList) {
                if (plan.showPurchaseEntrance("register")) {
                    if (device.isPlanPeriod() == 0 || plan.showPlan("register")
                    ) {
                        planItem = plan
                        break
                    }
                }
            }
        }


        return planItem
    }
    /**
     * Order matters here. The view model must exist before setListeners and setObservers, whose
     * callbacks use it. The device monitor started here is stopped in onDestroyView. The view
     * model receives the device only after the observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)

        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(
                GlobalRegisterDeviceViewModel::class.java
            )
        mViewModelGlobal.initDeviceMonitor(device)
        initView()
        setListeners()
        setObservers()
        mViewModelGlobal.setDevice(device)
        // Runs apart from the form and only fetches the product's registration image.
        loadImgByActivite()
    }

    /**
     * A grant is acted on only for the camera request code, by taking a picture. For a permanent
     * denial, it waits until the fragment is resumed plus 500 ms, then opens the app settings page
     * only if isGoSetPager is true. Any other status is ignored.
     */
    override fun onPermissionsResult(
        requestCode: Int,
        permissionsResult: PermissionsResult
    ) {
        when (permissionsResult.permissionsResultStatus) {
            is PermissionsResultStatus.Granted -> {
                if (requestCode == CODE_REQUEST_CAMERA_PERMISSIONS) {
                    dispatchTakePicture()
                }
            }
            is PermissionsResultStatus.DeniedPermanently -> {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    if (this@GlobalRegisterDeviceFragment.isGoSetPager())
                        goToApplicationSettings()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Leaving this screen disconnects every BLE device the BleManager holds and finishes the whole
     * host activity, not just this fragment. The cancel, chat and disconnect dialog paths all end
     * here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BleManager.getInstance().disconnectAllDevice()
        activity?.finish()
    }

    /**
     * Opens the system details page for this app through a "package:<name>" URI, adding NEW_TASK.
     * Any exception from startActivity is caught and dropped, so a device without that page simply
     * stays on this screen.
     */
    private fun goToApplicationSettings() {
        try {
            val intent = Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity?.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the static look before any state arrives. Global groups only tint four row icons. Other
     * groups switch the screen to a dark theme, recolor every row and button, and pick the large
     * product picture. The toolbar's right icon and the register button are made visible in both
     * cases.
     */
    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_hear_about_us).isVisible =
            needHearAboutUsSection()
        requireView().findViewById<ImageView>(R.id.iv_register_date_arrow).isVisible = true
        requireView().findViewById<ImageView>(R.id.iv_hear_about_us_arrow).isVisible = true
        requireView().findViewById<ImageView>(R.id.iv_buy_channel_arrow).isVisible = true

        if(CommonLibConfig.isGlobalType()){
            // The dorrefen_app_china group tints with color_666666 and other global groups with
            // slate.
            val color = if(CommonLibConfig.groupVersion.value=="dorrefen_app_china"){
                R.color.color_666666
            }else{
                R.color.slate
            }

            requireView().findViewById<ImageView>(R.id.iv_register_date).imageTintList = ColorStateList.valueOf(resources.getColor(color))
            requireView().findViewById<ImageView>(R.id.iv_hear_about_us).imageTintList = ColorStateList.valueOf(resources.getColor(color))
            requireView().findViewById<ImageView>(R.id.iv_buy_channel).imageTintList = ColorStateList.valueOf(resources.getColor(color))
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt).imageTintList = ColorStateList.valueOf(resources.getColor(color))
        }
        else{

                requireView().findViewById<RelativeLayout>(R.id.container).setBackgroundColor(resources.getColor(R.color.black))
                requireView().findViewById<View>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
                requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_back).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.devices_device_info)
                requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))



            requireView().findViewById<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.common_desk_bg_black)
                // Four product ids have bundled pictures. Any other id resizes imageView2 to 150
                // dp square and loads the product's registration image from locally stored
                // properties; when those properties are missing, an empty string is passed to
                // Glide.
                when(device.osProductId){
                    "F0037"-> Glide.with(requireView().findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq101_index_icon_no_alpha).into(requireView().findViewById<ImageView>(R.id.imageView2))
                    "F0044"-> Glide.with(requireView().findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_red_icon_no_alpha).into(requireView().findViewById<ImageView>(R.id.imageView2))
                    "F005B"->Glide.with(requireView().findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq103_index_icon_no_alpha).into(requireView().findViewById<ImageView>(R.id.imageView2))
                    "F0112"->Glide.with(requireView().findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_icon_no_alpha).into(requireView().findViewById<ImageView>(R.id.imageView2))
                    else ->{
                        val layout = requireView().findViewById<ImageView>(R.id.imageView2).layoutParams
                        layout.apply {
                            this.width = DensityUtils.dp2px(150)
                            this.height = DensityUtils.dp2px(150)
                        }
                        requireView().findViewById<ImageView>(R.id.imageView2).layoutParams = layout
                        val ppc = context?.readProductPropertyFromLocal(args.device.osProductId)
                        Glide.with(requireView().findViewById<ImageView>(R.id.imageView2).context).load(ppc?.productSucceedRegistrationImage?:"").into(requireView().findViewById<ImageView>(R.id.imageView2))
                    }
                }



            requireView().findViewById<TextView>(R.id.tv_device_title).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_sn_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<TextView>(R.id.tv_sn).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_copy_sn).setTextColor(resources.getColor(R.color.color_F7F0D6))
            requireView().findViewById<TextView>(R.id.tv_warranty_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<TextView>(R.id.tv_warranty).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_firmware_version_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<TextView>(R.id.tv_firmware_version).setTextColor(resources.getColor(R.color.white))

            requireView().findViewById<ImageView>(R.id.iv_firmware_ota).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_F7F0D6))
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            requireView().findViewById<ImageView>(R.id.iv_register_date).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<ImageView>(R.id.iv_register_date_arrow).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_afafaf))
            requireView().findViewById<TextView>(R.id.tv_register_date).setHintTextColor(resources.getColor(R.color.color_525252))
            requireView().findViewById<TextView>(R.id.tv_register_date).setTextColor(resources.getColor(R.color.color_cfcfcf))


            requireView().findViewById<ConstraintLayout>(R.id.cl_hear_about_us).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            requireView().findViewById<ImageView>(R.id.iv_hear_about_us).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<ImageView>(R.id.iv_hear_about_us_arrow).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_afafaf))
            requireView().findViewById<TextView>(R.id.tv_hear_about_us).setHintTextColor(resources.getColor(R.color.color_525252))
            requireView().findViewById<TextView>(R.id.tv_hear_about_us).setTextColor(resources.getColor(R.color.color_cfcfcf))



            requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            requireView().findViewById<ImageView>(R.id.iv_buy_channel).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<ImageView>(R.id.iv_buy_channel_arrow).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_afafaf))
            requireView().findViewById<TextView>(R.id.tv_buy_channel).setHintTextColor(resources.getColor(R.color.color_525252))
            requireView().findViewById<TextView>(R.id.tv_buy_channel).setTextColor(resources.getColor(R.color.color_cfcfcf))


            requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt).imageTintList = ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<TextView>(R.id.tv_upload_receipt).setHintTextColor(resources.getColor(R.color.color_525252))
            requireView().findViewById<TextView>(R.id.tv_upload_receipt).setTextColor(resources.getColor(R.color.color_cfcfcf))

            requireView().findViewById<TextView>(R.id.tv_register_device).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            requireView().findViewById<TextView>(R.id.tv_register_device).setTextColor(resources.getColor(R.color.color_F7F0D6))

            requireView().findViewById<TextView>(R.id.tv_save_changes).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            requireView().findViewById<TextView>(R.id.tv_save_changes).setTextColor(resources.getColor(R.color.color_F7F0D6))

            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).setBackgroundResource(R.drawable.shape_upderline_blue)
            requireView().findViewById<TextView>(R.id.tv_apply_for_warranty).setTextColor(resources.getColor(R.color.color_F7F0D6))
        }

        requireView().findViewById<TextView>(R.id.tv_device_title).text = device.showName



            requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setImageResource(R.drawable.common_ic_customer_service)
            requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_register_device).visibility = View.VISIBLE

    }

    /**
     * Wires the clicks. The back arrow goes through onBackPressed, so it too disconnects BLE and
     * finishes the activity.
     */
    private fun setListeners() {
        requireView().findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.device_registration_details_title)
        requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { onBackPressed() }
        requireView().findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setOnClickListener {
            doLoginCheck(
                navigateToRegisterPage = {
                }
            )
        }
        // When a receipt is already shown, the row opens it full size under the proof-of-purchase
        // title; the last argument is true only for non-global groups. Without a receipt, the row
        // offers camera, gallery or cancel.
        requireView().findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setOnClickListener {
            if (!TextUtils.isEmpty(photoUrl)) {
                BigImageActivity.start(
                    this,
                    photoUrl!!,
                    getString(R.string.proof_of_purchase),
                    !CommonLibConfig.isGlobalType()
                )
            } else {
                if (!device.isScannerDevice()) {
                    showActionDialog()
                } else {
                    showActionDialog()
                }
            }
        }


        // Every branch leads to errorHintDialog, which checks the form before registration is
        // attempted.
        requireView().findViewById<TextView>(R.id.tv_register_device).setSafeOnClickListener {
            if (!device.isScannerDevice()) {
                errorHintDialog()
            } else if (device.isFQCProblemDevice()) {
                errorHintDialog()
            } else {
                errorHintDialog()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_hear_about_us)?.apply {
            setSafeOnClickListener {
                showHearfromDialog()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_buy_channel)?.apply {
            setSafeOnClickListener {
                showBuyChannelDialog()
            }
        }

        // Copies the text now shown in tv_sn, which renderContent fills with the serial number.
        requireView().findViewById<TextView>(R.id.tv_copy_sn).setSafeOnClickListener {
            copyTextToClip(
                requireView().findViewById<TextView>(R.id.tv_sn).text.toString()
            )
            showToast(R.string.device_copy_succ)
        }
    }


    /**
     * Checks the form in this order. A purchase date of exactly 0 stops with a toast, while a null
     * date passes this check. Next, an empty or null purchase source stops. Then, for the two
     * groups in needHearAboutUsSection, a missing hearfromParam stops. Only when every check
     * passes does it go on to registerDeviceCheckLogin. Example: a date of 0L with the source
     * "online" gives only the empty-date toast.
     */
    private fun errorHintDialog() {
        // The state is cast to a nullable view state, so a missing state leaves both the date and
        // the source null.
        val viewState = mViewModelGlobal.state.value as RegisterDeviceViewState?
        val date = viewState?.purchaseDate
        if (date != null && date == 0L) {
            showToast(R.string.purchase_date_should_not_be_empty)
            return
        }

        val purchaseSource = (mViewModelGlobal.state.value as RegisterDeviceViewState?)?.purchaseSource
        if (purchaseSource?.isNotEmpty() == true) {
            if (needHearAboutUsSection()) {
                val param = mViewModelGlobal.hearfromParam
                if (param == null) {
                    showToast(R.string.deviceInfo_hearfrom_empty_toast)
                    return
                }
            }
            registerDeviceCheckLogin()
        } else {
            showToast(R.string.purchase_source_should_not_be_empty)
            return
        }
    }

    /**
     * Resolves the string resource and shows it as a toast with no extra setup.
     */
    private fun showToast(strRes: Int) {
        getString(strRes).toast { }
    }

    /**
     * Outside dorrefen_app_china the plan list is fetched and the view model invokes finishCallBack.
     * For dorrefen_app_china the callback runs at once without a request.
     */
    private fun getRegisterPlanList(finishCallBack: () -> Unit){
        // Builds the request from the navigation device. A null field is sent as the text "null",
        // because toString on a null value gives that text. The coroutine runs in the view model's
        // scope, so it is not cancelled when this fragment's view goes away.
        if(CommonLibConfig.groupVersion.value!="dorrefen_app_china"){
            mViewModelGlobal.viewModelScope.launch {
                // The country comes from the stored geo preference and falls back to the US
                // country code.
                val countryCode = PreferencesUtil.getString(
                    "Lfi_Geo_Country",
                    Locale.US.country
                )
                val osProductId = device.osProductId.toString()
                val purchaseDate = device.purchaseDate.toString()
                val serialNumber = device.serialNumber.toString()
                val memberId  = mViewModelGlobal.commonEventDisposeUtils.commonUserInterface?.userid.toString()
                val bean = RqGetRegisterPlanListBean(
                    country = countryCode,
                    osProductId = osProductId,
                    purchaseDate = purchaseDate,
                    serialNumber= serialNumber,
                    userId = memberId
                )
                mViewModelGlobal.getRegisterPlanList(device, bean, finishCallBack)
            }
        }
        else{
            finishCallBack()
        }



    }

    /**
     * Passes the same device on to the activate screen through the generated navigation action.
     */
    private fun navigateToActivate(device: Device) {
        navigate(
            GlobalRegisterDeviceFragmentDirections.actionRegisterDeviceFragmentToActiviteFragment(
                device
            )
        )
    }

    /**
     * Fetches the product's registration image as a file through Glide on the IO dispatcher and
     * only logs its path. A blank or missing URL skips the fetch. Any failure, including an error
     * thrown by get(), is caught and logged. The coroutine belongs to the fragment's lifecycle
     * scope.
     */
    private fun loadImgByActivite() {
        val ppc = context?.readProductPropertyFromLocal(args.device.osProductId)
        val stringUrl = ppc?.productSucceedRegistrationImage
        Log.d("loadImgByActivite", "stringUrl====>:$stringUrl")
        if (!stringUrl.isNullOrBlank()) {
            lifecycleScope.launch {
                try {
                    flow<File> {
                        emit(
                            Glide.with(this@GlobalRegisterDeviceFragment).asFile().load(stringUrl).submit().get()
                        )
                    }.flowOn(Dispatchers.IO)
                        .collect {
                            Log.d("file", "$stringUrl====>:${it.absolutePath}")
                        }

                } catch (ex: Exception) {
                    Log.d("file", "ex====>:$ex")
                }
            }
        }
    }


    /**
     * Subscribes with the view lifecycle, so the callbacks stop after onDestroyView. The state
     * goes to render. The other events carry single outcomes: permission answers, error text,
     * navigation, BLE connection changes and a request to repeat the login-checked registration.
     */
    private fun setObservers() {
        mViewModelGlobal.state.observe(viewLifecycleOwner) { render(it) }
        // The event is a pair of an action tag and a granted flag. Only the camera tag is acted
        // on: it takes a picture when granted, and otherwise explains why the camera is needed.
        mViewModelGlobal.checkPermissionsGrantedEvent.observe(viewLifecycleOwner) { distinctEvent ->
            if (distinctEvent.first == ACTION_CAMERA) {
                if (distinctEvent.second as Boolean) {
                    dispatchTakePicture()
                } else {
                    showPermissionDialog(
                        getString(R.string.permission_enable_camera_title),
                        getString(R.string.permission_camera_proof)
                    )
                }
            }
        }

        // Errors and navigation both clear the full-screen loading that registerDeviceCheckLogin
        // started.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            renderErrorMessage(it)
        }

        // Hides loading and opens the activate screen with the navigation device.
        mViewModelGlobal.navigateToActivateEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            navigateToActivate(this.device)


        }
        // Leads to the plan lookup in navigateAllDeviceFragment, which then opens either the plan
        // screen or the all-devices screen.
        mViewModelGlobal.navigateToNoBleDeviceEvent.observe(viewLifecycleOwner) {
            navigateAllDeviceFragment()

        }
        // Only DeviceReady triggers a check, and only for FAQ1-series devices: the view model
        // checks charging, a charging device gets the alert from showDeviceNotLoggedIn, and a
        // normal one gets nothing.
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            when (it.connectionState) {
                is ConnectionState.Disconnected -> {
                    this.device.isScannerDevice()
                }
                is ConnectionState.DeviceReady -> {
                    if (
                        device.isFAQ1Series()
                    ) {
                        mViewModelGlobal.checkDeviceChargingState(
                            device,
                            chargingCall = {
                                showDeviceNotLoggedIn()
                            },
                            normalCall = { }
                        )
                    }
                }
                else -> {

                }

            }
        }
        mViewModelGlobal.checkLoginEvent.observe(viewLifecycleOwner) {
            registerDeviceCheckLogin()
        }
    }

    /**
     * Routing happens only after the plan list returns, because getPlan() reads device.plans.
     * Device type 1 maps to the FAQ theme, 2 to LELO and anything else to DORREFEN.
     */
    private fun navigateAllDeviceFragment() {
        // Any loading shown earlier stays on until this callback runs, and is hidden before
        // routing.
        getRegisterPlanList {
            hideFullScreenLoading()
            if (getPlan() != null) {
                val themeStyleIndex = when (CommonLibConfig.currentDeviceType) {
                    1 -> {
                        ThemeStyle.FAQ
                    }

                    2 -> {
                        ThemeStyle.LELO
                    }

                    else -> {
                        ThemeStyle.DORREFEN
                    }
                }.index
                // The bundle keys must match the arguments the destination reads. They mark the
                // entry as coming from registration and carry the theme index computed above.
                navigate(
                    R.id.action_registerDeviceFragment_to_chooseYourPlanFragment,
                    bundleOf(
                        "device" to device,
                        "finishFlag" to true,
                        "source" to "register",
                        "themeStyleIndex" to themeStyleIndex,
                        "isFromRegister" to true,
                        "entranceSource" to "register",
                        "isShowStatusBarHeight" to false,
                    )
                )
            } else {
                // Without a plan, the flow goes straight to the all-devices screen with the
                // from_register flag set.
                navigate(
                    R.id.action_registerDeviceFragment_to_globalAllDeviceFragment,
                    bundleOf(
                        "device" to device,
                        "from_register" to true
                    )
                )
            }
            // One second after navigating, an event asks its listeners to close the register page;
            // if the view is already gone, nothing is posted.
            view?.postDelayed({ CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE)) }, 1000)

        }

    }


    /**
     * Runs registration behind the login check. The loading overlay is shown, then the view model
     * registers using the resources and the device. The finishLoading callback hides the overlay.
     */
    private fun registerDeviceCheckLogin() {
        doLoginCheck(
            navigateToRegisterPage = {
                showFullScreenLoading()
                mViewModelGlobal.registerDevice(resources, device)
            },
            finishLoading = {
                hideFullScreenLoading()
            }
        )
    }

    /**
     * Picks one view by priority: an error message wins over loading, loading wins over content,
     * and content needs both purchase sources and a device. Any other state gets a snackbar saying
     * there are no purchase sources. Example: a state with isLoading true and an error message
     * shows only the error popup.
     */
    private fun render(viewState: RegisterDeviceViewState) {
        when {
            viewState.errorMessage != null -> {
                showMessage(
                    getString(R.string.popup_error),
                    viewState.errorMessage.toString()
                )
            }
            viewState.isLoading -> {
                showFullScreenLoading()
            }
            viewState.purchaseSources != null &&
                    viewState.device != null -> {
                renderContent(
                    viewState.purchaseSources,
                    viewState.device,
                    viewState.purchaseSource,
                    viewState.purchaseDate,
                    viewState.purchaseEvidence
                )
            }
            else -> {
                showErrorMessage(getString(R.string.device_registration_no_purchase_sources))
            }
        }
    }

    /**
     * Shows a snackbar on the current view, or nothing when the view is gone; onDestroyView
     * dismisses it.
     */
    private fun showErrorMessage(errorMessage: String) {
        view?.let {
            it.snackError(errorMessage) {
            }
        }
    }

    /**
     * Fills the form from one view state and ends with the registration gate. A canRegister other
     * than 1, null included, shows the cannot-register dialog, and so does a device that is
     * already registered. The message names the account's mail when one exists.
     */
    private fun renderContent(
        purchaseSources: List<String>,
        device: Device,
        purchaseSourceIt: String?,
        purchaseDateIt: Long?,
        purchaseEvidence: Photo
    ) {
        // The icon shows only when both flags are exactly false; a null in either flag hides it.
        if (device.scanScratchCardCouponUsed == false && device.scanScratchCardRegistered == false) {
            requireView().findViewById<ImageView>(R.id.fridge_icon).isVisible = true
        }else{
            requireView().findViewById<ImageView>(R.id.fridge_icon).isVisible = false
        }

        requireView().findViewById<TextView>(R.id.tv_sn).text = device.serialNumber
        // For dorrefen_app_china the warranty text is fixed at 2 years and appears only when
        // warrantyclaimShow is "1". Other groups use warrantyYears, where -1 hides the row.
        if(CommonLibConfig.groupVersion.value=="dorrefen_app_china"){
            val productProperty =
                context?.readProductPropertyFromLocal(device.osProductId)
            if (productProperty?.warrantyclaimShow == "1") {
                requireView().findViewById<TextView>(R.id.tv_warranty).text =
                    "2 ${getString(R.string.device_registration_years)}"
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            }
        }
        else{
            // Example: a warrantyYears of 2 gives "2" followed by the years string, formatted with
            // the default locale.
            val warrantyYears = device.warrantyYears
            if (warrantyYears == -1) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_warranty).text =
                    String.format(
                        Locale.getDefault(),
                        "%d %s",
                        warrantyYears,
                        getString(R.string.device_registration_years)
                    )
                requireView().findViewById<ConstraintLayout>(R.id.cl_warranty).visibility = View.VISIBLE
            }
        }
        // A null or blank firmware version hides its row.
        if (device.firmware.isNullOrBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility =
                View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_firmware_version).text = device.firmware
            requireView().findViewById<ConstraintLayout>(R.id.cl_firmware_version).visibility =
                View.VISIBLE
        }
        // Global groups load the product image from local properties and fall back to device.photo
        // when that load fails; without properties they load device.photo directly. Other groups
        // hide this image and show imageView2, which initView set up.
        if (CommonLibConfig.isGlobalType()) {
            val ppc = requireView().findViewById<ImageView>(R.id.imageView).context.readProductPropertyFromLocal(device.osProductId)
            if (ppc != null) {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context).load(ppc.productImage).error(
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context).load(device.photo)).into(requireView().findViewById<ImageView>(R.id.imageView))
            } else {
                Glide.with(requireView().findViewById<ImageView>(R.id.imageView).context).load(device.photo).into(requireView().findViewById<ImageView>(R.id.imageView))
            }
        } else {
            requireView().findViewById<ImageView>(R.id.imageView).isVisible = false
            requireView().findViewById<ImageView>(R.id.imageView2).isVisible = true
        }


        // Purchase date
        setDatePicker(purchaseDateIt ?: device.purchaseDate)

        // Purchase evidence
        val uploadedPurchaseEvidenceUrl = device.purchaseEvidence
        // The local photo from the view state decides whether the receipt area shows an image.
        setPurchaseEvidence(purchaseEvidence, uploadedPurchaseEvidenceUrl)

        // Check that the device may be registered using this application
        val canRegister = device.canRegister
        val mail = device.mail
        // Example: a canRegister of 0 with a mail address gives the other-account message that
        // names that address, and with no mail gives the generic text. A failure while formatting
        // also falls back to the generic text.
        if (canRegister != 1) {
            val errMsg =
                if (mail.isNullOrEmpty()) {
                    getString(R.string.device_error_cannot_register)
                } else {
                    try {
                        getString(R.string.device_error_register_by_other_android, device.mail)
                    } catch (e: Exception) {
                        getString(R.string.device_error_cannot_register)
                    }
                }
            renderErrorMessage(errMsg)
        } else if (device.isRegistered()) {
            val errMsg =
                if (mail.isNullOrEmpty()) {
                    getString(R.string.device_error_cannot_register)
                } else {
                    getString(R.string.device_error_register_by_other_android, device.mail)
                }
            renderErrorMessage(errMsg)
        }
    }

    /**
     * A null or 0 date leaves the text as it is; any other value is shown as a local date. The row
     * is set up as a date picker on each call, and a picked date goes to the view model. Without
     * an activity, an error popup says the fragment is not attached.
     */
    private fun setDatePicker(purchaseDate: Long?) {
        purchaseDate?.takeIf { it != 0L }?.apply {
            requireView().findViewById<TextView>(R.id.tv_register_date)?.text =
                toLocalDateDisplayString()
        }
        this.activity?.also {
            requireView().findViewById<ConstraintLayout>(R.id.cl_register_date).setupAsDatePicker(
                fragmentManager = it.supportFragmentManager,
                title = getString(R.string.device_registration_details_purchase_date),
                listener = {
                    mViewModelGlobal.setPurchaseDate(it)
                },
                isGlobal = CommonLibConfig.isGlobalType()
            )
        } ?: run {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.device_registration_fragment_not_attached)
            )
        }
    }

    /**
     * Shows the local photo's path only when a file exists and isReady() is true; otherwise the
     * area is reset to its empty prompt.
     */
    private fun setPurchaseEvidence(localPhoto: Photo, remoteUrl: String?) {
        val absolutePath =
            if (localPhoto.file != null && localPhoto.isReady()) localPhoto.file?.absolutePath else null
        refreshUploadReceiptArea(absolutePath)
    }

    /**
     * Each call dismisses any error dialog still added and builds a fresh one, so only one shows
     * at a time. It cannot be cancelled by tapping outside, so the user must choose chat or
     * cancel. The custom view shows the device code and serial number, hides the serial rows when
     * the number is blank, and gives a copy button that builds a support text.
     */
    private fun renderErrorMessage(errMsg: String) {
        if (errorMessageDialog.isAdded) {
            errorMessageDialog.dismissAllowingStateLoss()
        }
        errorMessageDialog = PopUpFragment.newInstance { dialog, tag -> onErrorMessageButtonClick(dialog, tag) }
        errorMessageDialog.title = getString(R.string.the_device_cannot_be_registered)
        errorMessageDialog.line = true
        errorMessageDialog.message = errMsg
        errorMessageDialog.customView =
            LayoutInflater.from(context)
                .inflate(R.layout.global_dialog_custom_view, null)
        errorMessageDialog.inflateCustomViewSuccess = { customView ->
            if (CommonLibConfig.isGlobalType()) {
            } else {
                customView.findViewById<TextView>(R.id.view_text_mac)
                    .setTextColor(resources.getColor(R.color.white))
                customView.findViewById<TextView>(R.id.view_text_mac_details)
                    .setTextColor(resources.getColor(R.color.white))
                customView.findViewById<TextView>(R.id.view_text_sn)
                    .setTextColor(resources.getColor(R.color.white))
                customView.findViewById<TextView>(R.id.view_text_sn_details)
                    .setTextColor(resources.getColor(R.color.white))
                customView.findViewById<TextView>(R.id.tv_tip)
                    .setTextColor(resources.getColor(R.color.white))
                customView.findViewById<TextView>(R.id.view_action_copy).backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_F7F0D6))
                customView.findViewById<TextView>(R.id.view_action_copy)
                    .setTextColor(resources.getColor(R.color.black))
            }
            customView.findViewById<TextView>(R.id.view_text_mac_details).text = device.mac
            if (device.serialNumber.isNullOrBlank()) {
                customView.findViewById<TextView>(R.id.view_text_sn).visibility = View.GONE
                customView.findViewById<TextView>(R.id.view_text_sn_details).visibility = View.GONE
            } else {
                customView.findViewById<TextView>(R.id.view_text_sn_details).text =
                    device.serialNumber
            }

            customView.findViewById<TextView>(R.id.view_action_copy)
                .setOnClickListener {
                    // Example for a group other than dorrefen_app_china, with mac "AB12" and an
                    // empty serial number: the copied text is SEND_INFO followed by "Device code:
                    // AB12", with no serial line.
                    var sendInfo =
                        if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") SEND_INFO_CN else SEND_INFO
                    if ((device.mac?.length ?: 0) > 0) {
                        sendInfo += (if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") DEVICE_MAC_CN else DEVICE_MAC) + device.mac
                    }
                    if ((device.serialNumber?.length ?: 0) > 0) {
                        sendInfo += (if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") DEVICE_SN_CN else DEVICE_SN) + device.serialNumber
                    }
                    copyTextToClip(sendInfo)
                    showToast(R.string.device_copy_succ)
                }
        }
        // The chat button carries the ACTION_CAMERA tag, which onErrorMessageButtonClick treats as
        // chat.
        errorMessageDialog.addButton1(
            ACTION_CAMERA,
            getString(R.string.support_chat_with_us)
        )
        errorMessageDialog.addButton3(ACTION_CANCEL, getString(R.string.popup_cancel))
        errorMessageDialog.setCancelable(false)
        errorMessageDialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Chat first passes the login check, then opens the chat and, 500 ms later, leaves the screen,
     * which finishes the activity. Cancel dismisses both the stored dialog and the clicked one,
     * then leaves the screen too. The gallery tag sends an email instead.
     */
    fun onErrorMessageButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            ACTION_CAMERA -> {
                doLoginCheck(
                    navigateToRegisterPage = {
                        chatWithUs()
                        view?.postDelayed({
                            onBackPressed()
                        }, 500)
                    }
                )

            }
            ACTION_OPEN_GALLERY -> {
                sendEmail()
            }
            ACTION_CANCEL -> {
                errorMessageDialog.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
    }

    /**
     * Builds the English support text, opens the chat with it through the app resource handler
     * when an activity is attached, and logs a contactSupport_click analytics event with its
     * source.
     */
    private fun chatWithUs() {
        var sendInfo = SEND_INFO
        if (!device.mac.isNullOrEmpty()) {
            sendInfo += DEVICE_MAC + device.mac
        }
        if (!device.serialNumber.isNullOrEmpty()) {
            sendInfo += DEVICE_SN + device.serialNumber
        }
        activity?.also {
            AppResourceConfig.handle.startSalesforceChat(it, sendInfo, true)
        }

        FbAnalyzeUtils.logEvent("contactSupport_click",
            androidx.core.util.Pair("source", "register error popup"))
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The recipient is the
     * support address resource and the body is the same English text that chat sends. If starting
     * the chooser throws, the exception's message is shown as a toast.
     */
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.support_email)))
            putExtra(Intent.EXTRA_SUBJECT, "DorrefenAndroid")

            var sendInfo = SEND_INFO
            if (!device.mac.isNullOrEmpty()) {
                sendInfo += DEVICE_MAC + device.mac
            }
            if (!device.serialNumber.isNullOrEmpty()) {
                sendInfo += DEVICE_SN + device.serialNumber
            }
            putExtra(Intent.EXTRA_TEXT, sendInfo)
        }
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.support_send_email_to)
                )
            )
        } catch (ex: Exception) {
            ex.message.toast()
        }
    }

    /**
     * Starts the camera through the shared helper. The target file is stored in the view model as
     * soon as it is created, before the camera returns, and onActivityResult then marks it ready.
     * A failure to start shows an error popup with the exception's text.
     */
    private fun dispatchTakePicture() {
        this.dispatchTakePictureIntent(
            requestCode = TAKE_PICTURE_REQUEST,
            fileCreatedCallback = {
                mViewModelGlobal.setPhotoFile(it)
            },
            exceptionCallback = {
                showMessage(getString(R.string.popup_error), "Error while starting intent: ${it.localizedMessage}")
            })
    }

    private fun choosePictureFromGallery() {
        pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    /**
     * Only RESULT_OK results count. The camera request marks the stored photo ready, request code
     * 272 clears the photo file, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TAKE_PICTURE_REQUEST -> mViewModelGlobal.setPhotoReady()
                272 -> mViewModelGlobal.setPhotoFile(null)
            }
        }
    }

    /**
     * A non-empty path shows the thumbnail and the big-image icon and hides the prompt; the arrow
     * becomes INVISIBLE and so keeps its space. An empty or null path restores the prompt and sets
     * photoUrl to empty, so the next tap opens the source dialog.
     */
    private fun refreshUploadReceiptArea(imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            photoUrl = imageUrl
            Glide.with(requireView().findViewById<ImageView>(R.id.iv_image_receipt).context)
                .asBitmap().load(imageUrl)
                .into(requireView().findViewById(R.id.iv_image_receipt))
            requireView().findViewById<ImageView>(R.id.iv_image_receipt).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.VISIBLE
        } else {
            photoUrl = ""
            requireView().findViewById<ImageView>(R.id.iv_image_receipt).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_upload_receipt).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_upload_receipt_arrow).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_display_big_image).visibility = View.GONE
        }
    }

    /**
     * A FAQ1-series device reports it is on the charger, so it can't be registered now: the
     * charging alert is posted, unless the fragment has no view any more.
     */
    private fun showDeviceNotLoggedIn() {
        view?.post {
            showMessage(getString(R.string.Alert), getString(R.string.device_charging_desc))
        }
    }

    /**
     * Shows a basic popup only when the one in this field is not added. A message that arrives
     * while one is shown is dropped, not queued.
     */
    fun showMessage(title: String, message: String) {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
            popUpFragment.dialogBasic(
                title = title,
                message = message
            )
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }


    /**
     * Only the "ok" tag closes anything; it dismisses both the stored dialog and the clicked one,
     * allowing state loss.
     */
    fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Tears down before the view goes: the disconnect dialog if it is shown, any snackbar, and the
     * device monitor started in onViewCreated.
     */
    override fun onDestroyView() {
        if (disconnectDeviceDialog != null && disconnectDeviceDialog?.isAdded == true) {
            disconnectDeviceDialog?.dismissAllowingStateLoss()
        }
        view?.snackDismiss()
        mViewModelGlobal.unregisterMonitor()
        super.onDestroyView()
    }

    /**
     * Builds and shows the dialog only while the field is null. This class never clears the field,
     * so later calls show nothing. The dialog's OK button leaves the screen through
     * disconnectButtonClick.
     */
    private fun disconnectDeviceDialog() {
        if (disconnectDeviceDialog == null) {
            disconnectDeviceDialog = PopUpFragment.newInstance { dialog, tag -> disconnectButtonClick(dialog, tag) }
            disconnectDeviceDialog!!.title = resources.getString(R.string.warning_no_internet)
            disconnectDeviceDialog!!.line = true
            disconnectDeviceDialog!!.message = resources.getString(R.string.connection_lost)
            disconnectDeviceDialog!!.addButton1(
                "ok",
                resources.getString(R.string.device_registration_bluetooth_permission_button)
            )
            disconnectDeviceDialog!!.setCancelable(false)
            disconnectDeviceDialog!!.show(childFragmentManager, "PopUpFragment")
        }
    }

    fun disconnectButtonClick(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> onBackPressed()
        }
    }

    /**
     * Builds a new non-cancelable source dialog on each call, with camera, gallery and cancel, all
     * handled by onActionDialogButtonClick.
     */
    private fun showActionDialog() {
        val actionDialog = PopUpFragment.newInstance { dialog, tag -> onActionDialogButtonClick(dialog, tag) }
        actionDialog.title = getString(R.string.device_registration_details_upload_receipt)
        actionDialog.line = true
        actionDialog.addButton1(
            ACTION_CAMERA,
            getString(R.string.change_photo_dialog_take_photo)
        )
        actionDialog.addButton2(
            ACTION_OPEN_GALLERY,
            getString(R.string.change_photo_dialog_choose_from_library)
        )
        actionDialog.addButton3(ACTION_CANCEL, getString(R.string.popup_cancel))
        actionDialog.setCancelable(false)
        actionDialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Last tag pressed in the source dialog, read by permissionDialogButtonClick; it starts as
     * cancel.
     */
    var actionTag: String = ACTION_CANCEL
    /**
     * Camera asks the view model to check the camera permission, and the answer comes back through
     * checkPermissionsGrantedEvent. Gallery opens the photo picker only while a context exists.
     * Cancel only dismisses. The tag is stored after the action has started.
     */
    fun onActionDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        if (tag == ACTION_CAMERA) {
            mViewModelGlobal.checkPermissions(cameraPermissions, tag)
        } else if (tag == ACTION_OPEN_GALLERY) {
            context?.also {
                choosePictureFromGallery()
            }
        }
        actionTag = tag
        dialogFragment.dismissAllowingStateLoss()
    }


    /**
     * Explains a missing permission. The content string is parsed as HTML, and OK goes to
     * permissionDialogButtonClick.
     */
    private fun showPermissionDialog(title: String, content: String) {
        val signInNowDialog = PopUpFragment.newInstance { dialog, tag -> permissionDialogButtonClick(dialog, tag) }
        signInNowDialog.title = title
        signInNowDialog.message = content.formatContent()
        signInNowDialog.line = true
        signInNowDialog.addButton1("ok", getString(R.string.popup_ok))
        signInNowDialog.setCancelable(false)
        signInNowDialog.show(childFragmentManager, "PopUpFragment")
    }

    private fun String.formatContent(): CharSequence {
        return this.htmlFromSafe()
    }

    fun isGoSetPager(): Boolean {
        return isGoSetPager
    }

    fun setGoSetPager(goSetPager: Boolean) {
        isGoSetPager = goSetPager
    }

    /**
     * On OK after a camera choice, the camera permission is requested again. 250 ms later,
     * isGoSetPager records whether this fragment is still RESUMED; onPermissionsResult reads it
     * after a permanent denial. The dialog is dismissed for any tag.
     */
    fun permissionDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                if (actionTag == ACTION_CAMERA) {
                    requestPermissions(
                        cameraPermissions.toTypedArray(),
                        CODE_REQUEST_CAMERA_PERMISSIONS
                    )
                }
                lifecycleScope.launch {
                    delay(250)
                    isGoSetPager =
                        this@GlobalRegisterDeviceFragment.lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        dialogFragment.dismissAllowingStateLoss()
    }

    /**
     * The two global groups show localized labels and submit the key mapped by
     * PurchaseSourcesMapper. Other groups show a fixed list of literal labels and submit the label
     * itself. An item is preselected when its mapped source equals the current state's purchase
     * source.
     */
    private fun showBuyChannelDialog() {
        val purchaseSourceList =  if (CommonLibConfig.groupVersion.value == "faq_app_global"
            || CommonLibConfig.groupVersion.value == "dorrefen_app_global"
        ) { mutableListOf(
            getString(R.string.device_registration_purchase_source_store),
            getString(R.string.device_registration_purchase_source_duty_free),
            getString(R.string.device_registration_purchase_source_online),
            getString(R.string.device_registration_purchase_source_from_friend),
            getString(R.string.device_registration_purchase_source_gift),
            getString(R.string.device_registration_purchase_source_other),
        )
        }else{
            mutableListOf(
                "Dorrefen App",
                "官方网站",
                "免税店/专柜/实体店",
                "礼品",
                "线上商城(天猫/京东/亚马逊等)"
            )
        }
        SelectPopUpDialogFragment(
            title = resources.getString(R.string.hint_buy_channel),
            params = purchaseSourceList.map { selectPopUpParam->
                val isCurrentSelect = PurchaseSourcesMapper.toPurchaseSource(selectPopUpParam, context) ==
                        (this.mViewModelGlobal.state.value as RegisterDeviceViewState?)?.purchaseSource
                SelectPopUpParam(title = selectPopUpParam, isSelect = isCurrentSelect, submitKey = if(CommonLibConfig.groupVersion.value == "faq_app_global"
                    || CommonLibConfig.groupVersion.value == "dorrefen_app_global"
                ) PurchaseSourcesMapper.toPurchaseSource(selectPopUpParam, context) else selectPopUpParam)
            }.toMutableList(),
            allowButtonText = resources.getString(R.string.confirm),
            cancelButtonText = null,
            dialogButtonClick = fun(
                fragment: SelectPopUpDialogFragment,
                param: SelectPopUpParam?
            ) {
                // A null selection changes nothing. Otherwise the submitted text, or an empty
                // string when it is missing, becomes the purchase source, and the row shows the
                // chosen title. An empty source later fails the check in errorHintDialog.
                param?.let {
                    val thisPurchaseSource = it.submitText ?: ""
                    mViewModelGlobal.setPurchaseSource(thisPurchaseSource)
                    requireView().findViewById<TextView>(R.id.tv_buy_channel)?.text = it.title
                }
            }
        ).show(childFragmentManager, "selectPopUpDialogFragment")
    }

    /**
     * Offers seven fixed answers; only "other" adds an input field with its own hint and
     * empty-input toast. A previous answer is found by its title and marked, and any text typed
     * for it is restored.
     */
    private fun showHearfromDialog() {
        val hearList = ArrayList<SelectPopUpParam>()
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_socialMedia),submitKey = "hearfrom_socialMedia"))
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_recommendedByFriend),submitKey = "hearfrom_recommendedByFriend"))
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_onlineShop),submitKey = "hearfrom_onlineShop"))
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_storeShelf),submitKey = "hearfrom_storeShelf"))
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_internet),submitKey = "hearfrom_internet"))
        hearList.add(SelectPopUpParam(title = resources.getString(R.string.hearfrom_advertising),submitKey = "hearfrom_advertising"))
        hearList.add(SelectPopUpParam(
            title = resources.getString(R.string.hearfrom_other),
            isAddFormTypes = true,
            hintText = resources.getString(R.string.hearfrom_other_specify),
            submitEmptyToastText = resources.getString(R.string.hearfrom_other_empty_toast),
            submitKey = "hearfrom_other"
        ))

        hearList.firstOrNull {
            it.title == mViewModelGlobal.hearfromParam?.title
        }?.let {
            it.isSelect = true
            it.inputText = mViewModelGlobal.hearfromParam?.inputText
        }
        SelectPopUpDialogFragment(
            title = resources.getString(R.string.deviceInfo_hearfrom_title),
            params = hearList,
            allowButtonText = resources.getString(R.string.confirm),
            cancelButtonText = null,
            dialogButtonClick = fun(
                fragment: SelectPopUpDialogFragment,
                param: SelectPopUpParam?
            ) {
                // The chosen answer is kept in the view model's hearfromParam, which
                // errorHintDialog requires for the two global groups.
                param?.let {
                    mViewModelGlobal.hearfromParam = it
                    requireView().findViewById<TextView>(R.id.tv_hear_about_us)?.text = it.title
                }
            }
        ).show(childFragmentManager, "selectPopUpDialogFragment")

    }
}
