/*
 * Drives the FAQ device connection flow as extension functions on GlobalAllDevicesFragment.
 * establishConnection either navigates at once or asks the view model to connect; setFaqObserver
 * then reacts to connection states, with DeviceReady running the OTA check, the version check and
 * the charging check, and ConnectedNeedOTA running a firmware and battery check that shows the OTA
 * dialog or posts DeviceReady again. Navigation goes through actionFAQConnectSuccessNavigate,
 * which for recoverable-treatment devices may first offer to resume an unfinished treatment in a
 * PopUpFragment before faqActionOnConnectSuccess hands off to DeviceNavigateUtils. Two top-level
 * vars keep the last OTA dialog and the last OTA status fragment across calls and fragment
 * instances.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.util.Log

import com.clj.fastble.BleManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.KaceViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Decides between connecting and navigating: a mac that is not connected starts connectFaqDevice;
 * a connected device whose isOtaStatus is exactly false navigates at once; true or null connects
 * again through connectFaqDevice.
 */
suspend fun establishConnection(fragment: GlobalAllDevicesFragment) {
    if (!BleManager.getInstance().isConnected(fragment.device.mac)) {
        //如果没有连接设备
        fragment.connectFaqDevice(fragment.functionNameKey)
    } else {
        val erroStatus = fragment.mFaqAllDevicesViewModel.isOtaStatus(fragment.device)
        if (erroStatus == false) {
            //已经连接
            fragment.actionFAQConnectSuccessNavigate()
        } else {
            //处理其他的因素
            fragment.connectFaqDevice(fragment.functionNameKey)
        }
    }
}

/**
 * Runs when the observer sees DeviceReady. Only a true isOtaStatus opens the OTA dialog; false and
 * null both go on to the version check, which receives FaqShowAppUpdateMessage and
 * FaqCheckChargingState as its two outcome callbacks.
 */
suspend fun checkFaqOtaStatus(fragment: GlobalAllDevicesFragment) {
    val isOtaStatus = fragment.mFaqAllDevicesViewModel.isOtaStatus(fragment.device)
    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
    if (isOtaStatus == true){
        fragment.showFaqOtaFragment()
    }else{
        // check device version
       fragment. mFaqAllDevicesViewModel.isShowUpdateAppWhitDeviceVersion(fragment.device, FaqShowAppUpdateMessage(fragment), FaqCheckChargingState(fragment))
    }
}

/**
 * File-level, so shared by every GlobalAllDevicesFragment instance; showFaqOtaFragment stores each
 * dialog it shows here so its next call can dismiss it first. showFAQDeviceOtaFragment does not
 * store its dialog here.
 */
var faqDeviceOtaFragment: DeviceOtaFragment? = null

/**
 * Registers the two LiveData observers that move the connection flow forward; it uses
 * viewLifecycleOwner, so it must run while the fragment has a view, and both observers end with
 * that view.
 */
fun GlobalAllDevicesFragment.setFaqObserver(){
    mFaqAllDevicesViewModel.deviceConnectStateLiveData.observe(viewLifecycleOwner, Observer {
        when (it) {
            ConnectionState.DeviceReady -> {
                // The OTA status query is a suspend call, so it runs in viewModelScope instead of
                // directly in the observer callback.
                mFaqAllDevicesViewModel.viewModelScope.launch {
                    checkFaqOtaStatus(this@setFaqObserver)
                }
            }
            ConnectionState.ConnectedNeedOTA -> {
                // checkFaqFirmwareVersionAndBatteryLevel either shows the OTA dialog or posts
                // DeviceReady, which comes back into the branch above.
                checkFaqFirmwareVersionAndBatteryLevel()
            }
            ConnectionState.Disconnected -> {
                disconnectedOtaDialog()
                // autoOtaNewInstance is null until startFaqOtaActionView has run, in which case
                // nothing is disconnected here.
                autoOtaNewInstance?.disconnect()
                // requireView throws without a view; the observer is tied to viewLifecycleOwner,
                // so it only fires while one exists.
                requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device).setVisible(false)
                // The scan is cancelled only when the device has a non-empty mac.
                if (!TextUtils.isEmpty(device.mac)) {
                    mFaqAllDevicesViewModel.cancelScan()
                }

                initBatteryView()
            }
            ConnectionState.Charging -> {
                // Same three steps as FaqConnectingDialogCharging: both optional connecting
                // dialogs switch to charging status and scanning stops.
                newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                connectingDialog?.setChargingStatus()
                mFaqAllDevicesViewModel.cancelScan()
            }
            else -> {
            }
        }
    })
    // Fires when the view model publishes a usage-log result; the emitted value itself is ignored.
    mFaqAllDevicesViewModel.readUsageLogEvent.observe(viewLifecycleOwner, Observer {
        dismissConnectingDialog()//連接前先關閉連接中的彈窗
        // After the default settings are checked, the callback navigates only if
        // takeFunctionAwaitingConnection returns true; otherwise it just removes the full-screen
        // loading.
        mViewModelGlobal.checkDeviceDefaultSetings(device) {
            // FaqResumeNavigate waits for RESUMED, so a callback arriving while the fragment is
            // paused navigates later instead of at once.
            if (mViewModelGlobal.takeFunctionAwaitingConnection()) FaqResumeNavigate(this@setFaqObserver).invoke()
            else hideFullScreenLoading()
        }
    })
}

/**
 * Shows an OTA prompt built with canUpgrade 0, after closing the connecting dialog. Confirm opens
 * the OTA status fragment; cancel ends in clearAllBleDevices.
 */
fun GlobalAllDevicesFragment.showFAQDeviceOtaFragment(){
    dismissConnectingDialog()//先關閉連線彈窗
    val otaFragment = DeviceOtaFragment.newInstance(
        0,
        device
    )
    otaFragment.show(childFragmentManager, "DeviceOtaFragment")
    otaFragment.setOnConfirmListener(object :DeviceOtaFragment.OnConfirmListener{
        override fun onClickConfirm() {
            //跳OTA視窗
            startFaqOtaActionView()
        }

        override fun onClickCancel() {
            faqPopBackDisConnectDevice()
        }
    })
}

// 斷開藍牙連線
private fun GlobalAllDevicesFragment.faqPopBackDisConnectDevice(){
    // Both OTA prompts call this on cancel, so declining an update always ends in
    // clearAllBleDevices.
    mFaqAllDevicesViewModel.clearAllBleDevices()
}

fun GlobalAllDevicesFragment.actionFAQConnectSuccessNavigate(){
    // Devices that support recoverable treatments first read whether a treatment is unfinished;
    // others navigate directly.
    if (device.canRecoverableTreatment()){
        checkRecoverableTreatmentStatus()
    }else{
        faqActionOnConnectSuccess()
    }
}

/**
 * Reads the device's recoverable-treatment status and either offers to resume or navigates. Apart
 * from the early return when the fragment is detached, every path ends in exactly one of
 * showAskContinueTreatmentDialog or faqActionOnConnectSuccess.
 */
fun GlobalAllDevicesFragment.checkRecoverableTreatmentStatus() {
    mFaqAllDevicesViewModel.viewModelScope.launch {
        // isReadTreatmenting is true only while the suspend read is in flight, and it is cleared
        // before the isAdded check so a detached fragment does not keep it set.
        isReadTreatmenting = true
        val readRecoverableTreatmentCallBack = mFaqAllDevicesViewModel.readRecoverableTreatmentCurrentStatusData(device)
        isReadTreatmenting = false
        // The read suspends, so the fragment may have been detached meanwhile; requireContext
        // below would throw in that case.
        if (!isAdded) return@launch
        if (readRecoverableTreatmentCallBack is BaseResult.Success){
            // The success value is cast to ByteArray and rendered as hex; a value of another type
            // makes the cast throw.
            val recoverableTreatmentDataHexString = (readRecoverableTreatmentCallBack.value as ByteArray).joinToHexadecimalString()
            Log.d("TreatmentStatus", recoverableTreatmentDataHexString)
            if (recoverableTreatmentDataHexString.startsWith("0000")){
                //0000表示沒有療程，連接成功直接進入index
                faqActionOnConnectSuccess()
            }else if(recoverableTreatmentDataHexString.isNotBlank()) {
                val faqDBean = FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(requireContext(), device, recoverableTreatmentDataHexString)
                // A null parse result falls through to plain navigation, like a blank hex string
                // or a failed read.
                if (faqDBean != null){
                    // Type 1 devices ask whenever parsing succeeds; type 2 devices ask only when
                    // currentState is non-zero; any other device navigates.
                    if (device.canRecoverableTreatmentType1()){
                        showAskContinueTreatmentDialog(faqDBean)
                    }else if (device.canRecoverableTreatmentType2()){
                        if (faqDBean.currentState != 0) {
                            showAskContinueTreatmentDialog(faqDBean)
                        }else{
                            faqActionOnConnectSuccess()
                        }
                    }else{
                        faqActionOnConnectSuccess()
                    }
                }else{
                    faqActionOnConnectSuccess()
                }
            }else{
                faqActionOnConnectSuccess()
            }
        }else{
            faqActionOnConnectSuccess()
        }
    }
}

/**
 * Navigates once the fragment is RESUMED, after hiding the loading. specialMark is forwarded
 * untouched: the resume paths pass the treatment's total time or its treatment flag, and the other
 * paths pass null.
 */
fun GlobalAllDevicesFragment.faqActionOnConnectSuccess(specialMark: String? = null){
    lifecycleScope.launchWhenResumed {
        hideFullScreenLoading()
        // The software version is read when the block runs, not when faqActionOnConnectSuccess was
        // called.
        DeviceNavigateUtils.actionOnConnectSuccess(
            this@faqActionOnConnectSuccess,
            actionType,
            actionData,
            specialMark,
            functionName, device, mFaqAllDevicesViewModel.readSoftwareVersion(device), functionNameKey,targetResourceKey, FaqActionOnConnectSuccess(this@faqActionOnConnectSuccess)
        )
    }
}

/**
 * Builds the non-cancelable resume-treatment prompt. Button tags route the choice: confirm goes to
 * the Luna3 page for FAQ2 series, to the advanced page for type 2, and otherwise reloads all
 * functions before navigating; cancel reloads all functions only for type 2, then navigates.
 */
fun GlobalAllDevicesFragment.showAskContinueTreatmentDialog(bean: FaqTreatmentStatusBean){
    val duration = bean.duration.toString()
    val totalTime = bean.totalTime.toString()
    val dialog = PopUpFragment.newInstance {
            dialog, strTag ->
        dialog.dismissAllowingStateLoss()
        when (strTag) {
            "faq202_treatment_continue_confirm" -> {
                if (device.isFAQ2Series()) {
                    actionAllDevicesFragmentToLuna3TreatmentFragment(totalTime)
                }else{
                    if (device.canRecoverableTreatmentType2()){
                        actionAllDevicesFragmentToGlobalCommonAdvancedFragment(bean)
                    }else{
                        // allFunctions is a suspend call, so it runs in viewModelScope and
                        // navigation waits for it to finish.
                        mFaqAllDevicesViewModel.viewModelScope.launch {
                            mFaqAllDevicesViewModel.allFunctions(device)
                            faqActionOnConnectSuccess()
                        }
                    }
                }
            }
            "faq202_treatment_continue_cancel" -> {
                if(device.canRecoverableTreatmentType2()){
                    mFaqAllDevicesViewModel.viewModelScope.launch {
                        mFaqAllDevicesViewModel.allFunctions(device)
                        faqActionOnConnectSuccess()
                    }
                }else{
                    faqActionOnConnectSuccess()
                }
            }
        }
    }

    dialog.line = false

    // Adds zero, one or more treatment rows, depending on what the device index configuration
    // matches.
    setupTreatmentContinueDialogView(dialog, duration, totalTime, bean.treatmentFlag?.toString())

    // Both branches register the same two tags, so the click handler above works unchanged; only
    // the strings and colours differ.
    if (CommonLibConfig.isGlobalType()) {
        dialog.message = getString(R.string.treatment_continue_title)
        dialog.addButton1(
            "faq202_treatment_continue_confirm",
            getString(R.string.treatment_continue_confirm),
            R.color.color_ffffff,
            R.color.color_323F49
        )
        dialog.addButton2(
            "faq202_treatment_continue_cancel",
            getString(R.string.treatment_continue_cancel),
            R.color.color_425563,
            com.dorrefen.foreoasianapp.appresourcelib.R.color.color_EFF2F3
        )
    } else {
        dialog.message = getString(R.string.faq202_treatment_continue_title)
        dialog.addButton1(
            "faq202_treatment_continue_confirm",
            getString(R.string.faq202_treatment_continue_confirm),
            R.color.font_golden
        )
        dialog.addButton2(
            "faq202_treatment_continue_cancel",
            getString(R.string.faq202_treatment_continue_cancel),
            R.color.color_777777
        )
    }

    // With cancel disabled, back presses and outside taps do not close the prompt, so the flow
    // only continues through one of the two buttons.
    dialog.setCancelable(false)
    dialog.show(childFragmentManager, "PopUpFragment")
}

/**
 * Finds the first device index whose target page is a progress-display function and, when its
 * native page type is "1", turns matching treatment entries into rows in the dialog. When nothing
 * matches, no row is added.
 */
private fun GlobalAllDevicesFragment.setupTreatmentContinueDialogView(dialog: PopUpFragment,duration: String,totalTime: String,treatmentFlag: String? = null){
    deviceIndices?.firstOrNull {
        FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
    }?.apply {
        if (this.targetPageTypeNative == "1"){
            //進度顯示
            this.targetPageResources?.forEach {
                // Only entries keyed "data" or "treatments" are read. return@forEach ends just the
                // current entry, so a later matching entry is still processed and can add another
                // row.
                if (it.key == "data" || it.key == "treatments"){
                    val targetInfo = it.value
                    // FAQ2 series devices parse Luna3 treatments and prefer the one whose titleKey
                    // was cached for this mac; failing that, the first whose time equals
                    // totalTime.
                    if (device.isFAQ2Series()) {
                        val faq202Treatment = Luna3TreatmentDataParseUtils.getFaq202TreatmentDataBean(targetInfo,mFaqAllDevicesViewModel.readSoftwareVersion(device))
                        val lastTreatmentTitleKey = CommonPreferencesUtil.getString(device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME)
                        //優先展示緩存中的療程, 緩存中沒有則展示時長相同的療程
                        val specificTreatment = faq202Treatment?.luna3Treatments?.firstOrNull {
                            it.titleKey == lastTreatmentTitleKey
                        }
                        if (specificTreatment != null){
                            setViewByFaq200Treatment(dialog,duration, totalTime,specificTreatment)
                            return@forEach
                        }
                        val latestTreatment = faq202Treatment?.luna3Treatments?.firstOrNull {
                            // totalTime has to be an integer string here: "600" matches a
                            // treatment with time 600, while a value such as "600.0" makes toInt
                            // throw NumberFormatException.
                            it.time == totalTime.toInt()
                        }
                        if (latestTreatment != null){
                            setViewByFaq200Treatment(dialog,duration, totalTime,latestTreatment)
                        }
                    }else if (device.canRecoverableTreatmentType2()){
                        // Type 2 devices match the treatment flag read from the device first, then
                        // the flag cached under the mac plus "faq_301_last_treatment_flag". A null
                        // treatmentFlag never matches, because modeFlag.toString() is never null,
                        // so only the cached flag is tried.
                        val faq301Treatment = GsonUtil.jsonToBean(targetInfo,CommonTreatmentActionData2::class.java)
                        val specificTreatment = faq301Treatment?.treatments?.firstOrNull {
                            it.modeFlag.toString() == treatmentFlag
                        }
                        if (specificTreatment != null){
                            setViewByFaq300Treatment(dialog,duration, totalTime,specificTreatment)
                            return@forEach
                        }
                        val lastTreatmentFlagKey = CommonPreferencesUtil.getString(device.mac + "faq_301_last_treatment_flag")
                        val lastTreatment = faq301Treatment?.treatments?.firstOrNull {
                            it.modeFlag.toString() == lastTreatmentFlagKey
                        }
                        if (lastTreatment != null){
                            setViewByFaq300Treatment(dialog,duration, totalTime,lastTreatment)
                            return@forEach
                        }
                    }
                }
            }
        }
    }
}

/**
 * Inflates one treatment row with image, localized title, progress, bold duration and LED colour
 * dots, then adds it to the dialog as a custom view.
 */
fun GlobalAllDevicesFragment.setViewByFaq200Treatment(dialog: PopUpFragment,duration: String,totalTime: String,treatment: Luna3Treatment){
    val logoView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null)
    Glide.with(logoView.context).load(treatment.image).into(
        KaceViewUtils.findViewById(
            logoView,
            R.id.ivImage,
            ImageView::class.java
        )
    )

    val tvTitle =
        KaceViewUtils.findViewById(
            logoView,
            R.id.list_item_text_title,
            AutoAdjustTextSizeByRowsTextView::class.java
        )
    // When languageInterface is null the safe call yields null, so the title stays empty.
    tvTitle.text = CommonEventDisposeUtils.languageInterface?.getText(treatment.titleKey?: "")

    val pgBar =
        KaceViewUtils.findViewById(logoView, R.id.progressBar, ProgressBar::class.java)

    // Progress is elapsed over total as a percentage: duration "300" and totalTime "600" give 50.
    // With a zero total, 0/0 gives NaN, which toInt makes 0, and a positive duration gives
    // Infinity, which toInt makes Int.MAX_VALUE.
    val progress = (duration.toDouble() / totalTime.toDouble() * 100).toInt()

    // 设置进度
    pgBar.progress = progress

    // This converts seconds to minutes and keeps one decimal unless it is 0, for example 90 gives
    // "1.50" then "1.5", and 120 gives "2". The digit is cut, not rounded, so 100 gives "1.67"
    // then "1.6". String.format uses the default locale, so a comma decimal separator is also
    // recognised.
    val time = treatment.time / 60.0
    val format = String.format("%.2f", time)
    val indexOf = format.indexOfFirst { it == '.' || it == ',' } //获取小数点的位置
    val str: String = if (indexOf != -1) { //判断此字符串中是否存在小数点
        //获取小数点后面第一位
        val firstDecimalDigit = format.substring(indexOf + 1, indexOf + 2)
        if ("0".equals(firstDecimalDigit, ignoreCase = true)) {
            format.substring(0, indexOf)
        } else {
            format.substring(0, indexOf + 2)
        }
    } else {
        format
    }

    // The duration text comes from a resource chosen by app type, with the trimmed minutes str as
    // its argument.
    val string =
        logoView.context.getString(if (CommonLibConfig.isGlobalType())R.string.bear_treatments_duration_android else R.string.faq_treatments_duration, str)
    val spannableString = SpannableString(string)
    // Bolds the first occurrence of str in the formatted text; the resource has to contain str,
    // since indexOf returning -1 would make setSpan throw.
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        string.indexOf(str),
        string.indexOf(str) + str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val tvDuration =
        KaceViewUtils.findViewById(logoView, R.id.list_item_text_duration, TextView::class.java)
    tvDuration.text = spannableString

    val llLedColor = treatment.color
    // A null colour list hides the colour row with GONE, so it takes no space in the layout.
    if (llLedColor != null) {
        addColorChildViewFaq200(logoView,llLedColor)
    } else {
        KaceViewUtils.findViewById(
            logoView,
            R.id.llLedColor,
            LinearLayout::class.java
        ).visibility =
            View.GONE
    }
    dialog.addCustomView(logoView)
}

/**
 * Makes llLedColor visible and appends a 10 dp rounded dot to llColorPlaceholder for each non-null
 * colour; for example ["#FF0000", null, "#00FF00"] gives two dots.
 */
private fun GlobalAllDevicesFragment.addColorChildViewFaq200(logoView: View,colorList: List<String?>){
    val llLedColor = KaceViewUtils.findViewById(
        logoView,
        R.id.llLedColor,
        LinearLayout::class.java
    )
    llLedColor.visibility = View.VISIBLE
    for (color in colorList){
        if (color != null) {
            val drawable = GradientDrawable()
            //设置矩形
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.cornerRadius = 60f
            val image = ImageView(logoView.context)
            image.layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(10)
            )
            image.setMargin(0, 0, DensityUtils.dp2px(10), 0)
            // The colour is set on this same drawable object below; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, which stops the remaining
            // dots.
            image.background = drawable
            //颜色
            drawable.setColor(Color.parseColor(color))

            // Dots go into llColorPlaceholder, looked up again on each pass, not into llLedColor
            // itself.
            KaceViewUtils.findViewById(
                logoView,
                R.id.llColorPlaceholder,
                LinearLayout::class.java
            )
                .addView(image)
        }
    }
}

/**
 * Same row as setViewByFaq200Treatment, built from a Treatment whose time may be null.
 */
fun GlobalAllDevicesFragment.setViewByFaq300Treatment(dialog: PopUpFragment,duration: String,totalTime: String,treatment: Treatment){
    val logoView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_faq_treatment_continue_now_view, null)
    Glide.with(logoView.context).load(treatment.image).into(
        KaceViewUtils.findViewById(
            logoView,
            R.id.ivImage,
            ImageView::class.java
        )
    )

    val tvTitle =
        KaceViewUtils.findViewById(
            logoView,
            R.id.list_item_text_title,
            AutoAdjustTextSizeByRowsTextView::class.java
        )
    tvTitle.text = CommonEventDisposeUtils.languageInterface?.getText(treatment.titleKey?: "")

    val pgBar =
        KaceViewUtils.findViewById(logoView, R.id.progressBar, ProgressBar::class.java)

    val progress = (duration.toDouble() / totalTime.toDouble() * 100).toInt()

    // 设置进度
    pgBar.progress = progress

    // A null time counts as 0, which formats as "0.00" and is trimmed to "0"; the trimming follows
    // the same rule as in the Faq200 row.
    val time = (treatment.time ?: 0) / 60.0
    val format = String.format("%.2f", time)
    val indexOf = format.indexOfFirst { it == '.' || it == ',' } //获取小数点的位置
    val str: String = if (indexOf != -1) { //判断此字符串中是否存在小数点
        //获取小数点后面第一位
        val firstDecimalDigit = format.substring(indexOf + 1, indexOf + 2)
        if ("0".equals(firstDecimalDigit, ignoreCase = true)) {
            format.substring(0, indexOf)
        } else {
            format.substring(0, indexOf + 2)
        }
    } else {
        format
    }

    val string =
        logoView.context.getString(if (CommonLibConfig.isGlobalType())R.string.bear_treatments_duration_android else R.string.faq_treatments_duration, str)
    val spannableString = SpannableString(string)
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        string.indexOf(str),
        string.indexOf(str) + str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val tvDuration =
        KaceViewUtils.findViewById(logoView, R.id.list_item_text_duration, TextView::class.java)
    tvDuration.text = spannableString

    val llLedColor = treatment.color
    if (llLedColor != null) {
        addColorChildViewFaq300(logoView,llLedColor)
    } else {
        // INVISIBLE keeps the colour row's space in the layout, unlike the GONE used for the
        // Faq200 row.
        KaceViewUtils.findViewById(
            logoView,
            R.id.llLedColor,
            LinearLayout::class.java
        ).visibility =
            View.INVISIBLE
    }
    dialog.addCustomView(logoView)
}

/**
 * Same dot building as addColorChildViewFaq200.
 */
private fun GlobalAllDevicesFragment.addColorChildViewFaq300(logoView: View,colorList: List<String?>){
    val llLedColor = KaceViewUtils.findViewById(
        logoView,
        R.id.llLedColor,
        LinearLayout::class.java
    )
    llLedColor.visibility = View.VISIBLE
    for (color in colorList){
        if (color != null) {
            val drawable = GradientDrawable()
            //设置矩形
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.cornerRadius = 60f
            val image = ImageView(logoView.context)
            image.layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(10)
            )
            image.setMargin(0, 0, DensityUtils.dp2px(10), 0)
            image.background = drawable
            //颜色
            drawable.setColor(Color.parseColor(color))

            KaceViewUtils.findViewById(
                logoView,
                R.id.llColorPlaceholder,
                LinearLayout::class.java
            )
                .addView(image)
        }
    }
}

/**
 * Points actionType and actionData at the progress-display index, if one matches, and navigates
 * with totalTime as the special mark; with no match actionType keeps its previous value.
 */
fun GlobalAllDevicesFragment.actionAllDevicesFragmentToLuna3TreatmentFragment(totalTime: String?){
    try {
        deviceIndices?.firstOrNull {
            FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
        }?.apply {
            parseActionData(this)
            actionType = this.targetPageIndexAndroid
        }
        faqActionOnConnectSuccess(totalTime)
    } catch (e: Exception) {
        Log.d("totalTime", e.toString())
        // On an exception the navigate event is cleared. The try covers parseActionData and
        // starting the navigation; exceptions inside the launched coroutine are outside it.
        mViewModelGlobal.navigateConnectDevicesEvent.value = null
    }
}

/**
 * Same as the Luna3 variant, but the special mark is the treatment flag as a string, or null when
 * the bean has none.
 */
fun GlobalAllDevicesFragment.actionAllDevicesFragmentToGlobalCommonAdvancedFragment(bean: FaqTreatmentStatusBean){
    try {
        deviceIndices?.firstOrNull {
            FaqTreatmentDataParseUtils.isProgressDisplayTypeFunction(it.targetPageIndexAndroid)
        }?.apply {
            parseActionData(this)
            actionType = this.targetPageIndexAndroid
        }
        faqActionOnConnectSuccess(bean.treatmentFlag?.toString())
    } catch (e: Exception) {
        Log.d("totalTime", e.toString())
        mViewModelGlobal.navigateConnectDevicesEvent.value = null
    }
}

/**
 * Waits for RESUMED, then runs the suspend establishConnection in viewModelScope, so the
 * connection job belongs to the view model's scope and not to lifecycleScope. Passing the fragment
 * explicitly picks the top-level suspend overload rather than this one.
 */
fun GlobalAllDevicesFragment.establishConnection(){
    lifecycleScope.launchWhenResumed {
        mFaqAllDevicesViewModel.viewModelScope.launch {
            establishConnection(this@establishConnection)
        }
    }
}

/**
 * 连接设备
 */
private fun GlobalAllDevicesFragment.connectFaqDevice(functionNameKey:String){
    mFaqAllDevicesViewModel.connectDevice(functionNameKey,device)
}

/**
 * File-level, shared by all fragment instances; holds the OTA status fragment from the last
 * startFaqOtaActionView so the Disconnected branch can disconnect it.
 */
var autoOtaNewInstance: FAQOtaStatusFragment? = null
fun GlobalAllDevicesFragment.startFaqOtaActionView() {
    // The origin label depends on actionType: the settings page gives "Settings", smart control
    // gives "RemoteControl", anything else an empty string.
    val fromFlag:String = if (actionType == DeviceNavigateUtils.PAGE_SETTINGS){
        "Settings"
    }else if (actionType == DeviceNavigateUtils.PAGE_SMART_CONTROL){
        "RemoteControl"
    }else{
        ""
    }
    autoOtaNewInstance = FAQOtaStatusFragment.autoOtaNewInstance(fromFlag, device)
    autoOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
    // An empty status listener is registered, so status changes trigger nothing here.
    autoOtaNewInstance?.setOtaStatusListener { }
}

fun GlobalAllDevicesFragment.onDeviceConnect() {
    // Second step of FaqShowLoadingAndConnect: starts the usage-log read on the connected device.
    mFaqAllDevicesViewModel.readUsageLogNotPost(device)
}

/**
 * Handles ConnectedNeedOTA: closes the connecting dialog, shows loading and asks the view model
 * for the firmware and battery check. A non-null first component of the result opens the OTA
 * dialog; otherwise DeviceReady is posted, which re-enters the DeviceReady branch of
 * setFaqObserver.
 */
fun GlobalAllDevicesFragment.checkFaqFirmwareVersionAndBatteryLevel() {
    //检查版本是否需要进行Ota
    dismissConnectingDialog()
    // Loading is shown through the activity's UI thread; with no activity attached the loading is
    // skipped.
    activity?.runOnUiThread {
        showFullScreenLoading()
    }
    mFaqAllDevicesViewModel.checkDeviceFirmwareVersionAndBatteryLevel(
        device,
    ) { checkDeviceOtaStatusBean ->
        hideFullScreenLoading()
        //需要OTA
        if (checkDeviceOtaStatusBean?.first != null) {
            showFaqOtaFragment()
        } else {
            mFaqAllDevicesViewModel.deviceConnectStateLiveData.mutatePost {
                ConnectionState.DeviceReady
            }
        }
    }
}

/**
 * Replaces any OTA dialog still shown with a new one built from the firmware upgrade log. Confirm
 * opens the OTA status fragment; cancel ends in clearAllBleDevices.
 */
private fun GlobalAllDevicesFragment.showFaqOtaFragment() {
    //有在显示就消失
    if (faqDeviceOtaFragment?.isAdded == true)
        faqDeviceOtaFragment?.dismissAllowingStateLoss()

    // Runs on Main because the suspend log fetch is followed by fragment and dialog work.
    mFaqAllDevicesViewModel.viewModelScope.launch(Dispatchers.Main) {
        //弹出对话框提示有新版本
        val upgradeLog = mFaqAllDevicesViewModel.getDeviceFirmwareUpgradeLog(device.mac.toString())
        // After the fetch the fragment may be detached; the early return keeps
        // childFragmentManager from being used then.
        if (!isAdded) return@launch
        // A missing upgrade log gives canUpgrade 0 and null release notes.
        val canUpgrade = upgradeLog?.canUpgrade ?: 0
        val strReleaseNotes = upgradeLog?.releaseNotes
        faqDeviceOtaFragment = DeviceOtaFragment.newInstance(
            canUpgrade,
            device,
            strReleaseNotes, false
        )

        faqDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        faqDeviceOtaFragment?.setOnConfirmListener(object :DeviceOtaFragment.OnConfirmListener{
            override fun onClickConfirm() {
                startFaqOtaActionView()
            }

            override fun onClickCancel() {
                faqPopBackDisConnectDevice()
            }
        })
    }
}
