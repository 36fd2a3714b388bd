/*
 * Runs the find-my-device screen for one Bluetooth device passed in the fragment arguments. It
 * hands the device and navigation args to FindMyDeviceViewModel, checks the connection, and reacts
 * to the view model's connection states. A DeviceReady state marks the device as found and fires
 * navigateConnectDevicesEvent, which reads the usage log. The resulting readUsageLogEvent either
 * checks for an interrupted treatment first or goes straight to the found layout and the find
 * action. Devices that need firmware go through a version and battery check and an OTA dialog,
 * while Charging, Disconnected and a missing device end in a pop-up whose "ok" button disconnects
 * and leaves.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setWidthAndHeight
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.CommonResizableImageView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment.Companion.filterFunctions
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State flows one way: the view model publishes viewState and one-shot events, and this fragment
 * only renders them or calls back into the view model, so the setup order in onViewCreated
 * matters.
 */
class FindMyDeviceFragment : GlobalBaseBluetoothFragment() {
    /**
     * Navigation args supply actionType, actionData, functionNameKey and a device; setFound
     * matches images against args.device rather than viewModel.device.
     */
    val args by navArgs<FindMyDeviceFragmentArgs>()
    internal lateinit var viewModel: FindMyDeviceViewModel
    /**
     * Replaced by a new instance on every showMessage call, so the field only ever holds the last
     * message pop-up.
     */
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * Both dialogs are created once in onViewCreated and are shown or hidden on each render;
     * render and onDestroyView assume they already exist, so neither may run before onViewCreated.
     */
    private lateinit var bluetoothRequiredDialog: AlertDialog
    private lateinit var retryScanDialog: AlertDialog

    /**
     * Read from the "device" argument key; when it is null, no view model setup, listeners or
     * observers are installed.
     */
    private var mDevice: Device? = null

    override fun initLayoutResId(): Int {
        return R.layout.faq_fragment_find_faq_device
    }

    /**
     * Set to true only when render sees DeviceReady; a later Disconnected state shows the
     * connection-lost message only when this is true, so a drop before the device was found passes
     * silently.
     */
    internal var isFound = false

    /**
     * Kept so that showOtaFragment can dismiss an earlier firmware dialog before it shows a new
     * one.
     */
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init dialogs
        bluetoothRequiredDialog = createBluetoothRequiredDialog()
        // The dialogs are built before viewModel is assigned, which works because the retry
        // button's lambda reads viewModel only when it is clicked.
        retryScanDialog = createRetryScanDialog()
        setHandleBackPressedEnable(true)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FindMyDeviceViewModel::class.java)

        // The safe cast turns a missing value, or a value of another type, into null, which leads
        // to the error message below.
        mDevice = arguments?.getSerializable("device") as? Device
        if (mDevice != null) {
            // init must run first because setUI's delayed check, the observers and every later
            // handler read viewModel.device.
            viewModel.init(mDevice!!, args.actionType,args.actionData)
            setUI()

            setListeners()

            setObservers()

            // The connection check starts only when the MAC is neither null nor empty; it runs in
            // viewModelScope, so it is cancelled when the view model is cleared rather than when
            // the view is destroyed.
            if (mDevice!!.mac.isNullOrEmpty().not()) {
                viewModel.viewModelScope.launch {
                    checkDeviceConnection(mDevice!!)
                }
            }
            Log.d("viewModel", "connectDevice")
        } else {
            // With no device, only this pop-up appears; its "ok" button still reaches
            // onDialogButtonClick, which is possible because viewModel was already assigned above.
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_an_issue_with_device)
            )
        }
    }

    private fun setUI() {
        // The global build type uses the black variants of the arrow and phone icons; every other
        // type uses the default icons.
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<ImageView>(R.id.iv_found_arrow)
                .setImageResource(R.drawable.send_icon_black)
            requireView().findViewById<CommonResizableImageView>(R.id.iv_found_iphone)
                .setImageResource(R.drawable.icon_found_iphone_black)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_found_arrow)
                .setImageResource(R.drawable.send_icon)
            requireView().findViewById<CommonResizableImageView>(R.id.iv_found_iphone)
                .setImageResource(R.drawable.icon_found_iphone)

        }

        // After 5 seconds, the text switches to searching only if the view still exists and
        // BleManager does not report the device's MAC as connected; because viewModelScope
        // outlives the view, the null check keeps requireView from throwing.
        viewModel.viewModelScope.launch {
            delay(5000)
            if (view != null && !BleManager.getInstance().isConnected(viewModel.device.mac)) {
                setNotFound()
            }
        }
    }

    /**
     * Shows the searching title and the out-of-reach instruction with the trimmed display name,
     * reveals the middle text, and makes the Done button INVISIBLE, which keeps its layout space.
     */
    private fun setNotFound() {
        requireView().findViewById<TextView>(R.id.tv_title).text =
            context?.getString(R.string.searching_device)
        requireView().findViewById<TextView>(R.id.tv_desc).text =
            context?.getString(R.string.find_my_device_instruction_out_of_reach_new, viewModel.device.showName?.trim())
        requireView().findViewById<TextView>(R.id.tv_mid).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.tv_done).visibility = View.INVISIBLE
    }

    /**
     * Fills the found layout. The title and description come from the view model's
     * findMyDeviceEntity keys, translated through languageInterface with "_DeviceName_" replaced
     * by showName, then name, then an empty string, and they fall back to string resources. The
     * image comes from a remote URL, a Lottie JSON file or the local product cache.
     */
    private fun setFound() {
        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        // 设置 Title
        val handled = viewModel.findMyDeviceEntity?.found_title?.takeIf { it.isNotBlank() }?.let {
            val title = CommonEventDisposeUtils.languageInterface?.getText(it) ?: ""
            requireView().findViewById<TextView>(R.id.tv_title).text =
                title.replace("_DeviceName_", viewModel.device.showName ?: viewModel.device.name ?: "")
            true
        } ?: false

        if (!handled) {
            requireView().findViewById<TextView>(R.id.tv_title).text =
                context?.getString(R.string.find_my_device_status_connected_faq, viewModel.device.showName?.trim())
        }

        // 设置 Description
        val handledDesc = viewModel.findMyDeviceEntity?.found_desc?.takeIf { it.isNotBlank() }?.let {
            val desc = CommonEventDisposeUtils.languageInterface?.getText(it) ?: ""
            requireView().findViewById<TextView>(R.id.tv_desc).text =
                desc.replace("_DeviceName_", viewModel.device.showName ?: viewModel.device.name ?: "")
            true
        } ?: false

        if (!handledDesc) {
            requireView().findViewById<TextView>(R.id.tv_desc).text =
                context?.getString(R.string.find_my_device_instruction_connected_faq, viewModel.device.showName?.trim())
        }
        //展示
        requireView().findViewById<LottieAnimationView>(R.id.lottie_search).visibility =
            View.INVISIBLE
        // Switches from the searching state to the found state: the Lottie view is hidden, the
        // found row and arrow are shown, and the Done button becomes visible again.
        requireView().findViewById<LinearLayout>(R.id.ll_found).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_found_arrow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_mid).visibility = View.GONE
        requireView().findViewById<Button>(R.id.tv_done).visibility = View.VISIBLE
        // 设置图片
        val unkownImage =
            viewModel.findMyDeviceEntity?.found_images?.find { it.product_id == args.device.osProductId }

        // type and jsonFile come only from the matched entry, so when nothing matches, type is
        // null and the code below takes the plain-image path.
        val type = unkownImage?.type
        // 优先使用当前 product_id 的 image_url，如果没有则用第一个 image_url
        val imageUrl = unkownImage?.image_url
            ?: viewModel.findMyDeviceEntity?.found_images?.firstOrNull()?.image_url

        // 读取当前 product_id 的 jsonFile
        val tempJsonFile = unkownImage?.jsonFile

        // Remote content is used when there is a non-blank URL or a JSON file; otherwise the image
        // comes from the local product cache.
        if (!imageUrl.isNullOrBlank() || tempJsonFile != null) {
                // Types 2 and 3 replace the found row with the side images and a Lottie animation
                // from jsonFile, resolved for the current language code or "en"; type 3 repeats
                // 1000 times and type 2 plays once.
                if (type == 2 || type == 3) {
                    requireView().findViewById<LinearLayout>(R.id.ll_found).visibility =
                        View.GONE
                    requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchLeft).visibility =
                        View.VISIBLE
                    requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchRight).visibility =
                        View.VISIBLE
                    requireView().findViewById<LottieAnimationView>(R.id.lottie_search).apply {
                        visibility = View.VISIBLE
                        if (type == 3) repeatCount = 1000 else repeatCount = 0
                        // When the matched entry has no jsonFile, a null URL is passed here.
                        setAnimationFromUrl(
                            tempJsonFile?.toMediaContent(
                                CommonEventDisposeUtils.languageInterface?.getLanguageCode()
                                    ?: "en"
                            )?.URL
                        )
                    }
                    requireView().findViewById<LottieAnimationView>(R.id.lottie_search)
                        .playAnimation()
                } else {
                    // Any other type hides the side images, fixes the centre image at 150 by 100
                    // dp, and loads imageUrl into it with Glide.
                    requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img_left).visibility =
                        View.GONE
                    requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img_right).visibility =
                        View.GONE

                    requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img)
                        .apply {
                            setWidthAndHeight(
                                DensityUtils.dp2px(150),
                                DensityUtils.dp2px(100)
                            )
                        }


                    Glide.with(
                        requireContext()
                    ).load(imageUrl)
                        .into(requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img))

                }
            } else {
                //本地缓存里取
                val localImage =
                    context?.readProductPropertyFromLocal(viewModel.device.osProductId)
                // The cached product property is keyed by osProductId; when it is missing, no
                // image is loaded and the layout's default stays.
                if (localImage != null) {
                    Glide.with(
                        requireContext()
                    ).load(
                        localImage.productImage
                    )
                        .into(requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img))
                }
            }





        // 开始动画
        if (requireView().findViewById<LinearLayout>(R.id.ll_found).visibility == View.VISIBLE) {
            startFoundAnimation()
        }
    }

    /**
     * Moves rl_found horizontally from +10 to -10 px in 100 ms steps; with repeatCount 1000, it
     * plays 1001 times, about 100 seconds of shaking.
     */
    private fun startFoundAnimation() {
        var ta = TranslateAnimation(10f, -10f, 0f, 0f).apply {
            duration = 100
            repeatCount = 1000
            interpolator = LinearInterpolator()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_found).startAnimation(ta)
    }

    /**
     * Every exit path comes here: toolbar back, Done, dialog cancel, the pop-up's "ok" and a
     * Disconnecting render. It stops the device first, then pops back to the device list when
     * still connected, or pops a single entry otherwise.
     */
    override fun onBackPressed() {
        viewModel.stopDevice()

        val ble = BleManager.getInstance()
        if (ble.isConnected(viewModel.device.mac)) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        // The dialogs are dismissed before the view is torn down so that an open dialog does not
        // outlive it.
        bluetoothRequiredDialog.dismiss()
        retryScanDialog.dismiss()
        super.onDestroyView()
    }

    private fun setListeners() {
        // The toolbar title is the UI text for the functionNameKey from the navigation args.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        // Done leaves the screen the same way as the back button.
        requireView().findViewById<Button>(R.id.tv_done).setSafeOnClickListener {
            onBackPressed()

        }
    }

    /**
     * Sets up data observers for this fragment.
     */
    private fun setObservers() {
        // Only the DeviceReady branch and the else branch call render; Charging, ConnectedNeedOTA
        // and Disconnected skip it, so the Bluetooth and retry dialogs are not updated for those
        // states.
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            when {
                state.connectionState == ConnectionState.Charging -> {
                    val title = getString(R.string.Alert)
                    val desc = getString(R.string.device_charging_desc)
                    showMessage(title, desc)
                }

                // ConnectedNeedOTA is matched with "is" because it is checked as a type, whereas
                // the other states are compared with ==.
                state.connectionState is ConnectionState.ConnectedNeedOTA -> {
                    checkFirmwareVersionAndBatteryLevel()
                }

                // DeviceReady is rendered from the view model's scope.
                state.connectionState == ConnectionState.DeviceReady -> {
                    // viewModelScope dispatches on the main thread, so render still runs on the UI
                    // thread; render then sets isFound and fires navigateConnectDevicesEvent.
                    viewModel.viewModelScope.launch {
                        render(state)
                    }

                }

                // While the OTA status dialog is visible, the disconnect is passed to it and the
                // observer returns early, so the connection-lost message is skipped during an
                // update.
                state.connectionState == ConnectionState.Disconnected -> {
                    autoOtaNewInstance?.let {
                        if (it.isVisible) {
                            it.disconnect()
                            return@observe
                        }
                    }
                    if (isFound) {
                        val title = getString(R.string.error_device_disconnected)
                        val desc = getString(R.string.connection_losst)
                        showMessage(title, desc)
                    }

                }

                else -> {
                    render(state)
                }
            }
        })

        // This event arrives after foundMyDevice has read the usage log. Devices with
        // canRecoverableTreatmentType2 check first for an unfinished treatment, and all others go
        // straight to the found screen.
        viewModel.readUsageLogEvent.observe(viewLifecycleOwner, {
            if (viewModel.device.canRecoverableTreatmentType2()) {
                checkTreatmentStatus()
            } else {
                setFoundAndStartFindMyAction()
            }
        })

        // render fires this with setValue(null) on DeviceReady; the value is ignored, and any
        // emission starts the usage-log read.
        viewModel.navigateConnectDevicesEvent.observe(viewLifecycleOwner) {
            foundMyDevice()
        }
    }

    /**
     * The found layout is filled before the view model starts the find action.
     */
    private fun setFoundAndStartFindMyAction() {
        setFound()
        viewModel.startFindMyAction()
    }

    /**
     * Reads the device's treatment bytes as hex. A reply that is blank or starts with "0000" is
     * treated as no treatment, and so is a failed read or a parse that returns null. A parsed bean
     * with a non-zero currentState asks whether to continue; every other case falls through to the
     * found screen.
     */
    private fun checkTreatmentStatus() {
        viewModel.viewModelScope.launch {
            val readTreatmentData = viewModel.readTreatment()
            if (readTreatmentData is BaseResult.Success) {
                val readTreatmentDataHex = (readTreatmentData.value as ByteArray).joinToHexadecimalString()
                Log.d("TreatmentStatus", readTreatmentDataHex)
                if (!readTreatmentDataHex.startsWith("0000") && !readTreatmentDataHex.isBlank()) {
                    val bean = FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(
                        requireContext(),
                        viewModel.device,
                        readTreatmentDataHex
                    )
                    if (bean != null) {
                        val currentState = if (viewModel.device.canRecoverableTreatmentType2()) {
                            bean.currentState
                        } else {
                            0
                        }
                        if (currentState != 0) {
                            showAskContinueTreatmentDialog(this@FindMyDeviceFragment, bean)
                        } else {
                            setFoundAndStartFindMyAction()
                        }
                        // Returning here keeps the trailing fallback from calling
                        // setFoundAndStartFindMyAction a second time.
                        return@launch
                    }
                }
            }
            setFoundAndStartFindMyAction()
        }
    }

    /**
     * Navigates to the common advanced screen for the first filtered local function whose page
     * index is a progress-display type, passing the device and the treatment flag. When there is
     * no context or no such function, or when anything throws, it shows the found screen instead.
     */
    private fun actionToGlobalCommonAdvancedFragment(bean: FaqTreatmentStatusBean) {
        try {
            var isNavigate = false
            context?.let { ctx ->
                val list = ctx.readProductFunctionsListFromLocal(viewModel.device.osProductId)
                val recoverFunction = list
                    ?.let { filterFunctions(it) }
                    ?.firstOrNull { function ->
                        FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(function.targetPageIndexAndroid)
                    }
                if (recoverFunction != null) {
                    // treatmentFlag is passed as a string in CommonNavArgs.specialMark, so a null flag
                    // passes null.
                    val dataStr = bean.treatmentFlag?.toString()
                    navigate(
                        R.id.action_findMyDeviceNewFragment_to_common_advanced_graph,
                        bundleOf(
                            "device" to viewModel.device,
                            "commonArgs" to CommonNavArgs(
                                functionNameKey = recoverFunction?.functionNameKey,
                                targetIndex = recoverFunction?.targetPageIndexAndroid,
                                specialMark = dataStr,
                                source = "device index",
                            )
                        )
                    )
                    isNavigate=true
                }


            }
            // isNavigate stays false when context is null or no matching function exists.
            if (!isNavigate) {
                setFoundAndStartFindMyAction()
            }
        } catch (e: Exception) {
            // Any exception, including one from navigate, is logged and the screen falls back to
            // the found state.
            Log.d("totalTime", "$e")
            setFoundAndStartFindMyAction()
        }
    }

    /**
     * Hides the main content and shows a pop-up that cannot be cancelled and asks whether to
     * continue the treatment. Its two buttons are tagged "treatment_continue_confirm" and
     * "treatment_continue_cancel", the strings the click handler matches on, and it may carry a
     * custom treatment view.
     */
    private fun showAskContinueTreatmentDialog(
        thisFragment: FindMyDeviceFragment,
        bean: FaqTreatmentStatusBean
    ) {
        // Both values are passed on as strings and parsed back to doubles in setViewByTreatment
        // for the progress bar.
        val duration = bean.duration.toString()
        val totalTime = bean.totalTime.toString()
        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.INVISIBLE

        val fragment = PopUpFragment.newInstance { fragment, settings ->
            showAskContinueTreatmentDialogProModeDialogClick(
                thisFragment,
                bean,
                fragment,
                settings
            )
        }.apply {
            line = false
            message = thisFragment.getString(R.string.treatment_continue_title)

            setupTreatmentContinueDialogView(this, duration, totalTime, bean.treatmentFlag?.toString())

            addButton1(
                "treatment_continue_confirm",
                thisFragment.getString(R.string.treatment_continue_confirm),
                R.color.color_ffffff,
                R.color.color_323F49
            )

            addButton2(
                "treatment_continue_cancel",
                thisFragment.getString(R.string.treatment_continue_cancel),
                R.color.color_425563,
                com.dorrefen.foreoasianapp.appresourcelib.R.color.color_EFF2F3
            )

            setCancelable(false)
        }

        fragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Confirm on type-2 devices navigates to the advanced screen; otherwise it loads all functions
     * before showing the found screen. Cancel does the reverse: type-2 devices load all functions
     * first, and other devices go straight to the found screen. The dialog is dismissed for any
     * tag, including unknown ones.
     */
    private fun showAskContinueTreatmentDialogProModeDialogClick(
        fragment: FindMyDeviceFragment,
        bean: FaqTreatmentStatusBean,
        fragment1: DialogFragment,
        settings: String,
    ) {
        when (settings) {
            "treatment_continue_confirm" -> {
                if (fragment.viewModel.device.canRecoverableTreatmentType2()) {
                    fragment.actionToGlobalCommonAdvancedFragment(bean)
                } else {
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.allFunctions()
                        fragment.setFoundAndStartFindMyAction()
                    }
                }
            }

            "treatment_continue_cancel" -> {
                if (fragment.viewModel.device.canRecoverableTreatmentType2()) {
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.allFunctions()
                        fragment.setFoundAndStartFindMyAction()
                    }
                } else {
                    fragment.setFoundAndStartFindMyAction()
                }
            }
        }
        fragment1.dismissAllowingStateLoss()
    }

    /**
     * Adds a treatment preview only when the matching progress function has native page type "1".
     * Each resource keyed "data" or "treatments" is parsed as treatment JSON, and the treatment is
     * chosen by modeFlag. The first choice is the device's flag, then the flag stored in
     * preferences under the MAC plus a suffix. With no match, no view is added, and two matching
     * keys can add two views.
     */
    private fun setupTreatmentContinueDialogView(
        fragment: PopUpFragment,
        duration: String,
        totalTime: String,
        treatmentFlag: String? = null
    ) {
        context?.let { ctx ->
            val list = ctx.readProductFunctionsListFromLocal(viewModel.device.osProductId)
            val recoverFunction = list
                ?.let { filterFunctions(it) }
                ?.firstOrNull { function ->
                    FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(function.targetPageIndexAndroid)
                }
            if (recoverFunction?.targetPageTypeNative == "1") {
                recoverFunction?.targetPageResources?.forEach { pattern ->
                    if (pattern.key == "data" || pattern.key == "treatments") {
                        val data = pattern.value
                        if (viewModel.device.canRecoverableTreatmentType2()) {
                            val treatmentInfo = GsonUtil.jsonToBean(
                                data,
                                CommonTreatmentActionData2::class.java
                            )
                            //提前过滤
                            val filter = treatmentInfo?.treatments?.find { treatment ->
                                treatment.modeFlag.toString() == treatmentFlag
                            }
                            if (filter != null) {
                                setViewByTreatment(fragment, duration, totalTime, filter)
                            } else {
                                //找
                                val sp = CommonPreferencesUtil.getString(viewModel.device.mac + "faq_301_last_treatment_flag")

                                val filter2 =
                                    treatmentInfo?.treatments?.find { treatment ->
                                        treatment.modeFlag.toString() == sp
                                    }
                                if (filter2 != null) {
                                    setViewByTreatment(
                                        fragment,
                                        duration,
                                        totalTime,
                                        filter2
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds one treatment row with an image, a translated title, a progress bar, a duration with
     * the number in bold and LED colour dots, and adds it to the pop-up as a custom view.
     */
    private fun setViewByTreatment(
        fragment: PopUpFragment,
        duration: String,
        totalTime: String,
        it: Treatment
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.layout_dialog_faq_treatment_continue_now_view,
            null
        )
        Glide.with(view.context).load(it.image).into(view.findViewById<ImageView>(R.id.ivImage))
        view.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.list_item_text_title)
            .text = CommonEventDisposeUtils.languageInterface?.getText(
            it.titleKey ?: ""
        )
        view.findViewById<ProgressBar>(R.id.progressBar)
            .apply {
                // Progress is duration over totalTime, times 100, truncated; for example, 90 and
                // 120 give 75. ProgressBar keeps the value within its range.
                progress =
                    ((duration.toDouble() / totalTime.toDouble()) * 100).toInt()
            }
        // time is divided by 60 and formatted with two decimals, and a null time counts as 0.
        val timeString =
            String.format("%.2f", ((it.time ?: 0) / 60.00))
        // String.format follows the default locale, so the separator may be "." or ",".
        var index = timeString.indexOfFirst { it == '.' || it == ',' }
        // Only the first decimal is kept, and it is dropped when it is 0. For example, 90 gives
        // "1.50" and then "1.5"; 120 gives "2.00" and then "2"; 100 gives "1.67" and then "1.6",
        // which truncates instead of rounding.
        val resultString = if (index != -1) {
            val substring = timeString.substring(index + 1, index + 2)
            if ("0".equals(substring, true)) {
                timeString.substring(0, index)
            } else {
                timeString.substring(0, index + 2)
            }
        } else {
            timeString
        }

        // The global build type uses a different duration string resource, and both take
        // resultString as their format argument.
        val string =
            view.context.getString(
                if (CommonLibConfig.isGlobalType())
                    R.string.bear_treatments_duration_android
                else
                    R.string.faq_treatments_duration, resultString
            )
        val stringAllBuilder: Spannable =
            SpannableString(string)
        // The first occurrence of resultString in the formatted text is made bold.
        stringAllBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            string.indexOf(resultString),
            string.indexOf(resultString) + resultString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.list_item_text_duration)
            .text = stringAllBuilder

        // A null colour list hides the LED row entirely; a non-null list shows it and adds one dot
        // per non-null entry.
        val colors = it.color
        if (colors != null) {
            addColorChildView(view, colors)
        } else {
            view.findViewById<LinearLayout>(R.id.llLedColor).visibility = View.GONE
        }
        fragment.addCustomView(view)
    }

    /**
     * For each non-null colour string, it adds a 10 by 10 dp ImageView with a 10 dp right margin
     * and a rounded GradientDrawable background to llColorPlaceholder. Each string must be in a
     * form Color.parseColor accepts, such as "#RRGGBB", or parsing throws.
     */
    private fun addColorChildView(view: View, list: List<String?>) {
        view.findViewById<LinearLayout>(R.id.llLedColor).visibility = View.VISIBLE
        val values = list
        for (i in 0 until values.size) {
            val itemColor = values[i]
            if (itemColor != null) {
                val cardView = GradientDrawable()
                cardView.shape = GradientDrawable.RECTANGLE
                cardView.gradientType = GradientDrawable.RECTANGLE
                cardView.cornerRadius =
                    60f // 拐角 ，单位：像素px，如要修改成dp，可以用工具类DensityUtils转换
                val oneImageView = ImageView(view.context)
                val params = LinearLayout.LayoutParams(
                    DensityUtils.dp2px(10),
                    DensityUtils.dp2px(10)
                )
                oneImageView.layoutParams = params
                oneImageView.setMargin(0, 0, DensityUtils.dp2px(10), 0)
                oneImageView.background = cardView
                // The colour is set after the drawable is attached; it still shows because the
                // view holds this same drawable object.
                cardView.setColor(Color.parseColor(itemColor))
                view.findViewById<LinearLayout>(R.id.llColorPlaceholder)
                    .addView(oneImageView)
            }
        }
    }

    /**
     * Set by startOtaActionView; the Disconnected branch forwards disconnects to it while it is
     * visible.
     */
    var autoOtaNewInstance: GlobalOtaStatusFragment? = null

    /**
     * Shows the plain OTA dialog for the device. Confirm opens the OTA status dialog, and cancel
     * disconnects every device and leaves the screen.
     */
    internal fun showDeviceOtaFragment() {
        val fragment =
            GlobalDeviceOtaFragment.newInstance(0, viewModel.device, true)
        fragment.show(childFragmentManager, "DeviceOtaFragment")
        // The listener is set after show; show commits its transaction asynchronously, so the
        // listener is in place before the dialog can be clicked.
        fragment.setOnConfirmListener(object : GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    /**
     * Opens the OTA status dialog with the "FindDevice" source; whenever its status listener
     * fires, all devices are disconnected and the screen is left.
     */
    internal fun startOtaActionView() {
        autoOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance("FindDevice", viewModel.device)
        autoOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        autoOtaNewInstance?.setOtaStatusListener {
            popBackDisConnectDevice()
        }
    }

    /**
     * Disconnects every device, clears the stored BLE device list, and only then pops the back
     * stack.
     */
    private fun popBackDisConnectDevice() {
        viewModel.disConnectAllDevices()
        viewModel.clearAllBleDevices()
        popBackStack()
    }

    /**
     * Starts the usage-log read with false; the result comes back through readUsageLogEvent, which
     * decides between the treatment check and the found screen.
     */
    private fun foundMyDevice() {
        viewModel.readUsageLog(this.viewModel.device, false)
        Log.d("test", "foundMyDevice  startFindMyAction")
    }

    /**
     * Renders the UI based on the ViewState given.
     */
    internal fun render(viewState: ConnectionViewState) {
        if (viewState.showBluetoothRequired) {
            bluetoothRequiredDialog.show()
        } else {
            bluetoothRequiredDialog.hide()
        }
        Log.d(
            "test",
            "DeviceReady" + viewState.connectionState
        )
        when (viewState.connectionState) {
            is ConnectionState.DeviceReady -> {
                Log.d("test", "DeviceReady")
                isFound = true
                // setValue must run on the main thread, which holds here because render runs on
                // the UI thread.
                viewModel.navigateConnectDevicesEvent.setValue(null)
            }
            is ConnectionState.Disconnecting -> {
                // A Disconnecting state leaves the screen through the normal back path, which also
                // stops the device.
                onBackPressed()
            }
            else -> {}
        }

        if (viewState.showRetryOption) {
            retryScanDialog.show()
        } else {
            retryScanDialog.hide()
        }
    }


    /**
     * Sends intent to system to request to enable Bluetooth.
     */
    private fun sendEnableBluetoothIntent() {
        // The user's answer comes back to onActivityResult under ENABLE_BT_REQUEST_CODE.
        val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBluetoothIntent, ENABLE_BT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this fragment's request code is handled: RESULT_OK reports Bluetooth as enabled,
        // and any other result, such as a refusal, reports it as not enabled.
        if (requestCode == ENABLE_BT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.bluetoothEnabled()
            } else {
                viewModel.bluetoothNotEnabled()
            }
        }
    }

    /**
     * Creates dialog to be shown to the user when required bluetooth functionality is not yet enabled.
     */
    private fun createBluetoothRequiredDialog(): AlertDialog {
        // The positive button asks the system to turn Bluetooth on; cancelling with back or a tap
        // outside leaves the screen.
        return MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_shape_loading,
                    null
                )
            )
            .setTitle(R.string.find_device_bl_required_dialog_title)
            .setMessage(R.string.find_device_bl_required_dialog_message)
            .setPositiveButton(
                R.string.find_device_bl_required_dialog_enable
            ) { _, _ -> sendEnableBluetoothIntent() }
            .setOnCancelListener { onBackPressed() }
            .setCancelable(true)
            .create()
    }

    /**
     * Creates dialog for to be shown to the user as prompt to retry scanning for bluetooth devices.
     */
    private fun createRetryScanDialog(): AlertDialog {
        // The positive button asks the view model to scan again; cancelling leaves the screen.
        return MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_shape_loading,
                    null
                )
            )
            .setTitle(R.string.find_device_bl_retry_dialog_title)
            .setMessage(R.string.find_device_bl_retry_dialog_message)
            .setPositiveButton(R.string.find_device_bl_retry_dialog_retry) { _, _ -> viewModel.retryScanSelected() }
            .setOnCancelListener { onBackPressed() }
            .setCancelable(true)
            .create()
    }


    /**
     * Each call builds a fresh pop-up that cannot be cancelled; its button is handled by
     * onDialogButtonClick, which acts only on the "ok" tag.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.setCancelable(false)
        popUpFragment.dialogBasic(
            title,
            message,
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * compareTo returns 0 only for equal strings, so only "ok" disconnects, dismisses and leaves
     * the screen, and any other tag leaves the dialog open.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            viewModel.disconnectDevice()
            dialog.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the Bluetooth enable request.
         */
        private const val ENABLE_BT_REQUEST_CODE = 1
    }

    /**
     * Check if device is able to be upgraded
     *      - Checks if firmware is outdated
     *      - Checks battery level
     *
     * Progress loading is shown until the process to check if firmware is upgradeable has completed.
     */
    private fun checkFirmwareVersionAndBatteryLevel() {
        // runOnUiThread runs the block at once when already on the main thread, and nothing is
        // shown when the fragment has no activity.
        activity?.runOnUiThread {
            showFullScreenLoading()
        }

        // The callback hides the loading first; a non-null first value in the result pair means a
        // newer firmware and opens the OTA dialog.
        viewModel.checkDeviceFirmwareVersionAndBatteryLevel(
            viewModel.device
        ) {
            // if newFirmware, dialog should be shown
            hideFullScreenLoading()

            if (it?.first != null) {
                showOtaFragment()
            } else {
                // With no newer firmware, posting DeviceReady sends the fragment back through the
                // view state observer, whose DeviceReady branch renders it.
                viewModel.viewState.mutatePost { copy(connectionState = ConnectionState.DeviceReady) }
            }

        }
    }

    private fun showOtaFragment() {
        // Any earlier firmware dialog still attached is dismissed, so repeated ConnectedNeedOTA
        // states do not stack dialogs.
        if (this.mGlobalDeviceTelinkOtaFragment != null && this.mGlobalDeviceTelinkOtaFragment!!.isAdded) {
            this.mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        // Runs on the main thread because the dialog is shown from this coroutine; when no upgrade
        // log is returned, canUpgrade is passed as 0 and the release notes as null.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val upgradeLog = viewModel.getDeviceFirmwareUpgradeLog(viewModel.device.mac.toString())
            this@FindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment =
                GlobalDeviceTelinkOtaFragment.newInstance(
                    upgradeLog?.canUpgrade ?: 0,
                    viewModel.device,
                    upgradeLog?.releaseNotes,
                    false
                )
            this@FindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
            // Confirm opens the OTA status dialog, and cancel disconnects every device and leaves
            // the screen, the same as in showDeviceOtaFragment.
            this@FindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(
                object : GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                    override fun onClickConfirm() {
                        startOtaActionView()
                    }

                    override fun onClickCancel() {
                        popBackDisConnectDevice()
                    }
                }
            )
        }
    }

}
