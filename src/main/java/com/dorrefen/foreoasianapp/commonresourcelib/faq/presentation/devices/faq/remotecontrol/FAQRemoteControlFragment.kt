/*
 * Drives a connected device's LED colour, RF, EMS and T-Sonic motor outputs from one screen.
 * Switches, sliders and a colour radio group push user input into FAQRemoteControlViewModel, and
 * that view model's LiveData values are mirrored back into the same widgets. onViewCreated reads
 * the device from the arguments, loads local product functions, registers listeners and observers,
 * then asks the view model to initialise the device. Its first callback applies default UI state
 * once the fragment is resumed, and its second sets isInitFinished, which gates updates to the
 * radio buttons. A locked RF or EMS slider opens a pro-mode dialog whose confirm button leads to a
 * tutorial video. Every popup is a PopUpFragment shown on the child fragment manager and routed by
 * its button tag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FAQ100SmartControlActionData
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.common_faq_remote_control_fragment.*

class FAQRemoteControlFragment(): BaseFragment() {

    private val args by navArgs<FAQRemoteControlFragmentArgs>()
    // Lazily taken from the navigation arguments on first access, so the arguments must already be
    // attached when any member first reads it.
    val device: Device by lazy { args.device }

    // Assigned at the top of onViewCreated, before initFunctionData, listeners and observers run,
    // because all of them read it.
    private lateinit var viewModel: FAQRemoteControlViewModel

    // Built eagerly when the fragment is constructed, then replaced with a fresh instance on every
    // showMessage call.
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    // Holds the pro-mode dialog currently shown, so that onStop and the next showProModeDialog
    // call can dismiss it.
    private var proModeDialog: PopUpFragment? = null
    private var propertyTypeFunctions: List<NewProductFunctions>? = null
    // A mutable copy of propertyTypeFunctions, or an empty list when nothing was read, so
    // getProductFunction never starts from a null list unless initFunctionData has not run yet.
    private var deviceIndices: MutableList<NewProductFunctions>? = null

    // Set by the view model's second init callback; until then setCurrentCheckRadioButton returns
    // without touching the radio buttons.
    var isInitFinished = false

    override fun initLayoutResId(): Int = R.layout.common_faq_remote_control_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FAQRemoteControlViewModel::class.java)
        // The device is read from the "device" bundle entry with a safe cast. A missing or
        // non-Device value therefore falls through to the run branch, which only shows an error
        // popup and skips all setup below.
        arguments?.getSerializable("device")?.let{
            it as? Device
        }?.apply {
            // Inside apply the receiver is the Device from the bundle. The optional "actionData"
            // string is passed unchanged to initDevice.
            val actionData = arguments?.getString("actionData")
            initFunctionData()
            setListeners()
            setObservers()
            // Listeners and observers are registered before initialisation starts. The first
            // lambda defers initUIDefaultSettings through launchWhenResumed so that views are only
            // changed while the fragment is resumed; the second lambda marks init as finished.
            viewModel.initDevice(this, actionData, {
                lifecycleScope.launchWhenResumed {
                    initUIDefaultSettings()
                }
            },{
                isInitFinished = true
            })
        } ?: run{
            showMessage(getString(R.string.popup_error), getString(R.string.error_an_issue_with_device))
        }
    }

    private fun initFunctionData(){
        viewModel.requestSingleLocation()
        // Reads the product function list for the device's osProductId; the result is null when
        // the fragment has no context.
        propertyTypeFunctions = context?.readProductFunctionsListFromLocal(device.osProductId)
        deviceIndices = propertyTypeFunctions?.toMutableList() ?: mutableListOf()
    }

    override fun onStop() {
        super.onStop()
        // Dismissal allows state loss because onStop can run after the instance state has already
        // been saved.
        proModeDialog?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // The remote-control session is closed and any pending RF/EMS question popup is dismissed
        // while the view still exists, before the base class tears it down.
        viewModel.closeRemoteControl()
        askEmsRfPopUpFragment?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    private fun setObservers(){
        viewModel.connectionStateEvent.observe(viewLifecycleOwner, Observer {
            // Each connection event is checked against the view model's state, and the
            // non-cancelable disconnect dialog appears only when the device is neither ready nor
            // getting ready.
            if(!viewModel.isReadyOrGettingReady()) {
                disconnectDeviceDialog()
            }
        })
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })
        // The RGB value is a colour index (0..7) and is reflected in the radio group only while
        // the LED switch is on.
        viewModel.currentRgbValue.observe(viewLifecycleOwner, Observer {
            val isLedCheck = switch_led.isChecked
            if (isLedCheck) {
                setCurrentCheckRadioButton(currentCheckIndex = it)
            }
        })

        viewModel.currentEmsValueValue.observe(viewLifecycleOwner, Observer {
            val isEmsCheck = switch_ems.isChecked
            if (isEmsCheck){
                // The comparison avoids a redundant setProgress call; for example, a slider
                // already at 5 receiving 5 is left alone. The same pattern is used for T-Sonic and
                // RF below.
                if (slide_ems.getProgressValue().toInt() != it){
                    slide_ems.setProgress(it)
                }
            }
        })

        viewModel.currentMotorValue.observe(viewLifecycleOwner, Observer {
            val isTsonicCheck = switch_tsonic.isChecked
            if (isTsonicCheck){
                if (slide_tsonic.getProgressValue().toInt() != it){
                    slide_tsonic.setProgress(it)
                }
            }
        })

        viewModel.currentRfValue.observe(viewLifecycleOwner, Observer {
            val isRfCheck = switch_rf.isChecked
            if (isRfCheck){
                if (slide_rf.getProgressValue().toInt() != it){
                    slide_rf.setProgress(it)
                }
            }
        })

        // The LED switch itself is set here, so the switch stays in step when the value comes from
        // somewhere else, such as initUIDefaultSettings.
        viewModel.switchLedIsChecked.observe(viewLifecycleOwner, Observer {
            switch_led.isChecked = it
            ll_led.setVisible(it)
            // When the switch is off, the RGB mode is closed right here and the result is a
            // NotDoElse; when it is on, the result is a DoElse. elseLet receives the call that
            // resends the current colour index, falling back to 0 when none is set.
            val result: Else = if (!it) {
                viewModel.closeRGBColorModel()
                NotDoElse(it)
            } else {
                DoElse(it)
            }
            // Switched on again: resend the current color
            result.elseLet {
                viewModel.setRGBControl(viewModel.currentRgbValue.value ?: 0)
            }
        })

        // Unlike the LED observer, this one does not write switch_rf; the value always originates
        // from the switch's own listener. On re-enable the slider's current progress is resent.
        viewModel.switchRfIsChecked.observe(viewLifecycleOwner, Observer {
            ll_rf.setVisible(it)
            val result: Else = if (!it) {
                viewModel.closeRfModel()
                NotDoElse(it)
            } else {
                DoElse(it)
            }
            result.elseLet {
                viewModel.setRfModel(slide_rf.getProgressValue().toInt())
            }
        })

        // Follows the same open/close pattern for EMS, resending slide_ems's current progress.
        viewModel.switchEmsIsChecked.observe(viewLifecycleOwner, Observer {
            ll_ems.setVisible(it)
            val result: Else = if (!it) {
                viewModel.closeEmsModel()
                NotDoElse(it)
            } else {
                DoElse(it)
            }
            result.elseLet {
                viewModel.setEmsModel(slide_ems.getProgressValue().toInt())
            }
        })

        // Follows the same open/close pattern for the T-Sonic motor, resending slide_tsonic's
        // current progress.
        viewModel.switchTsonicIsChecked.observe(viewLifecycleOwner, Observer {
            ll_tsonic.setVisible(it)
            val result: Else = if (!it) {
                viewModel.closeMotorModel()
                NotDoElse(it)
            } else {
                DoElse(it)
            }
            result.elseLet {
                viewModel.setMotorModel(slide_tsonic.getProgressValue().toInt())
            }
        })

    }

    private fun setListeners(){
        // Faq101 gets no EMS (type 3) info handlers, which matches initUIDefaultSettings hiding
        // careview_ems for that type.
        if (args.device.deviceType == DeviceType.Faq101){
            icon_type_1.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Redled)
            }
            icon_type_2.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Rf)
            }
            icon_type_4.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Tsonic)
            }
            tv_type_title_1.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Redled)
            }
            tv_type_title_2.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Rf)
            }
            tv_type_title_4.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Tsonic)
            }
        }else{
            icon_type_1.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Redled)
            }
            icon_type_2.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Rf)
            }
            icon_type_3.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Ems)
            }
            icon_type_4.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Tsonic)
            }
            tv_type_title_1.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Redled)
            }
            tv_type_title_2.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Rf)
            }
            tv_type_title_3.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Ems)
            }
            tv_type_title_4.setSafeOnClickListener {
                actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(ResourceType.Tsonic)
            }
        }
        toolbar.setClickListenersLeft { onBackPressed() }
        // Tapping the row toggles the switch, and the switch's change listener then posts to the
        // view model, so row taps and switch taps share one path.
        rl_switch_led.setSafeOnClickListener { switch_led.isChecked = !switch_led.isChecked }
        // postValue delivers the value to observers asynchronously on the main thread, so the
        // channel opens or closes after this listener returns.
        switch_led.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.switchLedIsChecked.postValue(isChecked)
        }
        rl_switch_rf.setSafeOnClickListener {  switch_rf.isChecked = !switch_rf.isChecked }
        // When the view model forbids RF and EMS together and RF is turned on while EMS is on,
        // nothing is posted and the switch stays checked. onAskEmsRfDialogButtonClick then either
        // turns EMS off or reverts RF.
        switch_rf.setOnCheckedChangeListener { buttonView, isChecked ->
            if (viewModel.NOT_ALLOW_RF_EMS_OPEN_TOGETHER && isChecked && switch_ems.isChecked){
                showAskEmsRFOpenMessage("",getString(R.string.device_rf_popup))
                return@setOnCheckedChangeListener
            }
            viewModel.switchRfIsChecked.postValue(isChecked)
        }
        // On Faq101 switch_ems gets no listener, so its state changes are never forwarded to the
        // view model.
        if (device.deviceType != DeviceType.Faq101){
            rl_switch_ems.setSafeOnClickListener { switch_ems.isChecked = !switch_ems.isChecked }
            switch_ems.setOnCheckedChangeListener { buttonView, isChecked ->
                if (viewModel.NOT_ALLOW_RF_EMS_OPEN_TOGETHER && isChecked && switch_rf.isChecked){
                    showAskEmsRFOpenMessage("",getString(R.string.device_ems_popup))
                    return@setOnCheckedChangeListener
                }
                viewModel.switchEmsIsChecked.postValue(isChecked)
            }
        }
        rl_switch_tsonic.setSafeOnClickListener { switch_tsonic.isChecked = !switch_tsonic.isChecked }
        switch_tsonic.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.switchTsonicIsChecked.postValue(isChecked)
        }


        // Each radio id maps to an index 0..7 in the same order as colorRes; for example,
        // radio_button_3 gives index 3 and faq_led_color_4. An unknown id yields colour -1 and
        // leaves the index at 0. Nothing happens while the LED switch is off.
        led_radio_group.setOnCheckedChangeListener { group, checkedId ->
            val isLedOpen = switch_led.isChecked
            if (isLedOpen){
                var index = 0
                val selectColor = when (checkedId){
                    R.id.radio_button_0 -> {
                        index = 0
                        requireContext().getColor(R.color.faq_led_color_1)
                    }
                    R.id.radio_button_1 -> {
                        index = 1
                        requireContext().getColor(R.color.faq_led_color_2)
                    }
                    R.id.radio_button_2 -> {
                        index = 2
                        requireContext().getColor(R.color.faq_led_color_3)
                    }
                    R.id.radio_button_3 -> {
                        index = 3
                        requireContext().getColor(R.color.faq_led_color_4)
                    }
                    R.id.radio_button_4 -> {
                        index = 4
                        requireContext().getColor(R.color.faq_led_color_5)
                    }
                    R.id.radio_button_5 -> {
                        index = 5
                        requireContext().getColor(R.color.faq_led_color_6)
                    }
                    R.id.radio_button_6 -> {
                        index = 6
                        requireContext().getColor(R.color.faq_led_color_7)
                    }
                    R.id.radio_button_7 -> {
                        index = 7
                        requireContext().getColor(R.color.faq_led_color_8)
                    }
                    else -> {
                        /**-1*/ -1
                    }
                }
                setSelectColorUIAndDeviceData(selectColor,index)
                // Moves the shape view's arrow under whichever radio button is now checked.
                updateShapeViewArrowPosititonPercent(view?.findViewById<View>(led_radio_group.checkedRadioButtonId))
            }
        }

        // This is a one-shot listener. It removes itself first, then places the arrow under the
        // first button once layout has given the buttons real positions and widths.
        radio_button_0.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                radio_button_0.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateShapeViewArrowPosititonPercent(radio_button_0)
            }
        })

        // RF is sent only when the finger leaves the slider, not on every intermediate step.
        slide_rf.onStopTrackingTouch = {
            viewModel.setRfModel(it)
        }

        // The unlock key joins "faq_unlock", the device name with spaces removed, and the user id.
        // For example, name "Ab Cd" and id 7 give "faq_unlockAbCd7", and a null id appends the
        // text "null".
        val isUnlocked = CommonPreferencesUtil.getBoolean("faq_unlock${device.name?.replace(" ","")}${viewModel.commonEventDisposeUtils.commonUserInterface?.userid}",false)
        if (isUnlocked){
            // When unlocked, the slider lock is simply cleared; otherwise a tap on the lock icon
            // opens the pro-mode dialog and keeps it in proModeDialog.
            slide_rf.isLock = false
        }else{
            slide_rf.onIvLockClick = {
                proModeDialog = showProModeDialog()
            }
        }

        if (device.deviceType != DeviceType.Faq101){
            // On Faq101 the EMS slider gets no release handler, so its value is never sent.
            slide_ems.onStopTrackingTouch = {
                Log.d("dev_tag",it.toString())
                viewModel.setEmsModel(it)
            }
        }
        // The same unlock flag governs the EMS slider lock, including on Faq101.
        if (isUnlocked){
            slide_ems.isLock = false
        }else{
            slide_ems.onIvLockClick = {
                proModeDialog = showProModeDialog()
            }
        }
        slide_tsonic.onStopTrackingTouch = {
            Log.d("dev_tag",it.toString())
            viewModel.setMotorModel(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling runs, the back stack is popped to globalAllDevicesFragment,
        // which stays on the stack because inclusive is false.
        findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
    }

    private fun setCurrentCheckRadioButton(currentCheckIndex: Int) {
        if (!isInitFinished) return
        // This when has no else branch, so an index outside 0..7 leaves the radio group unchanged.
        // getOrNull below then shows empty description text for such an index, e.g. -1 or 8.
        when(currentCheckIndex){
            0 -> radio_button_0.setChecked(true)
            1 -> radio_button_1.setChecked(true)
            2 -> radio_button_2.setChecked(true)
            3 -> radio_button_3.setChecked(true)
            4 -> radio_button_4.setChecked(true)
            5 -> radio_button_5.setChecked(true)
            6 -> radio_button_6.setChecked(true)
            7 -> radio_button_7.setChecked(true)
        }
        ledColorDesc.setHtmlClass("")
        ledColorDesc.setHtmlText(colorDescList.getOrNull(currentCheckIndex)?.let { getString(it) } ?: "")
    }

    private fun getHow2useVideo(): Int? {
        // getIdentifier returns 0 when no raw resource of that name exists, so a known type can
        // still yield 0; null is returned only for device types other than the three listed.
        return when(device.deviceType){
            DeviceType.Faq101 -> {
                resources.getIdentifier("how2use_faq101", "raw", context?.packageName)
            }
            DeviceType.Faq102 -> {
                resources.getIdentifier("how2use_faq102", "raw", context?.packageName)
            }
            DeviceType.Faq103 -> {
                resources.getIdentifier("how2use_faq103", "raw", context?.packageName)
            }
            else -> {
                null
            }
        }
    }

    private fun getProductFunction(): NewProductFunctions? {
        // Returns the first function whose Android target page is either of the two smart-control
        // page constants, or null if none matches.
        return deviceIndices?.firstOrNull { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SMART_CONTROL || it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SMART_CONTROL_TELINK_FAQ100 }
    }

    private fun getTargetPageSourcesData(productFunctions: NewProductFunctions?, dataKey: String, languageCode: String): TargetPageSourcesData? {
        // Walks targetPageResources looking for an entry with key dataKey and a non-empty value;
        // the format of that value depends on the function's target page.
        productFunctions?.targetPageResources?.apply {
            if (isNotEmpty()){
                forEach {
                    if (it.key == dataKey){
                        if (it.value.isNotEmpty()){
                            if (productFunctions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SMART_CONTROL_TELINK_FAQ100){
                                // For the FAQ100 Telink page the value is one
                                // FAQ100SmartControlActionData JSON object, and a single-item
                                // result is returned even if parsing yields null. Every missing
                                // field then becomes an empty string, and the cover and video URLs
                                // are resolved for languageCode.
                                val faq100SmartControlActionData = GsonUtil.jsonToBean(it.value, FAQ100SmartControlActionData::class.java)
                                val unlock = faq100SmartControlActionData?.unlock
                                val eventName = unlock?.eventName.orEmpty()
                                val title = unlock?.title.orEmpty()
                                val videoSize = unlock?.videoSize.orEmpty()
                                val coverUrl = unlock?.subtitle?.toMediaContent(languageCode)?.url.orEmpty()
                                val videoUrl = unlock?.videoUrl?.toMediaContent(languageCode)?.url.orEmpty()
                                return TargetPageSourcesData(
                                    language = languageCode, data = listOf(TargetPageSourcesItem(
                                        eventName = eventName,
                                        imageUrl = "",
                                        galleryImageUrl = "",
                                        title = title,
                                        videoSize = videoSize,
                                        subtitle = coverUrl,
                                        videoUrl = videoUrl,
                                        type = DeviceNavigateUtils.PAGE_SMART_CONTROL_TELINK_FAQ100
                                    ))
                                )
                            }else{
                                // Otherwise the value is a JSON list of per-language data, and the
                                // first entry whose language equals languageCode is returned. With
                                // no match, the loop goes on to later entries and finally returns
                                // null.
                                val sources = GsonUtil.jsonToList(it.value, TargetPageSourcesData::class.java)
                                if (sources.isNotEmpty()){
                                    sources.find { data ->
                                        data.language == languageCode
                                    }?.let { data -> return data }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    private fun setSelectColorUIAndDeviceData(@ColorInt selectColor: Int, index: Int) {
        viewModel.setRGBControl(index)
    }

    private fun initUIDefaultSettings() { //Update UI first without delay, send instructions.
        // The title comes from the functionNameKey argument through getUiStringText. The battery
        // view stays hidden until render receives a known level.
        toolbar.titleText.text = getUiStringText(args.functionNameKey)
        toolbar.titleText.setAllCaps(true)
        toolbar.batteryView?.visibility = View.INVISIBLE
        // Faq101 shows only the first three colours and no EMS card.
        careview_ems.setVisible(device.deviceType != DeviceType.Faq101)
        radio_button_3.setVisible(device.deviceType != DeviceType.Faq101)
        radio_button_4.setVisible(device.deviceType != DeviceType.Faq101)
        radio_button_5.setVisible(device.deviceType != DeviceType.Faq101)
        radio_button_6.setVisible(device.deviceType != DeviceType.Faq101)
        radio_button_7.setVisible(device.deviceType != DeviceType.Faq101)

        viewModel.actionData?.apply {
            // RF slider bounds come from the action data's levels and default to 1..10; for
            // example, min null and max 5 give 1..5.
            rf?.levels?.apply {
                slide_rf.setSMin(min ?: 1)
                slide_rf.setSMax(max ?: 10)
            }
        }

        // Switch states are restored per device MAC, and mac!! throws if the device has no MAC.
        // Where a value changes, the change listeners from setListeners post it to the view model
        // and open the channel. Because RF is restored before EMS, restoring EMS on while RF is
        // on, when both are not allowed together, goes through the ask popup. EMS defaults to on
        // only when RF and EMS may run together.
        switch_led.isChecked = FaqRemoteUtil.getFaqLEDAvailableValue(device.mac!!,true)
        switch_rf.isChecked = FaqRemoteUtil.getFaqRFAvailableValue(device.mac!!,true)
        switch_ems.isChecked = FaqRemoteUtil.getFaqEMSAvailableValue(device.mac!!,!viewModel.NOT_ALLOW_RF_EMS_OPEN_TOGETHER)
        switch_tsonic.isChecked = FaqRemoteUtil.getFaqTSonicAvailableValue(device.mac!!,true)
        switch_ems.isChecked = FaqRemoteUtil.getFaqEMSAvailableValue(device.mac!!,!viewModel.NOT_ALLOW_RF_EMS_OPEN_TOGETHER)
    }

    private fun onDialogButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) {
        // Used by showMessage; every button just dismisses the dialog, whatever its tag.
        dialog.dismissAllowingStateLoss()
    }
    // Kept so that onDestroyView can dismiss the RF/EMS question popup if it is still showing.
    private var askEmsRfPopUpFragment: PopUpFragment? = null
    private fun showMessage(title: String, message: String){
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title,message, R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }
    private fun showAskEmsRFOpenMessage(title: String, message: String){
        askEmsRfPopUpFragment = PopUpFragment.newInstance(::onAskEmsRfDialogButtonClick)
        // Tags are chosen by comparing the message with the RF popup text: a match gives confirmRF
        // and cancelRF, and any other message gives the EMS tags.
        val cnfTag: String = if (getString(R.string.device_rf_popup)==message){
            "confirmRF"
        }else{
            "confirmEMS"
        }
        val cncTag: String = if (getString(R.string.device_rf_popup)==message){
            "cancelRF"
        }else{
            "cancelEMS"
        }
        askEmsRfPopUpFragment?.addButton1(cnfTag,getString(R.string.confirm), R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        askEmsRfPopUpFragment?.addButton2(cncTag,getString(R.string.Cancel), R.color.color_666666, R.color.bg_color_ff3b3b3b)
        askEmsRfPopUpFragment?.title = title
        askEmsRfPopUpFragment?.line = true
        askEmsRfPopUpFragment?.message = message
        askEmsRfPopUpFragment?.show(childFragmentManager,"PopUpFragment")

    }

    private fun onAskEmsRfDialogButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) {
        // On confirm, the conflicting switch is unchecked, and its own listener then posts false
        // to close that channel. The requested switch was never unchecked, so setting it again
        // causes no change event, which is why true is posted explicitly. On cancel, the requested
        // switch is reverted, and its listener posts false.
        dialog.dismissAllowingStateLoss()
        if (tag.compareTo("confirmRF")==0){
            switch_ems.isChecked = false
            switch_rf.isChecked = true
            viewModel.switchRfIsChecked.postValue(true)
        }else if(tag.compareTo("confirmEMS")==0){
            switch_ems.isChecked = true
            switch_rf.isChecked = false
            viewModel.switchEmsIsChecked.postValue(true)
        }else if(tag.compareTo("cancelRF")==0){
            switch_rf.isChecked = false
        }else if(tag.compareTo("cancelEMS")==0){
            switch_ems.isChecked = false
        }
    }

    private fun render(state: FAQRemoteControlViewState) {
        // Acts only on a known battery level, casting any level other than Unknown to
        // BatteryLevel.Value. It also stores the value in GlobalAllDevicesFragment.BATTERY_LEVEL,
        // which is shared with that screen.
        state.takeIf { it.batteryLevel != BatteryLevel.Unknown }?.let {
            toolbar.batteryView?.visibility = View.VISIBLE
            toolbar.batteryView?.setBatteryLevel(it.batteryLevel as BatteryLevel.Value)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (it.batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }


    private fun actionFaqremotecontrolfragmentToDeviceTechnologiesfragment(type: ResourceType) {
        // Opens the technology info dialog for the tapped channel over this fragment.
        CommonTechnologiesInfoDialog(
                type = type
        ).showDialog(childFragmentManager)
    }

    private fun disconnectDeviceDialog(){
        val popupFragment = PopUpFragment.newInstance(::disconnectButtonClick)
        val title = resources.getString(R.string.device_disconnected_title)
        val desc = resources.getString(R.string.faq_connection_lost_dialog_message)
        popupFragment.dialogBasic(title,desc)
        // The dialog cannot be cancelled, so it stays until disconnectButtonClick receives the
        // "ok" tag, which dismisses it and returns to the devices list.
        popupFragment.isCancelable = false
        popupFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun disconnectButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) {
        if (tag.compareTo("ok")==0){
            dialog.dismissAllowingStateLoss()
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    private fun showProModeDialog(): PopUpFragment {
        // Any earlier pro-mode dialog is dismissed first so that only one is tracked; the caller
        // stores the returned instance in proModeDialog.
        proModeDialog?.dismissAllowingStateLoss()
        val proModeDialogFragment = PopUpFragment.newInstance(::proModeDialogClick)
        proModeDialogFragment.title = getString(R.string.pro_mode_dialog_title)
        proModeDialogFragment.line = true
        proModeDialogFragment.message = getString(R.string.pro_mode_dialog_content)
        proModeDialogFragment.addButton1(TAG_PROMODE_CONFIRM, getString(R.string.pro_mode_dialog_button1), R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        proModeDialogFragment.addButton2(TAG_PROMODE_CANCEL, getString(R.string.pro_mode_dialog_button2), R.color.color_666666, R.color.bg_color_ff3b3b3b)
        proModeDialogFragment.isCancelable = false
        proModeDialogFragment.show(childFragmentManager, "PopUpFragment")
        return proModeDialogFragment
    }

    private fun proModeDialogClick(dialog: DialogFragment, tag: String) {
        when(tag) {
            // 播放操作教学影片
            TAG_PROMODE_CONFIRM -> {
                dialog.dismissAllowingStateLoss()
                // The smart-control function's "data" resource is resolved for the current
                // language. With no items, the bundled how-to video for the device type is played
                // if one is known. With items, the first one opens the video player as an
                // UNLOCK_PRO video and its event name is logged. An empty list only dismisses the
                // dialog.
                val productFunctions = getProductFunction()
                val targetPageSourcesData = getTargetPageSourcesData(productFunctions, TAG_TARGET_PAGE_SOURCES_DATA_KEY_DATA, viewModel.getLanguageCode())
                val targetPageSourcesItems = targetPageSourcesData?.data
                if (targetPageSourcesItems == null) {
                    getHow2useVideo()?.apply {
                        navigate(FAQRemoteControlFragmentDirections.actionFaqremotecontrolfragmentToDeviceLocalvideotutorialfragment(this, device))
                    }
                } else if (targetPageSourcesItems.isNotEmpty()) {
                    val targetPageSourcesItem = targetPageSourcesItems[0]
                    navigate(FAQRemoteControlFragmentDirections.actionFaqremotecontrolfragmentToFaqVideoPlayFragment(device,
                        "come_from_remote_control_pro_UNLOCK", VideoType.UNLOCK_PRO.value, args.functionNameKey, targetPageSourcesItem))
                    viewModel.fbLogEvent(device, targetPageSourcesItem.eventName)
                }
            }
            TAG_PROMODE_CANCEL -> dialog.dismissAllowingStateLoss()
        }
    }

    private fun updateShapeViewArrowPosititonPercent(radioButton: View?) {
        // The arrow's position is expressed as a fraction of the radio group's width.
        shapeView.setPositionPer(getHorizontalCenterPercentage(radioButton))
    }

    // 可设計成 extension
    fun getHorizontalCenterPercentage(view: View?): Float {
        // Returns the view's horizontal centre as a fraction of its parent's width: for example,
        // left 100 and width 40 in a 400-wide parent give 120/400 = 0.3. It returns 0f when the
        // view or its parent is null. Inside apply, left and width still resolve to the child
        // view, and the parent is cast to View for its own width.
        view?.run {
            parent?.apply {
                return (left + width / 2).toFloat() / (this as View).width.toFloat()
            }
        }
        return 0f
    }

    companion object{
        /**
         * These strings serve as button tags, passed to addButton1 and addButton2 and matched
         * again in proModeDialogClick.
         */
        private const val TAG_PROMODE_CONFIRM = "Proceed With Training"
        private const val TAG_PROMODE_CANCEL = "Take Me Back"

        private const val TAG_TARGET_PAGE_SOURCES_DATA_KEY_DATA = "data"

        /**
         * The three colour lists below share the order of radio_button_0..7, so one colour index
         * selects an entry from each; setCurrentCheckRadioButton reads colorDescList this way.
         */
        val colorRes = arrayListOf(
            R.color.faq_led_color_1,
            R.color.faq_led_color_2,
            R.color.faq_led_color_3,
            R.color.faq_led_color_4,
            R.color.faq_led_color_5,
            R.color.faq_led_color_6,
            R.color.faq_led_color_7,
            R.color.faq_led_color_8
        )

        val colorTitleNames = arrayListOf(
            R.string.common_red_led_title,
            R.string.common_blue_led_title,
            R.string.common_green_led_title,
            R.string.common_orange_led_title,
            R.string.common_purple_led_title,
            R.string.common_cyan_led_title,
            R.string.common_yellow_led_title,
            R.string.common_white_led_title
        )
        val colorDescList = arrayListOf(
            R.string.common_red_led_desc,
            R.string.common_blue_led_desc,
            R.string.common_green_led_desc,
            R.string.common_orange_led_desc,
            R.string.common_purple_led_desc,
            R.string.common_cyan_led_desc,
            R.string.common_yellow_led_desc,
            R.string.common_white_led_desc
        )
    }
}
