/*
 * Shows and edits the premium settings of one connected device (duration, motor, LED and
 * microcurrent), laid out in the order the device's settings resource asks for. On creation the
 * fragment binds the device from navigation arguments, wires every control to the view model,
 * subscribes to its LiveData, and then asks the view model to read the current values from the
 * device. Each user change writes one field on the view model. Each new SettingsViewState redraws
 * the whole screen through renderMode. Premium-only choices (EMS Pro, extended LED) are checked
 * against the device's subscription and plans, which are refreshed from the shared user device
 * list; when a choice is locked, the fragment shows a preview dialog or opens the plan purchase
 * flow.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.isSegment
import com.dorrefen.common.model.common.isSelectMode
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.faq400.Faq400SettingsMode
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.fromHtmlSafe
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq400DeviceSettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog.MotorPatternSelectListDialog
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog.ViewAboutLedIndicatorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseViewBindingConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch

class Faq400DeviceSettingsFragment : GlobalBaseViewBindingConnectDeviceFragment<Faq400DeviceSettingsFragmentBinding>() {
    
    /**
     * Use the 'by navArgs()' Kotlin property delegate from the navigation-safe-args-ktx artifact
     */
    private val args by navArgs<Faq400DeviceSettingsFragmentArgs>()
    /**
     * Read from the navigation arguments on first use; it picks which settings resource the view
     * model loads, and it is also passed on to the technology dialog and the purchase flow.
     */
    private val targetIndex by lazy {
        args.targetIndex
    }
    
    /**
     * Created in onViewCreated; every getter below reads through it, so none of them may be used
     * before then.
     */
    internal lateinit var viewModel: Faq400DeviceSettingsViewModel
    
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = Faq400DeviceSettingsFragmentBinding.inflate(inflater, parent, false)
    
    /**
     * Each section getter below is null when the resource or that section is missing; the render
     * methods treat a null section as having no values.
     */
    private val targetResource: Faq400SettingsMode?
        get() = viewModel.targetResource
    private val microcurrent: Microcurrent?
        get() = targetResource?.microcurrent
    private val duration: Duration?
        get() = targetResource?.duration
    private val motor: Motor?
        get() = targetResource?.motor
    private val ledLight: Led?
        get() = targetResource?.led
    /**
     * The microcurrent efficacy whose isSelectMode() is true, or else the first efficacy, or null
     * when there are none. The Pro checks and the regular pattern picker look up the current
     * pattern in it.
     */
    internal val microcurrentSelectModeEfficacy: Efficacy?
        get() = microcurrent?.efficacy?.firstOrNull { it.isSelectMode() }
                ?: microcurrent?.efficacy?.firstOrNull()
    /**
     * Both are computed again on every read, with the fixed entrance name used for every premium
     * event on this screen.
     */
    private val showPlanPurchaseEntrance
        get() = device.showPlanPurchaseEntrance("device premium settings")
    private val planIndexOfFirst
        get() = device.planIndexOfFirst("device premium settings")
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Takes the device from the arguments only when the base class has not already set one.
        if (!::device.isInitialized) {
            device = args.device
        }
    
        // Scoped to this fragment. init must run before any listener or observer reads
        // targetResource.
        viewModel = ViewModelProvider(this, viewModelFactory)[Faq400DeviceSettingsViewModel::class.java]
        viewModel.init(device, targetIndex)
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObserves()
        initViews()
        initDeviceConnect(device)
        // The device read starts only after the listeners and observers are in place.
        viewModel.readDeviceValue()
    }

    private fun adjustViewOrder() {
        // Each view is paired with its section and that section's sort value, which is parsed from
        // a string and becomes 1 when missing or not numeric. Views whose section is null are
        // dropped. The rest are sorted from highest to lowest, and the stable sort keeps ties in
        // the order written here. Example: motor "3", LED absent, duration "x" and microcurrent
        // "2" give motor, microcurrent, duration.
        val orderedViewIds = mapOf(
            binding.motorLayout to (motor to (motor?.sort?.toIntOrNull() ?: 1)),
            binding.ledLayout to (ledLight to (ledLight?.sort?.toIntOrNull() ?: 1)),
            binding.durationSeekbar to (duration to (duration?.sort?.toIntOrNull() ?: 1)),
            binding.microcurrentLayout to (microcurrent to (microcurrent?.sort?.toIntOrNull() ?: 1)),
        ).filterValues { it.first != null }.map { it.key to it.value.second }.sortedByDescending { it.second }

        // The container is cleared and filled again on every render, so only the sections present
        // in the current resource are shown.
        binding.settingLayout.removeAllViews()
        orderedViewIds.forEach { (layout, sort) ->
            binding.settingLayout.addView(layout)
        }
    }
    
    private fun initViews() {
        // The title is looked up from the text key passed in the navigation arguments.
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.ledColorButtonGroup.entranceSource = "device premium settings"
    }
    
    private fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        
        // setSafeOnClickListener wraps each tap on the save button. The outcome comes back through
        // saveResult.
        binding.saveButton.setSafeOnClickListener {
            viewModel.saveCmd()
        }
        
        // Switching mode only sets the view model flag. The screen is redrawn when a new view
        // state arrives.
        binding.regularBar.setSafeOnClickListener {
            lifecycleScope.launch {
                viewModel.isRegularMode = true
            }
        }
        
        binding.regularMicrocurrentLayout.onTryNowClicked = { pattern ->
            viewModel.tryNowMicrocurrent(pattern)
        }
        
        binding.regularMicrocurrentLayout.navigateToTip = { navigateToTechnologiesfragment(microcurrent?.technical_desc) }
        
        // Index 0 is the standard level and 1 is Pro. The lambda returns true only when the change
        // was accepted and the layout should update. Locked Pro unchecks the control and returns
        // false, and any other index also returns false.
        binding.regularMicrocurrentLayout.onIntensityChanged = { _, index ->
            val pattern = microcurrentSelectModeEfficacy.findPattern(viewModel.microcurrentPatternId)
            var updateView = false
            when (index) {
                0 -> {
                    viewModel.isMicrocurrentPro = false
                    updateView = true
                }
                1 -> {
                    reportPremiumClick("Settings-EMS Pro")
                    // planAvailable gets the pattern's pro setting and a flag that is true when
                    // the subscription is active or the device is in testing. When it returns
                    // false, the plan dialog is shown instead of switching.
                    if (!pattern?.pro.planAvailable(device.isSubscriptionActive || device.isTesting)) {
                        showPlanProModeDialog("Settings-EMS Pro")
                        binding.regularMicrocurrentLayout.isProChecked = false
                    } else {
                        viewModel.isMicrocurrentPro = true
                        updateView = true
                    }
                }
            }
            updateView
        }
        
        // The current efficacy is captured once, so the dialog lists that efficacy's patterns with
        // the current pattern preselected.
        binding.regularMicrocurrentLayout.onPatternSelectClicked = {
            val patternSelectModeEfficacy = microcurrentSelectModeEfficacy
            showSelectMicrocurrentModePatternDialog(
                patternSelectModeEfficacy,
                viewModel.microcurrentPatternId
            ) { patternId ->
                viewModel.microcurrentPatternId = patternId
            }
        }
        binding.advanceBar.setSafeOnClickListener {
            lifecycleScope.launch {
                viewModel.isRegularMode = false
            }
        }

        binding.advanceMicrocurrentLayout.onViewDetailsClicked = {
            showViewAboutLedIndicatorDialog()
        }

        binding.advanceMicrocurrentLayout.onTryNowClicked = { intensityIndex, pattern ->
            viewModel.tryNowMicrocurrent(pattern, intensityIndex)
        }

        binding.advanceMicrocurrentLayout.navigateToTip = { technical ->
            navigateToTechnologiesfragment(technical)
        }

        // Same Pro gate as the regular layout, except the pattern is looked up with a safe call
        // and the advance layout's own Pro toggle is reset.
        binding.advanceMicrocurrentLayout.onIntensityChanged = { _, index ->
            val pattern = microcurrentSelectModeEfficacy?.findPattern(viewModel.microcurrentPatternId)
            var updateView = false
            when (index) {
                0 -> {
                    viewModel.isMicrocurrentPro = false
                    updateView = true
                }
                1 -> {
                    reportPremiumClick("Settings-EMS Pro")
                    if (!pattern?.pro.planAvailable(device.isSubscriptionActive || device.isTesting)) {
                        showPlanProModeDialog("Settings-EMS Pro")
                        binding.advanceMicrocurrentLayout.isProChecked = false
                    } else {
                        viewModel.isMicrocurrentPro = true
                        updateView = true
                    }
                }
            }
            updateView
        }

        // A confirmed choice is written to the same view model pattern id that the regular layout
        // uses.
        binding.advanceMicrocurrentLayout.onPatternSelectClicked = { patternSelectModeEfficacy, intensityIndex ->
            showSelectMicrocurrentModePatternDialog(
                patternSelectModeEfficacy,
                intensityIndex
            ) { patternId ->
                viewModel.microcurrentPatternId = patternId
            }
        }

        binding.durationSeekbar.onValueChanged = {
            it?.let {
                // The chosen level is turned back into an index in the duration levels, with the
                // current index passed as the second argument.
                viewModel.durationIndex = duration.findIndexOfLevel(it.level, viewModel.durationIndex)
            }
        }
        // While the user drags, the label follows the level at the thumb's index before any value
        // is committed.
        binding.durationSeekbar.onProgressChanged = {
            binding.durationSeekbar.currentShowText = duration?.findLevel(it)?.show_level
        }
        binding.motorTitleView.onTryNowClicked = { viewModel.tryNowTsonic() }
        binding.motorTitleView.navigateToTip = { navigateToTechnologiesfragment(motor?.technical_desc) }
        binding.motorMinusPlus.onValueChanged = { viewModel.motorIntensityKey = it.showLevelKey }
        binding.motorPattern.setOnPatternSelectClick { showSelectMotorPatternDialog() }
        binding.ledColorButtonGroup.onTryNowClicked = { viewModel.tryNowLed() }
        binding.ledColorButtonGroup.navigateToTip = { navigateToTechnologiesfragment(ledLight?.technical_desc) }
        binding.ledColorButtonGroup.onNirCheckedChange = { checked ->
            viewModel.setNirParametersValue(checked)
        }
        // The intensity segment is rebuilt from the new pattern's level keys, and the current
        // intensity key is checked again, before the view model records the new pattern and its
        // checked state.
        binding.ledColorButtonGroup.onButtonCheckedChanged = { selectedLedPattern, checked ->
            binding.ledSegment.valueList = selectedLedPattern?.levels?.map { LevelValue(showLevelKey = it.key) }
            binding.ledSegment.checkedTextKey = viewModel.ledIntensityKey
            viewModel.setLedPatternId(
                selectedLedPattern?.pattern_id,
                checked
            )
        }
        binding.ledSegment.onValueChanged = {
            it?.let {
                viewModel.ledIntensityKey = it.showLevelKey
            }
        }
        // Locked LED buttons open the LED plan flow. onPaidButtonClick only logs the premium
        // click.
        binding.ledColorButtonGroup.navigateToBuyPlan = {
            showPlanLedLightsDialog("Settings-LED Extend")
        }
        binding.ledColorButtonGroup.onPaidButtonClick = {
            reportPremiumClick("Settings-LED Extend")
        }
    }
    
    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(targetIndex, device, technical)
            .showDialog(childFragmentManager)
    }

    private fun showViewAboutLedIndicatorDialog() {
        ViewAboutLedIndicatorDialogFragment.newInstance(
            device,
            targetResource?.microcurrent?.emsModeLedIndicator_popup
        ).showDialog(childFragmentManager)
    }

    private fun showPlanLedLightsDialog(source: String) {
        // Uses the first plan with showLedSettings equal to 1 and a non-blank LED description. The
        // plain let also runs when plans is null, so both no plans and no match go straight to the
        // purchase flow. Otherwise a type 1 preview dialog is shown, and its confirm logs the
        // subscribe click before navigating.
        device.plans?.find { it.showLedSettings == 1 && !it.led.isNullOrBlank() }.let {
            if (it == null) {
                navigateToFaqCareOrder(source)
            } else {
                PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                    title = getString(R.string.premium_device_settings_title),
                    type = 1,
                    device = device,
                    source = source,
                    entranceSource = "device premium settings",
                    themeStyle = themeStyle,
                    confirmCallback = {
                        reportSubscribeClick(source)
                        navigateToFaqCareOrder(source)
                    },
                ).showDialog(childFragmentManager)
            }
        }
    }

    private fun showPlanProModeDialog(source: String) {
        // Same flow for Pro mode: the first plan with isProMode equal to 1 and non-empty proMode
        // data gets a type 2 preview. If there is none, the purchase flow opens directly.
        device.plans?.find { it.isProMode == 1 && !it.proMode?.data.isNullOrEmpty() }.let {
            if (it == null) {
                navigateToFaqCareOrder(source)
            } else {
                PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                    title = getString(R.string.premium_device_settings_title),
                    type = 2,
                    device = device,
                    source = source,
                    entranceSource = "device premium settings",
                    themeStyle = themeStyle,
                    confirmCallback = {
                        reportSubscribeClick(source)
                        navigateToFaqCareOrder(source)
                    },
                ).showDialog(childFragmentManager)
            }
        }
    }
    
    private fun showSelectMotorPatternDialog() {
        // Nothing is shown while the fragment has no context. An absent motor gives an empty list.
        context?.let {
            MotorPatternSelectListDialog.show(
                it,
                viewModel.motorPatternId,
                it.getString(R.string.bear2_select_pattern),
                motor?.pattern?.toMutableList() ?: mutableListOf(),
                themeStyle
            ).setConfirmCallback { patternId ->
                binding.motorPattern.setPattern(motor.findPattern(patternId))
                // The pattern view is updated at once, and the view model keeps the chosen id for
                // saving.
                viewModel.motorPatternId = patternId
            }
        }
    }
    
    /**
     * Returns the dialog chain's result, or null when the fragment is detached. A null efficacy
     * shows an empty list.
     */
    private fun showSelectMicrocurrentModePatternDialog(
        efficacy: Efficacy? = null,
        selectPatternId: Int? = null,
        confirmCallback: (patternId: Int?) -> Unit
    ) = context?.let {
        MotorPatternSelectListDialog.show(
            it,
            selectPatternId,
            it.getString(R.string.bear2_select_mode),
            efficacy?.pattern?.toMutableList() ?: mutableListOf(),
            themeStyle
        ).setConfirmCallback { patternId ->
            confirmCallback.invoke(patternId)
        }
    }
    
    private fun initObserves() {
        // Only toast and loading events are handled. Other event types are ignored.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                else -> {}
            }
        }
        
        // The success message appears only when the save reports true. A false result shows
        // nothing here.
        viewModel.saveResult.observe(viewLifecycleOwner) { isSaved ->
            if (isSaved) {
                showMessage(
                    getString(R.string.bear_saved_success_title),
                    getString(R.string.bear_saved_device_success_new, device.showName),
                    okClick = { }
                )
            }
        }
        
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        
        // Any monitor state other than ready or getting ready tells the user the device
        // disconnected.
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) { state ->
            if (!state.isReadyOrGettingReady()) {
                showMessage(
                    title = getString(R.string.error_device_disconnected),
                    message = getString(R.string.connection_losst)
                )
            }
        }
        viewModel.isTryNowState.observe(viewLifecycleOwner) {
            binding.motorTitleView.isTryNowRunning = it.isTsonicRunning
            binding.ledColorButtonGroup.isTryNowRunning = it.isRedledRunning
        }
        // Try-now progress goes to whichever microcurrent layout is active. The advance layout
        // also needs the index of the intensity row that is running.
        viewModel.isMicrocurrentTryNowState.observe(viewLifecycleOwner) {
            if (viewModel.isRegularMode) {
                binding.regularMicrocurrentLayout.setTryNowRunning(it.isRunning)
            } else {
                binding.advanceMicrocurrentLayout.setTryNowRunning(it.index, it.isRunning)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            renderMode(it)
        }

        // Copies the subscription state and plans of the matching serial number from the shared
        // user device list into this device, then redraws with the current state so the premium
        // locks show the latest subscription.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
            devices?.find { it.serialNumber == device.serialNumber }?.let { userDevice ->
                device.setSubscription(userDevice.isSubscription)
                device.setSubscription(userDevice.subscription)
                device.plans = userDevice.plans
                renderMode(viewModel.viewState.value)
            }
        }
    }
    
    /**
     * A null state draws nothing. Otherwise the whole screen is redrawn from the top on every
     * state, and the description text appears only when the device has no advance mode.
     */
    private fun renderMode(viewState: SettingsViewState?) {
        viewState ?: return

        binding.mainGroup.visibility = View.VISIBLE
        binding.mainScrollView.scrollTo(0, 0)

        if (viewState.isSupportAdvanceMode) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.text = getTextByKey(targetResource?.setting_desc_key).fromHtmlSafe()
            binding.description.visibility = View.VISIBLE
        }
        // The view order is set before the sections are filled, so each section is rendered in its
        // final place.
        adjustViewOrder()

        renderDuration(viewState)
        renderMotor(viewState)
        renderLed(viewState)

        renderMicrocurrent(viewState)
    }

    private fun renderDuration(viewState: SettingsViewState) {
        binding.durationSeekbar.title = getTextByKey(duration?.title_key)
        binding.durationSeekbar.iconUrl = duration?.icon
        binding.durationSeekbar.unit = getTextByKey(duration?.unit_key)
        // The seekbar works in level indexes, not values. Three levels give a range of 0 to 2, and
        // when there is no level list the maximum is 0.
        binding.durationSeekbar.min = 0
        binding.durationSeekbar.minShowText = duration.getMinShowLevel()
        binding.durationSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.durationSeekbar.maxShowText = duration.getMaxShowLevel()
        binding.durationSeekbar.valueList =
            duration?.levels?.mapIndexed { index, level ->
                LevelValue(
                    level = level.level,
                    value = level.value,
                    levelIndex = index,
                    showLevel = level.show_level,
                )
            }
        // The state stores an index, so progress and the label come from the same position in the
        // levels.
        binding.durationSeekbar.progress = viewState.durationIndex
        binding.durationSeekbar.currentShowText = duration?.findLevel(viewState.durationIndex)?.show_level
    }

    private fun renderMicrocurrent(viewState: SettingsViewState) {
        // The regular/advance switch bar is shown only when advance mode is supported. In that
        // case exactly one of the two microcurrent layouts is visible, and the selected state of
        // each bar and text follows isRegularMode.
        if (viewState.isSupportAdvanceMode) {
            binding.microcurrentBar.visibility = View.VISIBLE
            binding.regularText.text = getTextByKey(viewState.regularText)
            binding.regularBar.isSelected = viewState.isRegularMode
            binding.regularText.isSelected = viewState.isRegularMode
            binding.regularMicrocurrentLayout.visibility =
                if (viewState.isRegularMode) View.VISIBLE else View.GONE

            binding.advanceText.text = getTextByKey(viewState.advanceText)
            binding.advanceBar.isSelected = !viewState.isRegularMode
            binding.advanceText.isSelected = !viewState.isRegularMode
            binding.advanceMicrocurrentLayout.visibility =
                if (viewState.isRegularMode) View.GONE else View.VISIBLE
        } else {
            binding.microcurrentBar.visibility = View.GONE
            binding.advanceMicrocurrentLayout.visibility = View.GONE
            binding.regularMicrocurrentLayout.visibility = View.VISIBLE
        }

        // Only the visible layout is rendered. When advance mode is not supported, the regular
        // layout is used even if isRegularMode is false.
        if (viewState.isSupportAdvanceMode && !viewState.isRegularMode) {
            binding.advanceMicrocurrentLayout.render(
                device,
                microcurrent,
                viewState.microcurrentPatternId,
                viewState.isMicrocurrentPro
            )
        } else {
            binding.regularMicrocurrentLayout.render(
                device,
                microcurrent,
                viewState.microcurrentPatternId,
                viewState.isMicrocurrentPro
            )
        }
    }

    private fun renderMotor(viewState: SettingsViewState) {
        binding.motorTitleView.title = getTextByKey(motor?.title_key)
        binding.motorTitleView.iconUrl = motor?.icon
        binding.motorTitleView.isShowTip = motor.isShowTip()
        // The intensity choices come from the levels of the selected pattern. When no pattern
        // matches, the list is empty.
        val pattern = motor.findPattern(viewState.motorPatternId)
        binding.motorPattern.setPattern(pattern)
        binding.motorMinusPlus.valueList =
            pattern?.levels?.mapIndexed { index, level ->
                LevelValue(
                    value = level.motorParameters,
                    showLevelKey = level.key,
                    levelIndex = index,
                )
            } ?: emptyList()

        // The level is checked by key and not by index, so a key that exists in the new pattern
        // stays selected after the list is rebuilt.
        binding.motorMinusPlus.setCheckLevelKey(viewState.motorIntensityKey)
    }

    private fun renderLed(viewState: SettingsViewState) {
        binding.ledColorButtonGroup.device = device
        binding.ledColorButtonGroup.led = ledLight
        // The intensity segment and its divider are shown only for segment-type LED settings.
        binding.ledSegment.visibility = if (ledLight.isSegment()) View.VISIBLE else View.GONE
        binding.ledSegmentDivider.visibility = if (ledLight.isSegment()) View.VISIBLE else View.GONE
        // The NIR toggle state is worked out from the selected pattern and the stored NIR value
        // together.
        binding.ledColorButtonGroup.nirChecked = (
            ledLight.nirChecked(
                viewState.ledPatternId,
                viewState.nirParametersValue
            )
        )
        binding.ledColorButtonGroup.selectedId = viewState.ledPatternId
        binding.ledSegment.valueList =
            ledLight.findPattern(viewState.ledPatternId)?.levels?.map {
                LevelValue(showLevelKey = it.key)
            }
        binding.ledSegment.checkedTextKey = viewState.ledIntensityKey
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        // Only a real reading is stored in the static field on GlobalAllDevicesFragment, which
        // keeps it for the device list. Other battery states only update the toolbar icon.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Opens the plan selection destination in a separate activity, passing this device, the source
     * and the target index.
     */
    private fun navigateToFaqCareOrder(source: String?) {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to source,
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings"
            )
        )
    }

    /**
     * plan_name is the active subscription's name. Otherwise it is the name of the plan at
     * planIndexOfFirst, or null when that index is outside the plan list.
     */
    private fun reportPremiumClick(type: String) {
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick",
            bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.getOrNull(
                    planIndexOfFirst
                )?.showName,
                "device_name" to device.showName,
                "type" to type,
            )
        )
    }

    private fun reportSubscribeClick(type: String) {
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.getOrNull(
                    planIndexOfFirst
                )?.showName,
                "device_name" to device.showName,
                "type" to type,
            )
        )
    }
        
    /**
     * Back presses come to onBackPressed below so the try-now can be stopped first.
     */
    override var handleBackPressedEnable = true

    /**
     * Both this theme context and themeStyle are the FAQ variant, and themeStyle is also handed to
     * every dialog this screen opens.
     */
    override val themeContext: ContextThemeWrapper
        get() = ContextThemeWrapper(context, R.style.Global_Theme_FAQ)

    override val themeStyle: ThemeStyle.FAQ
        get() = ThemeStyle.FAQ
    
    /**
     * Runs in a coroutine. A running try-now is stopped only while the connection is ready or
     * getting ready, and then the screen leaves the back stack either way.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            if (viewModel.isReadyOrGettingReady()) {
                viewModel.stopTryNow()
            }
            
            popBackStack()
        }
    }
}
