/*
 * Drives a find-my-device screen: it connects to the Bluetooth device passed in the arguments,
 * switches the screen between searching and found layouts, and, for devices that can resume an
 * interrupted treatment, offers to continue it before the find action starts. Connection states
 * arrive from the ViewModel's viewState and are sorted in setObservers. The ready state runs
 * render, which sets isFound and fires navigateConnectDevicesEvent; that observer reads the usage
 * log, and its result leads to checkFaq23TreatmentStatus or straight to
 * setFoundAndStartFindMyAction. A state that needs a firmware update first runs a firmware and
 * battery check, which either shows an update dialog or posts the ready state back into viewState.
 * onBackPressed is the common exit, and it stops the device before popping the back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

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
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setWidthAndHeight
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.CommonResizableImageView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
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
 * Expects the arguments to carry a Serializable Device under "device" next to the
 * FindMyDeviceFragmentArgs fields; without it the screen only shows an error popup.
 */
class FindMyDeviceFragment : BaseFragment() {

    /**
     * Set in onViewCreated before any other method reads it; every handler, dialog callback and
     * coroutine in this class goes through this instance.
     */
    internal lateinit var viewModel: FindMyDeviceViewModel
    /**
     * Built once at construction with onDialogButtonClick as its button handler, then replaced by
     * a fresh instance on every showMessage call, so it always holds the most recent basic message
     * popup.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * Copy of the argument device, read only to test isFAQ2Series when a Disconnected state
     * arrives; the rest of the code reads viewModel.device instead.
     */
    private var mDevice: Device? = null
    /**
     * Becomes true once render sees DeviceReady and is never reset in this class; a later
     * Disconnected state can show the connection-lost popup only after it is set, so a drop before
     * the device was found stays silent.
     */
    internal var isFound = false
    internal val args: FindMyDeviceFragmentArgs by navArgs()

    companion object {
        // Ties the Bluetooth enable request in sendEnableBluetoothIntent to its answer in
        // onActivityResult.
        private const val ENABLE_BT_REQUEST_CODE: Int = 1
    }

    /**
     * Both dialogs are created once per view in onViewCreated, then only shown or hidden by
     * render; onDestroyView dismisses them so they do not outlive the view.
     */
    private lateinit var bluetoothRequiredDialog: AlertDialog
    private lateinit var retryScanDialog: AlertDialog

    override fun initLayoutResId(): Int {
        return R.layout.faq_fragment_find_faq_device
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialogs are built first because they need requireContext and must exist before any
        // observer can call render.
        bluetoothRequiredDialog = createBluetoothRequiredDialog()
        retryScanDialog = createRetryScanDialog()

        setHandleBackPressedEnable(true)
        // Scoped to this fragment, so the ViewModel and its viewModelScope outlive the view;
        // coroutines started in that scope later have to check the view themselves.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            FindMyDeviceViewModel::class.java
        )
        // A missing key or a value of another type gives null, which takes the error branch below
        // without initializing the ViewModel.
        val mDevice = arguments?.getSerializable("device") as? Device

        mDevice?.let {
            this.mDevice = it
            // init must run before setUI, setListeners and setObservers, because all of them read
            // viewModel.device.
            viewModel.init(
                it,
                args.actionType,
                args.actionData
            )
            setUI()
            setListeners()
            setObservers()

            it.mac.let { s ->
                if (!s.isNullOrEmpty()) {
                    // A null or empty MAC skips the connection attempt, and the screen stays in
                    // its searching layout.
                    viewModel.viewModelScope.launch {
                        viewModel.connectDevice(args.functionNameKey)
                    }
                }
            }

            Log.d("viewModel", "connectDevice")
        } ?: run {
            // OK on this popup runs onDialogButtonClick, which disconnects and leaves the screen.
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_an_issue_with_device)
            )
        }


    }

    /**
     * Common exit for the toolbar arrow, the done button, dialog cancels, the Disconnecting state
     * and popup OK. While the link is still up it returns to globalAllDevicesFragment and keeps
     * that destination, since inclusive is false; otherwise it pops only this screen.
     */
    override fun onBackPressed() {
        viewModel.stopDevice()
        if (BleManager.getInstance().isConnected(viewModel.device.mac)) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        bluetoothRequiredDialog.dismiss()
        retryScanDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Chooses the arrow and phone icons for the two app variants, then arms a one-shot five second
     * check. If the device is still not connected by then, the screen switches to its not-found
     * text.
     */
    private fun setUI() {
        if (CommonLibConfig.isGlobalType()) {
            val searchIV = requireView().findViewById<ImageView>(R.id.iv_found_arrow)
            searchIV.setImageResource(R.drawable.send_icon_black)
            val foundIphoneIV = requireView().findViewById<CommonResizableImageView>(R.id.iv_found_iphone)
            foundIphoneIV.setImageResource(R.drawable.icon_found_iphone_black)
        } else {
            val searchIV = requireView().findViewById<ImageView>(R.id.iv_found_arrow)
            searchIV.setImageResource(R.drawable.send_icon)
            val foundIphoneIV = requireView().findViewById<CommonResizableImageView>(R.id.iv_found_iphone)
            foundIphoneIV.setImageResource(R.drawable.icon_found_iphone)
        }

        viewModel.viewModelScope.launch {
            delay(5000)
            // viewModelScope is not tied to the view, so the null check keeps setNotFound from
            // calling requireView after the view is destroyed.
            if (view != null && !BleManager.getInstance().isConnected(viewModel.device.mac)) {
                setNotFound()
            }
        }
    }

    /**
     * Shows the searching title with the out-of-reach instruction. The done button becomes
     * INVISIBLE rather than GONE, so it still takes up its space in the layout.
     */
    private fun setNotFound() {

        requireView().findViewById<TextView>(R.id.tv_title).text =
            context?.getString(R.string.searching_device)
        requireView().findViewById<TextView>(R.id.tv_desc).text =
            context?.getString(
                R.string.find_my_device_instruction_out_of_reach_new,
                viewModel.device.showName?.trim()?.toString()
            )
        requireView().findViewById<TextView>(R.id.tv_mid).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_done).visibility = View.INVISIBLE
    }

    /**
     * Switches the screen to its found layout in this order: title and description, then the
     * device picture or animation, then either the Faq202 override or the shaking found animation.
     * It is reached only through setFoundAndStartFindMyAction.
     */
    private fun setFound() {
        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE

        //title
        val foundTitle = viewModel.findMyDeviceEntity?.found_title
        // Server text wins over the bundled strings. The key is resolved through the language
        // interface, and every _DeviceName_ placeholder is filled with showName, else name, else
        // an empty string.
        if (!foundTitle.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_title).text =
                (CommonEventDisposeUtils.languageInterface
                    ?.getText(foundTitle) ?: "")
                    .replace(
                        "_DeviceName_",
                        viewModel.device.showName ?: viewModel.device.name ?: ""
                    )
        } else {
            requireView().findViewById<TextView>(R.id.tv_title).text =
                context?.getString(
                    R.string.find_my_device_status_connected_faq,
                    viewModel.device.showName?.trim()?.toString()
                )
        }
        //desc
        val foundDesc = viewModel.findMyDeviceEntity?.found_desc
        // Same lookup as the title. Without server text, FAQ2 series devices get a fixed
        // instruction and other devices get one that names the device.
        if (!foundDesc.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_desc).text =
                (CommonEventDisposeUtils.languageInterface
                    ?.getText(foundDesc) ?: "")
                    .replace(
                        "_DeviceName_",
                        viewModel.device.showName ?: viewModel.device.name ?: ""
                    )
        } else {
            if (viewModel.device.isFAQ2Series()) {
                requireView().findViewById<TextView>(R.id.tv_desc).text =
                    context?.getString(R.string.find_my_device_instruction_connected_new_faq202)
            } else {
                requireView().findViewById<TextView>(R.id.tv_desc).text =
                    context?.getString(
                        R.string.find_my_device_instruction_connected_faq,
                        viewModel.device.showName?.trim()?.toString()
                    )
            }
        }


        // The search animation is hidden here and shown again below only for animated image types
        // or for Faq202.
        requireView().findViewById<LottieAnimationView>(R.id.lottie_search).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_found).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_found_arrow).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tv_mid).visibility = View.GONE
        requireView().findViewById<Button>(R.id.tv_done).visibility = View.VISIBLE


        // With an entity, the image record is the one whose product_id matches the argument
        // device's osProductId. The URL falls back to the first record, but the animation type and
        // JSON file come only from the matched record, so an unmatched product never gets an
        // animation.
        viewModel.findMyDeviceEntity?.let { findMyDeviceEntity ->
            val photoData = findMyDeviceEntity.found_images?.firstOrNull {
                it.product_id == args.device.osProductId
            }
            val animated_type = photoData?.type
            val imageUrl = photoData?.image_url ?: findMyDeviceEntity.found_images?.firstOrNull()?.image_url
            val jsonFile = photoData?.jsonFile
            // 首先检查 imageUrl 或 jsonFile 是否至少有一个存在
            if (!imageUrl.isNullOrBlank() || jsonFile != null) {
                // Types 2 and 3 replace the ll_found picture with the side images and a Lottie
                // animation loaded from the JSON file's URL for the current language code,
                // defaulting to en; type 3 repeats 1000 times and type 2 plays once. Any other
                // type, null included, loads imageUrl into a 150 by 100 dp image.
                when (animated_type) {
                    2, 3 -> {
                        requireView().findViewById<LinearLayout>(R.id.ll_found).visibility = View.GONE
                        requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchLeft).visibility = View.VISIBLE
                        requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchRight).visibility = View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.lottie_search).apply {
                            visibility = View.VISIBLE
                            repeatCount = if (animated_type == 3) 1000 else 0

                            setAnimationFromUrl(jsonFile?.toMediaContent(
                                CommonEventDisposeUtils.languageInterface?.getLanguageCode()
                                    ?: "en"
                            )?.URL)
                            playAnimation()
                        }

                    }
                    else -> {
                        requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img_left).visibility = View.GONE
                        requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img_right).visibility = View.GONE
                        val imageView = requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img)
                        imageView.setWidthAndHeight(DensityUtils.dp2px(150), DensityUtils.dp2px(100))
                        Glide.with(requireContext()).load(imageUrl).into(imageView)
                    }
                }
            } else {
                // With neither an image URL nor a JSON file, the locally stored product image for
                // this product id is used, if there is one.
                context?.let {
                    it.readProductPropertyFromLocal(viewModel.device.osProductId)?.let {
                        Glide.with(requireContext()).load(it.productImage)
                            .into(requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img))
                    }
                }
            }
        } ?: run {

            // With no entity at all, four product ids map to bundled pictures and any other id
            // uses the locally stored product image. When neither exists, the image view keeps its
            // layout default.
            when (viewModel.device.osProductId) {
                "F0037" -> R.drawable.found_device_101_f0037
                "F0044" -> R.drawable.found_device_102_f0044
                "F005B" -> R.drawable.found_device_103_f005b
                "F0112" -> R.drawable.found_device_102_f0112
                else -> null
            }?.let {
                requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img)
                    .setImageResource(it)
            } ?: run {
                context?.let {
                    it.readProductPropertyFromLocal(viewModel.device.osProductId)?.let {
                        Glide.with(requireContext()).load(it.productImage)
                            .into(requireView().findViewById<CommonResizableImageView>(R.id.iv_device_img))
                    }
                }
            }
        }



        // Runs after the image choice and overrides it for Faq202: a fixed description, the side
        // images, and the bundled face_green_light.json animation played once.
        if (viewModel.device.deviceType == DeviceType.Faq202) {
            requireView().findViewById<TextView>(R.id.tv_desc).text =
                context?.getString(R.string.find_my_device_instruction_connected_new_faq202)
            requireView().findViewById<LinearLayout>(R.id.ll_found).visibility = View.GONE
            requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchLeft).visibility =
                View.VISIBLE
            requireView().findViewById<CommonResizableImageView>(R.id.lottie_searchRight).visibility =
                View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.lottie_search).visibility =
                View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.lottie_search)
                .setAnimation("face_green_light.json")
            requireView().findViewById<LottieAnimationView>(R.id.lottie_search).repeatCount = 0
            requireView().findViewById<LottieAnimationView>(R.id.lottie_search).playAnimation()
        } else if (requireView().findViewById<LinearLayout>(R.id.ll_found).visibility == View.VISIBLE) {
            startFoundAnimation()
        }
    }

    /**
     * Moves rl_found from 10 px right to 10 px left every 100 ms. The first run plus 1000 repeats
     * makes 1001 passes, about 100 seconds of shaking. The distances are raw pixels, not dp.
     */
    private fun startFoundAnimation() {
        val animation = TranslateAnimation(10f, -10f, 0f, 0f)
        animation.duration = 100
        animation.repeatCount = 1000
        animation.interpolator = LinearInterpolator()
        requireView().findViewById<RelativeLayout>(R.id.rl_found).startAnimation(animation)
    }

    /**
     * Both the toolbar arrow and the done button end in onBackPressed, so leaving this way always
     * stops the device first.
     */
    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
        requireView().findViewById<Button>(R.id.tv_done).setSafeOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Connection states go to the first matching when branch. Charging and Disconnected never
     * reach render, so in those states the Bluetooth and retry dialogs keep their previous
     * visibility.
     */
    private fun setObservers() {

        viewModel.viewState.observe(viewLifecycleOwner) {
            when {
                it.connectionState == ConnectionState.Charging -> {
                    showMessage(
                        getString(R.string.Alert),
                        getString(R.string.device_charging_desc)
                    )
                }

                it.connectionState is ConnectionState.ConnectedNeedOTA -> {
                    // The firmware check ends either in an update dialog or in a posted
                    // DeviceReady state that comes back through this observer.
                    checkFirmwareVersionAndBatteryLevel()
                }

                it.connectionState == ConnectionState.DeviceReady -> {
                    viewModel.viewModelScope.launch {
                        render(it)
                    }
                }

                it.connectionState == ConnectionState.Disconnected -> {
                    // While the OTA status dialog is visible, the disconnect is passed to it and
                    // no popup is shown. Otherwise only a device that was already found and is not
                    // FAQ2 series raises the connection-lost popup.
                    if (autoOtaNewInstance != null && autoOtaNewInstance?.isVisible() == true) {
                        autoOtaNewInstance?.disconnect()
                    } else if (isFound) {
                        if (mDevice != null && !mDevice!!.isFAQ2Series()) {
                            showMessage(
                                getString(R.string.error_device_disconnected),
                                getString(R.string.connection_losst)
                            )
                        }
                    }
                }

                else -> render(it)
            }
        }

        // Result of the usage log read started by foundMyDevice. Devices that can resume a
        // treatment are checked for one first; all others go straight to the found layout.
        viewModel.readUsageLogEvent.observe(viewLifecycleOwner) {
            if (viewModel.device.canRecoverableTreatment()) {
                checkFaq23TreatmentStatus()
            } else {
                setFoundAndStartFindMyAction()
            }
        }

        // render sets this event on DeviceReady; the observer ignores the value it carries.
        viewModel.navigateConnectDevicesEvent.observe(viewLifecycleOwner) {
            foundMyDevice()
        }
    }

    /**
     * Most branches of the treatment check end here. The layout is switched to found before the
     * ViewModel starts the find action.
     */
    private fun setFoundAndStartFindMyAction() {
        setFound()
        viewModel.startFindMyAction()
    }

    /**
     * Reads the saved treatment status from the device. A failed read, an empty hex string, a hex
     * string starting with 0000, or data the parser rejects all go straight to the found state.
     * Type1 devices are always offered to continue a parsed treatment, type2 devices only when
     * currentState is not 0, and any other device goes to found.
     */
    fun checkFaq23TreatmentStatus() {
        viewModel.viewModelScope.launch {
            val faq23TreatmentStatusTime = viewModel.readFaq23Treatment()

            if (faq23TreatmentStatusTime is BaseResult.Success) {
                // The reply bytes become one hex string, so the prefix checks and the parser work
                // on text.
                val faq23TreatmentBytes = (faq23TreatmentStatusTime.value as ByteArray).joinToHexadecimalString()
                Log.d("TreatmentStatus", faq23TreatmentBytes)
                when {
                    faq23TreatmentBytes.startsWith("0000") -> {
                        setFoundAndStartFindMyAction()
                    }

                    faq23TreatmentBytes.isBlank() -> {
                        setFoundAndStartFindMyAction()
                    }

                    else -> {
                        FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(requireContext(), viewModel.device, faq23TreatmentBytes)?.let {

                            if (viewModel.device.canRecoverableTreatmentType1()) {
                                showAskContinueTreatmentDialog(it)

                            } else if (viewModel.device.canRecoverableTreatmentType2()) {

                                if (it.currentState != 0) {
                                    showAskContinueTreatmentDialog(it)
                                } else {
                                    setFoundAndStartFindMyAction()
                                }

                            } else {
                                setFoundAndStartFindMyAction()
                            }
                        } ?: run {
                            setFoundAndStartFindMyAction()
                        }
                    }
                }

            } else {
                setFoundAndStartFindMyAction()
            }
        }
    }

    /**
     * Continues a type2 treatment by opening the common advanced graph for the first local product
     * function whose Android page index is a progress display type, with the treatment flag passed
     * as specialMark. A missing context or any exception falls back to the found state.
     */
    fun actionToGlobalCommonAdvancedFragment(bean: FaqTreatmentStatusBean) {
        try {
            context?.let { context ->
                val functions =
                    context.readProductFunctionsListFromLocal(viewModel.device.osProductId)

                val all = functions?.let { GlobalAllDevicesFragment.filterFunctions(it) }

                val isShowThisLightNew = all?.firstOrNull {
                    FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
                }

                isShowThisLightNew?.let { item ->

                    val json = item.targetPageResources?.firstOrNull {
                        it.key == "data" || it.key == "treatments"
                    }

                    navigate(
                        R.id.action_findMyDeviceFragment_to_common_advanced_graph,
                        bundleOf(
                            "device" to viewModel.device,
                            "commonArgs" to CommonNavArgs(
                                functionNameKey = item.functionNameKey,
                                targetIndex = item.targetPageIndexAndroid,
                                specialMark = bean.treatmentFlag?.toString(),
                                source = "device index"
                            )
                        )
                    )
                }

            } ?: run {
                setFoundAndStartFindMyAction()
            }
        } catch (e: Exception) {
            Log.d("totalTime", e.toString())
            setFoundAndStartFindMyAction()
        }
    }

    /**
     * Declared as an extension on this same class, so it reads the fragment's members directly. It
     * hides llContent so the found layout does not show behind the popup, then asks whether to
     * resume the treatment in bean. Confirm and cancel both dismiss the popup first and then
     * branch on the device's treatment type.
     */
    fun FindMyDeviceFragment.showAskContinueTreatmentDialog(bean: FaqTreatmentStatusBean) {
        // Both values travel on as strings, and the dialog card parses them back into numbers
        // later.
        val duration = bean.duration.toString()
        val totalTime = bean.totalTime.toString()

        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.INVISIBLE

        val popUpFragment = PopUpFragment.newInstance { fragment, viewId ->
            fragment.dismissAllowingStateLoss()
            if (viewId == "faq202_treatment_continue_confirm") {
                if (viewModel.device.canRecoverableTreatmentType1()) {
                    actionToLuna3TreatmentFragment(totalTime)
                } else if (viewModel.device.canRecoverableTreatmentType2()) {
                    actionToGlobalCommonAdvancedFragment(bean)
                } else {
                    // Devices of neither type await viewModel.allFunctions before switching to the
                    // found state.
                    viewModel.viewModelScope.launch {
                        viewModel.allFunctions()
                        setFoundAndStartFindMyAction()
                    }
                }

            } else if (viewId == "faq202_treatment_continue_cancel") {

                //直接调用startFindMyDevices  走预设模式
                if (viewModel.device.canRecoverableTreatmentType2()) {
                    // Type2 devices await allFunctions before switching to found; other devices
                    // switch at once.
                    viewModel.viewModelScope.launch {
                        viewModel.allFunctions()
                        setFoundAndStartFindMyAction()
                    }
                } else {
                    setFoundAndStartFindMyAction()
                }
            }
        }
        popUpFragment.line = false
        popUpFragment.message = getString(R.string.faq202_treatment_continue_title)
        // Adds the treatment card as a custom view before the buttons are added; no card is added
        // when no matching treatment is found.
        setupTreatmentContinueDialogView(
            popUpFragment,
            duration,
            totalTime,
            bean.treatmentFlag?.toString()
        )



        // Global builds pass two colour resources per button, the other variant passes one.
        if (CommonLibConfig.isGlobalType()) {
            popUpFragment.addButton1(
                "faq202_treatment_continue_confirm",
                getString(R.string.faq202_treatment_continue_confirm),
                R.color.color_ffffff,
                R.color.color_323F49
            )
            popUpFragment.addButton2(
                "faq202_treatment_continue_cancel",
                getString(R.string.faq202_treatment_continue_cancel),
                R.color.color_425563,
                com.dorrefen.foreoasianapp.appresourcelib.R.color.color_EFF2F3
            )
        } else {
            popUpFragment.addButton1(
                "faq202_treatment_continue_confirm",
                getString(R.string.faq202_treatment_continue_confirm),
                R.color.font_golden
            )
            popUpFragment.addButton2(
                "faq202_treatment_continue_cancel",
                getString(R.string.faq202_treatment_continue_cancel),
                R.color.color_777777
            )
        }


        // The popup is not cancelable, so back or an outside tap cannot close it; the user has to
        // choose confirm or cancel.
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Finds the same progress display function as the navigation methods and, for native pages
     * marked "1", reads every resource keyed data or treatments. return@forEach only skips to the
     * next resource, so a card can be added for each matching resource. Type1 data is parsed as
     * Luna3 treatments for the device's software version, and type2 data as
     * CommonTreatmentActionData2.
     */
    private fun FindMyDeviceFragment.setupTreatmentContinueDialogView(
        popUpFragment: PopUpFragment,
        duration: String,
        totalTime: String,
        treatmentFlag: String? = null
    ) {
        getContext()?.let { context ->
            val functions =
                context.readProductFunctionsListFromLocal(viewModel.device.osProductId)

            val all = functions?.let { GlobalAllDevicesFragment.filterFunctions(it) }

            val isShowThisLightNew = all?.firstOrNull {
                FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
            }

            isShowThisLightNew?.let { item ->
                if (item.targetPageTypeNative == "1") {
                    item.targetPageResources?.forEach { pageResource ->
                        if (pageResource.key == "data" || pageResource.key == "treatments") {

                            val json = pageResource.value
                            // Type1 match order: first the treatment whose titleKey equals the
                            // last treatment name stored under the MAC plus
                            // FAQ_202_LAST_TREATMENT_NAME, then the first one whose time equals
                            // totalTime. Example: totalTime "180" with no stored name picks a
                            // treatment with time 180.
                            if (viewModel.device.canRecoverableTreatmentType1()) {
                                val deviceTreatment =
                                    Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(
                                        json,
                                        viewModel.readSoftwareVersion(args.device)
                                    )
                                val treatmentName =
                                    CommonPreferencesUtil.getString(viewModel.device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME)

                                deviceTreatment?.let {
                                    it.luna3Treatments?.firstOrNull { it.titleKey == treatmentName }
                                        ?.let {
                                            return@forEach setViewByFaq200Treatment(
                                                popUpFragment,
                                                duration,
                                                totalTime,
                                                it
                                            )
                                        }
                                }

                                deviceTreatment?.luna3Treatments?.let {
                                    // totalTime has to be an integer string here, because toInt
                                    // rejects decimals.
                                    it.firstOrNull { it.time == totalTime.toInt() }?.let {
                                        return@forEach setViewByFaq200Treatment(
                                            popUpFragment,
                                            duration,
                                            totalTime,
                                            it
                                        )
                                    }
                                }
                            } else if (viewModel.device.canRecoverableTreatmentType2()) {

                                // Type2 match order: the treatment whose modeFlag text equals the
                                // flag read from the device, then the one matching the flag saved
                                // under the MAC plus faq_301_last_treatment_flag.
                                val data = GsonUtil.jsonToBean(
                                    json,
                                    CommonTreatmentActionData2::class.java
                                )

                                val treatments = data?.treatments?.firstOrNull {
                                    it.modeFlag.toString() == treatmentFlag
                                }
                                treatments?.let {
                                    setViewByFaq300Treatment(
                                        popUpFragment,
                                        duration,
                                        totalTime,
                                        it
                                    )
                                    return@forEach
                                }

                                val lastModePatterFlagKey =
                                    viewModel.device.mac + "faq_301_last_treatment_flag"
                                val uiModePatterFlag =
                                    CommonPreferencesUtil.getString(lastModePatterFlagKey)

                                data?.treatments?.firstOrNull {
                                    it.modeFlag.toString() == uiModePatterFlag
                                }?.let {
                                    setViewByFaq300Treatment(
                                        popUpFragment,
                                        duration,
                                        totalTime,
                                        it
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
     * Fills a freshly inflated treatment card from a Luna3Treatment and adds it to the dialog. The
     * progress bar shows duration as a percentage of totalTime, so duration 90 with totalTime 180
     * gives 50.
     */
    fun setViewByFaq200Treatment(
        dialog: PopUpFragment,
        duration: String,
        totalTime: String,
        treatment: Luna3Treatment
    ) {
        val inflater = LayoutInflater.from(getContext())
        // With a null parent, the root's layout attributes are not resolved here; addCustomView
        // receives the bare view.
        val dialogView =
            inflater.inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null)

        Glide.with(dialogView.context)
            .load(treatment.image)
            .into(dialogView.findViewById(R.id.ivImage))

        val languageInterface = CommonEventDisposeUtils.languageInterface
        dialogView.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.list_item_text_title).text =
            languageInterface?.getText(treatment.titleKey ?: "")

        dialogView.findViewById<ProgressBar>(R.id.progressBar).progress =
            ((duration.toDouble() / totalTime.toDouble()) * 100).toInt()

        // Minutes cut to one decimal; the decimal is dropped when it is 0
        var durationTime = String.format("%.2f", treatment.time / 60.0)
        // Examples, time in seconds: 150 gives "2.50" and shows "2.5"; 120 gives "2.00" and shows
        // "2"; 125 gives "2.08" and also shows "2"; 179 gives "2.98" and shows "2.9".
        // String.format uses the default locale, so the decimal mark may be "." or ",".
        val pointIndex = durationTime.indexOfFirst { it == '.' || it == ',' }
        if (pointIndex != -1) {
            // %.2f always writes two decimals, so the single digit after the mark is always there.
            val afterPoint = durationTime.substring(pointIndex + 1, pointIndex + 2)
            // Only the first decimal decides the result; the second is dropped in both branches.
            if (0.toString().equals(afterPoint, true)) {
                durationTime = durationTime.substring(0, pointIndex)
            } else {
                durationTime = durationTime.substring(0, pointIndex + 2)
            }
        }
        dialogView.findViewById<TextView>(R.id.list_item_text_duration).text =
            SpannableString(
                dialogView.context.getString(
                    if (CommonLibConfig.isGlobalType())
                        R.string.bear_treatments_duration_android
                    else
                        R.string.faq_treatments_duration,
                    durationTime
                )
            ).apply {
                // Bolds the first occurrence of the duration number in the formatted text,
                // wherever the string resource puts it.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(durationTime),
                    indexOf(durationTime) + durationTime.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // 遍历颜色，创建并添加颜色 ImageView
        treatment.color?.let {
            // Each non-null colour becomes a dot; a null list hides the whole LED colour row
            // instead.
            addColorChildView(dialogView, it)
        } ?: run {
            dialogView.findViewById<LinearLayout>(R.id.llLedColor).visibility = View.GONE
        }
        dialog.addCustomView(dialogView)
    }

    /**
     * Appends one dot per non-null colour string to llColorPlaceholder without clearing it first,
     * so each call on the same view adds more dots. Each string goes through Color.parseColor and
     * must use a form it accepts, such as #RRGGBB, or it throws IllegalArgumentException.
     */
    private fun addColorChildView(dialogView: View, colorList: List<String?>) {
        dialogView.findViewById<LinearLayout>(R.id.llLedColor).visibility = View.VISIBLE

        // 遍历颜色，创建并添加颜色 ImageView
        colorList.forEach { colorString ->
            colorString?.let {
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    // A 60 px radius is more than half of a 10 dp side on common screens, and
                    // GradientDrawable caps the radius at half the shorter side, so each swatch
                    // draws as a round dot.
                    cornerRadius = 60F
                }

                val imageView = ImageView(dialogView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(10),
                        DensityUtils.dp2px(10)
                    )
                    // Spacing sits only on the end side, giving 10 dp between dots.
                    setMargin(
                        top = 0,
                        start = 0,
                        end = DensityUtils.dp2px(10),
                        bottom = 0
                    )
                    background = drawable
                }

                drawable.setColor(Color.parseColor(colorString))

                dialogView.findViewById<LinearLayout>(R.id.llColorPlaceholder).addView(imageView)
            }
        }
    }

    /**
     * Builds the same card as setViewByFaq200Treatment, filled from a Treatment whose time may be
     * null.
     */
    fun setViewByFaq300Treatment(
        dialog: PopUpFragment,
        duration: String,
        totalTime: String,
        treatment: Treatment
    ) {
        val inflater = LayoutInflater.from(getContext())
        val dialogView =
            inflater.inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null)

        Glide.with(dialogView.context)
            .load(treatment.image)
            .into(dialogView.findViewById(R.id.ivImage))

        val languageInterface = CommonEventDisposeUtils.languageInterface
        dialogView.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.list_item_text_title).text =
            languageInterface?.getText(treatment.titleKey ?: "")

        dialogView.findViewById<ProgressBar>(R.id.progressBar).progress =
            ((duration.toDouble() / totalTime.toDouble()) * 100).toInt()

        // Minutes cut to one decimal; the decimal is dropped when it is 0
        var durationTime = String.format("%.2f", (treatment.time ?: 0) / 60.0)
        // A null time counts as 0 seconds and shows "0"; 90 seconds gives "1.50", shown as "1.5"
        // with the locale's decimal mark.
        val pointIndex = durationTime.indexOfFirst { it == '.' || it == ',' }
        if (pointIndex != -1) {
            val afterPoint = durationTime.substring(pointIndex + 1, pointIndex + 2)
            if (0.toString().equals(afterPoint, true)) {
                durationTime = durationTime.substring(0, pointIndex)
            } else {
                durationTime = durationTime.substring(0, pointIndex + 2)
            }
        }
        dialogView.findViewById<TextView>(R.id.list_item_text_duration).text =
            SpannableString(
                dialogView.context.getString(
                    if (CommonLibConfig.isGlobalType())
                        R.string.bear_treatments_duration_android
                    else
                        R.string.faq_treatments_duration,
                    durationTime
                )
            ).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(durationTime),
                    indexOf(durationTime) + durationTime.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // 遍历颜色，创建并添加颜色 ImageView
        treatment.color?.let {
            addColorChildView(dialogView, it)
        } ?: run {
            dialogView.findViewById<LinearLayout>(R.id.llLedColor).visibility = View.GONE
        }
        dialog.addCustomView(dialogView)
    }


    /**
     * Continues a type1 treatment by opening the Luna3 treatment screen for the first progress
     * display function. The first resource keyed data or treatments supplies both actionData and,
     * through its key, targetResourceKey; totalTime travels as specialMark. Without a context, the
     * found state is shown instead.
     */
    private fun actionToLuna3TreatmentFragment(totalTime: String) {

        getContext()?.let { context ->
            val functions =
                context.readProductFunctionsListFromLocal(viewModel.device.osProductId)

            val all = functions?.let { GlobalAllDevicesFragment.filterFunctions(it) }

            val isShowThisLightNew = all?.firstOrNull {
                FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
            }

            isShowThisLightNew?.let { item ->

                var deviceActionType: String?

                val json = item.targetPageResources?.firstOrNull {
                    it.key == "data" || it.key == "treatments"
                }.let {
                    deviceActionType = it?.key
                    it
                }
                val functionNameKey = item.functionNameKey

                navigate(
                    R.id.action_findMyDeviceFragment_to_luna3TreatmentFragment,
                    bundleOf(
                        "device" to viewModel.device,
                        "actionType" to item.targetPageIndexAndroid,
                        "actionData" to json?.value,
                        "lunaArgs" to LunaNavArgs(
                            targetResourceKey = deviceActionType,
                            functionNameKey = functionNameKey,
                            specialMark = totalTime,
                            source = "device index"
                        )
                    )
                )
            }

        } ?: kotlin.run {
            setFoundAndStartFindMyAction()
        }
    }

    /**
     * Picks the start data for a product function and returns null unless targetPageTypeNative is
     * "1". For the listed settings, treatment and light pages, only resources keyed data count;
     * for any other page, the android_start_massage, android_treatments and android_setting keys
     * count. Example: a page not in the list with a data resource and then an android_setting
     * resource returns the android_setting value.
     */
    fun parseActionData(item: NewProductFunctions): String? {
        var actionData: String? = null
        if (item.targetPageTypeNative == "1") {
            item.targetPageResources?.forEach { pageResource ->
                if (item.targetPageIndexAndroid in listOf(
                        DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4,
                        DeviceNavigateUtils.page_settings_luna_4_men,
                        DeviceNavigateUtils.PAGE_ADVANCE_MASSAGE,
                        DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2,
                        DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_MINI,
                        DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS,
                        DeviceNavigateUtils.PAGE_SETTINGS_FAQ202,
                        DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ202,
                        DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3,
                        DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4,
                        DeviceNavigateUtils.PAGE_LIGHT_LABORATORY,
                        DeviceNavigateUtils.PAGE_LIGHT_LABORATORY_NEW,
                        "page_faq200_treatments",
                        "page_treatments_faqLedPanel",
                        DeviceNavigateUtils.PAGE_SETTINGS_FAQ201,
                        DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ201,
                        "page_treatments_UFOLedPanel",
                    )
                ) {
                    if (pageResource.key == "data") {
                        actionData = pageResource.value
                    }
                } else if (pageResource.key == "android_start_massage" ||
                    pageResource.key == "android_treatments" ||
                    pageResource.key == "android_setting"
                ) {
                    actionData = pageResource.value
                }
            }
        }
        // The last matching resource wins
        return actionData
    }

    /**
     * Offers a firmware update with otaDeviceType 0. Confirm opens the OTA progress dialog; cancel
     * disconnects every device and leaves the screen.
     */
    internal fun showDeviceOtaFragment() {
        DeviceOtaFragment.newInstance(
            otaDeviceType = 0,
            device = viewModel.device
        ).apply {
            show(this@FindMyDeviceFragment.childFragmentManager, "DeviceOtaFragment")
        }.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    /**
     * Kept so that a Disconnected state during the update goes to the running OTA dialog instead
     * of raising the connection-lost popup.
     */
    var autoOtaNewInstance: FAQOtaStatusFragment? = null
    /**
     * When the OTA dialog reports its status, the screen disconnects all devices and goes back.
     */
    internal fun startOtaActionView() {
        autoOtaNewInstance = FAQOtaStatusFragment
            .autoOtaNewInstance(tag = "FindDevice", device = viewModel.device)
        autoOtaNewInstance?.apply {
            show(this@FindMyDeviceFragment.childFragmentManager, "OtaStatusFragment")
        }
        autoOtaNewInstance?.setOtaStatusListener {
            popBackDisConnectDevice()
        }
    }

    /**
     * Order is disconnect all, clear the stored BLE devices, then leave through the base class
     * popBackStack rather than onBackPressed.
     */
    private fun popBackDisConnectDevice() {
        viewModel.disConnectAllDevices()
        viewModel.clearAllBleDevices()
        popBackStack()
    }

    /**
     * Starts the usage log read; its result comes back through readUsageLogEvent, which chooses
     * between the treatment check and the found state.
     */
    private fun foundMyDevice() {
        viewModel.readUsageLog(
            viewModel.device,
            false
        )
        Log.d("test", "foundMyDevice  startFindMyAction")
    }

    /**
     * Applies one connection view state. It shows or hides the Bluetooth-required and retry
     * dialogs from their flags and reacts to two states: DeviceReady marks the device found and
     * sets navigateConnectDevicesEvent, whose observer starts the usage log read, and
     * Disconnecting leaves through onBackPressed.
     */
    internal fun render(viewState: ConnectionViewState) {
        if (viewState.showBluetoothRequired) {
            // hide keeps the dialog instance for reuse; only onDestroyView dismisses it.
            bluetoothRequiredDialog.show()
        } else {
            bluetoothRequiredDialog.hide()
        }
        Log.d("test", "DeviceReady" + viewState.connectionState)
        if (viewState.connectionState is ConnectionState.DeviceReady) {
            Log.d("test", "DeviceReady")
            // device connected success: check if this page should start find my device
            isFound = true
            viewModel.navigateConnectDevicesEvent.value = null
        } else if (viewState.connectionState is ConnectionState.Disconnecting) {
            onBackPressed()
        }

        if (viewState.showRetryOption) {
            retryScanDialog.show()
        } else {
            retryScanDialog.hide()
        }
    }

    /**
     * Asks the system to switch Bluetooth on; the answer returns in onActivityResult under
     * ENABLE_BT_REQUEST_CODE.
     */
    private fun sendEnableBluetoothIntent() {
        val enableBtIntent =
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(
            enableBtIntent,
            ENABLE_BT_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, the user declining included, counts as not enabled.
        if (requestCode == ENABLE_BT_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.bluetoothEnabled()
                else -> viewModel.bluetoothNotEnabled()
            }
        }
    }

    /**
     * Cancelling with back or an outside tap leaves the screen; the positive button requests
     * Bluetooth instead.
     */
    private fun createBluetoothRequiredDialog() =
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_shape_loading,
                    null
                )
            )
            .setTitle(R.string.find_device_bl_required_dialog_title)
            .setMessage(R.string.find_device_bl_required_dialog_message)
            .setPositiveButton(R.string.find_device_bl_required_dialog_enable) { _, _ ->
                sendEnableBluetoothIntent()
            }
            .setOnCancelListener {
                onBackPressed()
            }
            .setCancelable(true)
            .create()

    /**
     * Retry asks the ViewModel to scan again; cancelling leaves the screen.
     */
    private fun createRetryScanDialog() =
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_shape_loading,
                    null
                )
            )
            .setTitle(R.string.find_device_bl_retry_dialog_title)
            .setMessage(R.string.find_device_bl_retry_dialog_message)
            .setPositiveButton(R.string.find_device_bl_retry_dialog_retry) { _, _ ->
                viewModel.retryScanSelected()
            }
            .setOnCancelListener {
                onBackPressed()
            }
            .setCancelable(true)
            .create()


    /**
     * Shows a non-cancelable message popup whose buttons are handled by onDialogButtonClick; each
     * call builds a new instance and stores it in popUpFragment.
     */
    internal fun showMessage(title: String, message: String) {
        popUpFragment =
            PopUpFragment.newInstance(::onDialogButtonClick)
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
     * Only the id "ok" does anything: it disconnects, dismisses the popup with state loss allowed,
     * and leaves through onBackPressed. Any other id leaves the popup open.
     */
    internal fun onDialogButtonClick(fragment: DialogFragment, viewId: String) {
        if (viewId == "ok") {
            viewModel.disconnectDevice()
            fragment.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    /**
     * Holds the last update dialog from showOtaFragment, so a new one can replace it.
     */
    var faqDeviceOtaFragment: DeviceOtaFragment? = null

    /**
     * Shows a full screen loader while the ViewModel checks the firmware and battery. A result
     * with a non-null first value opens the update dialog; anything else posts DeviceReady into
     * viewState, which the observer turns into render and the found flow.
     */
    fun checkFirmwareVersionAndBatteryLevel() {
        // runOnUiThread runs the block at once on the main thread or posts it there; with no
        // activity attached, the loader is not shown.
        activity?.runOnUiThread {
            showFullScreenLoading()
        }

        viewModel.checkDeviceFirmwareVersionAndBatteryLevel(viewModel.device) {
            hideFullScreenLoading()
            it?.first?.let {
                showOtaFragment()

            } ?: run {
                // The lambda copies the current state with only connectionState replaced.
                viewModel.viewState.mutatePost {
                    copy(connectionState = ConnectionState.DeviceReady)
                }
            }
        }
    }

    /**
     * Dismisses a previous update dialog that is still added, then, on the main dispatcher, loads
     * the firmware upgrade log for the device MAC and shows a new dialog. Missing log data gives
     * otaDeviceType 0 and no release notes.
     */
    private fun showOtaFragment() {
        faqDeviceOtaFragment?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        viewModel.viewModelScope.launch(context = Dispatchers.Main) {
            val mac = viewModel.device.mac.toString()
            val firmwareUpgradeLog = viewModel.getDeviceFirmwareUpgradeLog(mac)

            faqDeviceOtaFragment = DeviceOtaFragment.newInstance(
                otaDeviceType = firmwareUpgradeLog?.canUpgrade ?: 0,
                device = viewModel.device,
                releaseNotes = firmwareUpgradeLog?.releaseNotes,
                connectNotDisconnect = false
            )
            faqDeviceOtaFragment?.apply {
                show(this@FindMyDeviceFragment.childFragmentManager, "DeviceOtaFragment")
            }?.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startOtaActionView()
                }

                override fun onClickCancel() {
                    popBackDisConnectDevice()
                }
            })
        }
    }

}
