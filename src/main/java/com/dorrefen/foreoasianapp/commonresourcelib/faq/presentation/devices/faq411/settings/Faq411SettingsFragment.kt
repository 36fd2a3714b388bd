/*
 * A settings screen for one device target, built from the target resource the view model resolves
 * from the navigation arguments. It fills the duration, microcurrent, motor and LED sections from
 * that resource and orders them by each section's sort value. User input goes through the
 * listeners to view model setters, and the observed viewState is rendered back into the widgets.
 * Premium options (microcurrent pro mode, extra LED colours) are unlocked by an active
 * subscription or a testing device. Otherwise they open a plan preview dialog or the
 * plan-selection screen and log analytics events. Saving waits for the view model's result and
 * leaves the screen only when it succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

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
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.faq411.Faq411SettingsTargetResource
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.getMaxLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.findShowLevel
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.isSegment
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.getEfficacyNameKeyList
import com.dorrefen.common.model.common.patternList
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.common.isShowPlan
import com.dorrefen.common.model.common.isShowPlanIcon
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TryNow
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq411SettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog.MotorPatternSelectListDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch

class Faq411SettingsFragment :
    BaseViewBindingFragment<Faq411SettingsFragmentBinding>() {

    private val args: Faq411SettingsFragmentArgs by navArgs()
    /**
     * Set from the navigation arguments only while still uninitialised, so subscription and plan
     * data copied in by the userDeviceList observer stay on this fragment instance when its view
     * is recreated.
     */
    internal lateinit var device: Device
    private val targetIndex by lazy { args.targetIndex }
    /**
     * Assigned in onViewCreated; when the view model has no resource for the index, setup stops
     * before anything reads this.
     */
    private lateinit var targetResource: Faq411SettingsTargetResource
    private lateinit var viewModel: Faq411SettingsViewModel
    /**
     * Custom getters with no backing field, so each read reflects the latest subscription data on
     * device.
     */
    private val isSubscriptionActive get() = device.isSubscriptionActive()
    private val supportSubscription get() = device.isSupportSubscription()
    /**
     * The entrance label passed here matches the entranceSource used for the LED group, the
     * preview dialogs and the plan-selection bundle.
     */
    private fun getShowPlanPurchaseEntrance() = device.showPlanPurchaseEntrance(
        "device premium settings"
    )

    private fun getPlanIndexOfFirst() = device.planIndexOfFirst(
        "device premium settings"
    )


    override var handleBackPressedEnable: Boolean = true

    /**
     * Builds a new wrapper with the FAQ theme on every access.
     */
    override val themeContext get() = ContextThemeWrapper(context, R.style.Global_Theme_FAQ)

    override val themeStyle = ThemeStyle.FAQ

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = Faq411SettingsFragmentBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A retained device may hold updated subscription data that args.device would overwrite.
        if (!this::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[Faq411SettingsViewModel::class.java]
        // The view model must be initialised with the device and index before targetResource can
        // be read from it.
        viewModel.init(device, targetIndex)
        // On a null resource this returns before super.onViewCreated, so the section reordering
        // and settings loading below never run.
        targetResource = viewModel.targetResource ?: return

        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()

        // Loading is shown through loadingEvent, which initObserves turns into the full-screen
        // loader. The subscription list is fetched only when the device's subscription flag is
        // still unknown (null). The stored settings are then read, and the main group becomes
        // visible only after that, so stale defaults are never shown.
        lifecycleScope.launch {
            viewModel.loadingEvent.value = true
            if (device.isSubscription() == null) {
                viewModel.getRecurlyList()
            }
            binding.ledColorButtonGroup.device = device
            viewModel.readSettingValue()
            viewModel.loadingEvent.value = false
            binding.mainGroup.visibility = View.VISIBLE
        }
    }

    // Sections with a higher sort value are placed first.
    private fun adjustViewOrder() {
        // A missing or non-numeric sort counts as 1. Example: motor "3", led null, duration "2",
        // microcurrent "x" gives motor, duration, led, microcurrent, because sortedByDescending is
        // stable and the two 1s keep list order.
        listOf(
            binding.motorLayout to (targetResource.motor?.sort?.toIntOrNull() ?: 1),
            binding.ledLayout to (targetResource.led?.sort?.toIntOrNull() ?: 1),
            binding.durationSeekbar to (targetResource.duration?.sort?.toIntOrNull() ?: 1),
            binding.microcurrentLayout to (targetResource.microcurrent?.sort?.toIntOrNull() ?: 1)
        ).apply {
            // The sections must be detached first, because Android's addView throws when the child
            // already has a parent.
            binding.settingLayout.removeAllViews()
        }.sortedByDescending {
            it.second
        }.forEach {
            binding.settingLayout.addView(it.first)
        }
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.description.text = getTextByKey(targetResource.setting_desc_key).htmlFromSafe()

        // let, not ?.let, so the block runs even for a null duration; the get*Level helpers are
        // extensions that accept a nullable receiver.
        targetResource.duration.let { duration ->
            binding.durationSeekbar.title = getTextByKey(duration?.title_key)
            binding.durationSeekbar.iconUrl = duration?.icon
            binding.durationSeekbar.unit = getTextByKey(duration?.unit_key)
            binding.durationSeekbar.min = duration.getMinLevel()
            binding.durationSeekbar.minShowText = duration.getMinShowLevel()
            binding.durationSeekbar.max = duration.getMaxLevel()
            binding.durationSeekbar.maxShowText = duration.getMaxShowLevel()
        }

        targetResource.microcurrent.let {
            // The efficacy selector and its divider appear only with two or more efficacies; a
            // null list, or a list of zero or one, hides both.
            val isEfficacy = ((it?.efficacy?.size ?: 0) >= 2)
            binding.microcurrentTitleView.title = getTextByKey(it?.title_key)
            binding.microcurrentTitleView.iconUrl = it?.icon
            binding.microcurrentTitleView.isShowTip = it.isShowTip()
            binding.microcurrentEfficacy.textKeyList = it.getEfficacyNameKeyList()
            binding.microcurrentEfficacy.visibility = if (isEfficacy) View.VISIBLE else View.GONE
            binding.microcurrentEfficacyDivider.visibility = if (isEfficacy) View.VISIBLE else View.GONE
        }

        targetResource.motor.let {
            binding.motorTitleView.title = getTextByKey(it?.title_key)
            binding.motorTitleView.iconUrl = it?.icon
            binding.motorTitleView.isShowTip = it.isShowTip()
        }


        binding.ledColorButtonGroup.entranceSource = "device premium settings"
        targetResource.led.let { led ->
            binding.ledColorButtonGroup.led = led
            // The LED level segment and its divider are shown only for a segmented LED config.
            binding.ledSegment.visibility = if (led.isSegment()) View.VISIBLE else View.GONE
            binding.ledSegmentDivider.visibility = if (led.isSegment()) View.VISIBLE else View.GONE
        }



    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        // On a failed save the screen stays open so the user can retry.
        binding.saveButton.setSafeOnClickListener {
            save { isSuccess ->
                if (isSuccess) {
                    popBackStack()
                }
            }
        }
        binding.microcurrentTitleView.onTryNowClicked = {
            viewModel.setTryNowState(TryNow.Microcurrent)
        }
        binding.microcurrentTitleView.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.microcurrent?.technical_desc)
        }
        // The index is written straight into the current viewState object, which emits nothing, so
        // the membership view is re-rendered by hand and any running microcurrent try-now
        // restarts. Choosing the index already set does nothing, and the change is always
        // accepted.
        binding.microcurrentEfficacy.onCheckedChanged = setOnCheckedChanged@{ _, efficacyIndex ->
            if (viewModel.viewState.value?.efficacyIndex != efficacyIndex) {
                viewModel.viewState.value?.efficacyIndex = efficacyIndex
                viewModel.viewState.value?.let { renderMembershipView(it) }
                viewModel.restartTryNow(TryNow.Microcurrent)
            }
            true
        }
        binding.microcurrentSegment.onCheckedChanged = setOnCheckedChanged@{ _, checkedId ->
            val viewState = viewModel.viewState.value
            // The pattern is looked up from the current efficacy (default 0) and microcurrent
            // pattern id before the checked id is handled.
            val pattern = targetResource.microcurrent.findPattern(
                viewState?.efficacyIndex ?: 0,
                viewState?.microcurrentPatternId
            )
            // Id 0 is standard intensity and id 1 is pro; the returned Boolean tells the segment
            // whether to accept the change.
            return@setOnCheckedChanged when (checkedId) {
                0 -> {
                    viewModel.setMicrocurrentIntensityMode(false)
                    true
                }
                1 -> {
                    // The premium click is logged whether or not pro turns out to be available.
                    reportPremiumClick("Settings-EMS Pro")
                    // Pro is allowed with an active subscription or on a testing device. Otherwise
                    // the plan dialog opens and the segment snaps back to 0. also passes available
                    // through as the listener result.
                    pattern?.pro.planAvailable(isSubscriptionActive || device.isTesting()).also { available ->
                        if (available) {
                            viewModel.setMicrocurrentIntensityMode(true)
                        } else {
                            showPlanProModeDialog("Settings-EMS Pro")
                            binding.microcurrentSegment.checked = 0
                        }
                    }
                }
                else -> {
                    false
                }
            }
        }
        binding.microcurrentPattern.setOnPatternSelectClick {
            showSelectMicrocurrentModePatternDialog()
        }


        // The view model gets the duration only when the drag ends; during the drag only the
        // displayed label follows the thumb.
        binding.durationSeekbar.onStopTrackingTouch = {
            viewModel.setDurationLevel(it)
        }
        binding.durationSeekbar.onProgressChanged = {
            renderDuration(it)
        }




        binding.motorTitleView.onTryNowClicked = {
            viewModel.setTryNowState(TryNow.Tsonic)
        }
        binding.motorTitleView.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.motor?.technical_desc)
        }
        binding.motorMinusPlus.onValueChanged = {
            viewModel.setMotorStepperLevelKey(it.showLevelKey)
        }
        binding.motorPattern.setOnPatternSelectClick {
            showSelectMotorPatternDialog()
        }
        binding.ledColorButtonGroup.onTryNowClicked = {
            viewModel.setTryNowState(TryNow.Redled)
        }
        binding.ledColorButtonGroup.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.led?.technical_desc)
        }
        binding.ledColorButtonGroup.onNirCheckedChange = {
            viewModel.setNirParametersValue(it)
        }
        // Switching the LED colour rebuilds the level segment from the new pattern's levels,
        // re-checks the stored segment key if the new list has it, and then reports the pattern
        // and button to the view model.
        binding.ledColorButtonGroup.onButtonCheckedChanged = { pattern, selectedId ->
            binding.ledSegment.valueList = pattern?.levels?.map { LevelValue(showLevelKey = it.key) }
            binding.ledSegment.checkedTextKey = viewModel.viewState.value?.ledSegmentLevelKey
            viewModel.setLedPatternId(pattern?.pattern_id, selectedId)
        }
        binding.ledSegment.onValueChanged = {
            viewModel.setLedSegmentLevelKey(it?.showLevelKey)
        }
        binding.ledColorButtonGroup.navigateToBuyPlan = {
            showPlanLedLightsDialog("Settings-LED Extend")
        }
        binding.ledColorButtonGroup.onPaidButtonClick = {
            reportPremiumClick("Settings-LED Extend")
        }
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    /**
     * The first plan with LED settings enabled and a non-blank led value only decides the route.
     * With none, the user goes straight to plan selection. Otherwise the preview dialog opens, and
     * confirming it logs a subscribe click before navigating.
     */
    private fun showPlanLedLightsDialog(source: String) {
        val orderPlan = device.plans?.firstOrNull {
            it.showLedSettings == 1 && !it.led.isNullOrBlank()
        }
        if (orderPlan == null) {
            navigateToFaqCareOrder(source)
            return
        }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(R.string.premium_device_settings_title),
            1,
            device,
            source,
            "device premium settings",
            themeStyle
        ) {
            reportSubscribeClick(source)
            navigateToFaqCareOrder(source)
        }.showDialog(childFragmentManager)
    }

    /**
     * Same flow as the LED dialog, but it checks for a plan that has pro mode enabled and
     * non-empty pro mode data.
     */
    private fun showPlanProModeDialog(source: String) {
        val orderPlan = device.plans?.firstOrNull {
            it.isProMode == 1 && it.proMode?.data?.isNotEmpty() == true
        }
        if (orderPlan == null) {
            navigateToFaqCareOrder(source)
            return
        }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(R.string.premium_device_settings_title),
            2,
            device,
            source,
            "device premium settings",
            themeStyle
        ) {
            reportSubscribeClick(source)
            navigateToFaqCareOrder(source)
        }.showDialog(childFragmentManager)
    }

    /**
     * Without an attached context the dialog is silently skipped. The pattern list is copied into
     * a mutable list, or an empty one when the motor config has none.
     */
    private fun showSelectMotorPatternDialog() {
        MotorPatternSelectListDialog.show(
            context ?: return,
            viewState.value?.motorPatternId,
            getString(R.string.bear2_select_pattern),
            targetResource.motor?.pattern?.toMutableList() ?: mutableListOf(),
            themeStyle
        ).setConfirmCallback {
            // The pattern view is updated at once rather than waiting for the viewState emission
            // that follows the view model update.
            binding.motorPattern.setPattern(targetResource.motor.findPattern(it))
            viewModel.setMotorPatternId(it)
        }
    }

    private fun showSelectMicrocurrentModePatternDialog() {
        val context = context ?: return
        // The efficacy index is captured when the dialog opens, and the confirm callback uses that
        // captured value to resolve the chosen pattern.
        val efficacyIndex = viewModel.viewState.value?.efficacyIndex ?: 0
        val pattern = targetResource.microcurrent.patternList(efficacyIndex)

        MotorPatternSelectListDialog.show(
            context,
            viewModel.viewState.value?.microcurrentPatternId,
            context.getString(R.string.bear2_select_mode),
            pattern?.toMutableList() ?: mutableListOf(),
            themeStyle
        ).setConfirmCallback {
            binding.microcurrentPattern.setPattern(
                targetResource.microcurrent.findPattern(efficacyIndex, it)
            )
            viewModel.setMicrocurrentPatternId(it)
        }
    }

    private fun renderDuration(durationLevel: Int) {
        // Maps the raw seekbar level to the resource's display text; it is null when there is no
        // duration config.
        binding.durationSeekbar.currentShowText = targetResource.duration?.findShowLevel(durationLevel)
    }

    private val viewState get() = viewModel.viewState

    override fun initObserves() {
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) { batteryLevel ->
            renderBatteryLevelView(batteryLevel)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) { monitorState ->
            if (!monitorState.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
        viewModel.isTryNowState.observe(viewLifecycleOwner) { tryNow ->
            binding.motorTitleView.isTryNowRunning = tryNow.isTsonicRunning
            binding.ledColorButtonGroup.isTryNowRunning = tryNow.isRedledRunning
            binding.microcurrentTitleView.isTryNowRunning = tryNow.isMicrocurrentRunning
        }
        // When the shared device list holds an entry with this serial number, its subscription
        // flag, subscription and plans are copied into the local device. Membership and LED views
        // are then re-rendered from the current view state, so premium locks follow purchases made
        // elsewhere. A null list or no match leaves everything unchanged.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { userDeviceList ->
            userDeviceList?.find { it.serialNumber == device.serialNumber }?.let {
                device.setSubscription(it.isSubscription())
                device.subscription = it.subscription
                device.plans = it.plans
                binding.ledColorButtonGroup.device = device
                viewModel.viewState.value?.let { viewState ->
                    renderMembershipView(viewState)
                    renderLed(viewState)
                }
            }
        }
    }

    /**
     * The microcurrent pattern is resolved through the current efficacy first and then the pattern
     * id.
     */
    private fun renderMembershipView(viewState: SettingsViewState) {
        val patternParameter = targetResource.microcurrent.findEfficacy(viewState.efficacyIndex)
            .findPattern(viewState.microcurrentPatternId)
        val pro = patternParameter?.pro
        // The pro segment is shown based on whether purchase entrances are allowed (subscription
        // support plus the plan entrance flag) and on current access (active subscription or
        // testing device).
        val showSegment = pro.isShowPlan(
            supportSubscription && getShowPlanPurchaseEntrance(),
            isSubscriptionActive || device.isTesting()
        )
        binding.microcurrentSegment.visibility = if (showSegment) View.VISIBLE else View.GONE
        binding.microcurrentSegmentDivider.visibility = if (showSegment) View.VISIBLE else View.GONE
        // A stored pro choice is shown as checked only if the segment is visible and pro is still
        // available. Example: pro saved, but the subscription has lapsed and the device is not
        // testing, so planAvailable is false and 0 is checked.
        if (viewState.isMicrocurrentPro == true) {
            val selectedIndex = if (showSegment) {
                val available = patternParameter?.pro.planAvailable(isSubscriptionActive || device.isTesting())
                if (available) 1 else 0
            } else {
                0
            }
            binding.microcurrentSegment.checked = selectedIndex
        } else {
            binding.microcurrentSegment.checked = 0
        }
        // The plan icon and type both come from the plan at the first matching plan index.
        binding.microcurrentSegment.setPlanIcon(
            patternParameter?.pro.isShowPlanIcon(
                supportSubscription && getShowPlanPurchaseEntrance(),
                isSubscriptionActive || device.isTesting()
            ),
            device.getPlanIconUrl(getPlanIndexOfFirst()),
            device.getPlanType(getPlanIndexOfFirst())
        )
        binding.microcurrentPattern.setPattern(patternParameter)
    }

    private fun renderViewState(viewState: SettingsViewState) {
        // The stored level is applied as seekbar progress and then also to the label, since the
        // label is otherwise updated only from the progress-change listener.
        binding.durationSeekbar.progress = viewState.durationLevel
        renderDuration(viewState.durationLevel)
        binding.microcurrentEfficacy.checked = viewState.efficacyIndex
        renderMembershipView(viewState)

        targetResource.motor.findPattern(viewState.motorPatternId).let {
            binding.motorPattern.setPattern(it)
            // Each motor level becomes a stepper value carrying its motor parameters, position and
            // display key; with no matching pattern the stepper gets an empty list.
            binding.motorMinusPlus.valueList = (it?.levels?.mapIndexed { index, level ->
                LevelValue(value = level.motorParameters, levelIndex = index, showLevelKey = level.key)
            } ?: listOf())
            binding.motorMinusPlus.setCheckLevelKey(viewState.motorStepperLevelKey)
        }

        renderLed(viewState)
    }

    private fun renderLed(viewState: SettingsViewState) {
        // The NIR toggle state is derived from the resource for the selected LED pattern and the
        // stored NIR value.
        binding.ledColorButtonGroup.nirChecked = targetResource.led.nirChecked(viewState.ledPatternId, viewState.nirParametersValue)
        binding.ledColorButtonGroup.selectedId = viewState.ledPatternId
        binding.ledSegment.valueList = targetResource.led.findPattern(viewState.ledPatternId)?.levels?.map { LevelValue(showLevelKey = it.key) }
        binding.ledSegment.checkedTextKey = viewState.ledSegmentLevelKey
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a numeric battery reading is stored in the shared BATTERY_LEVEL field; other
            // battery states only update the toolbar view.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * The callback gets the save result while the loader is still shown, and the loader is hidden
     * afterwards.
     */
    private fun save(callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            showFullScreenLoading()
            callback(viewModel.save())
            hideFullScreenLoading()
        }
    }

    private fun navigateToFaqCareOrder(source: String) {
        // Opens the plan-selection destination with the device, source and target index so the
        // purchase flow knows where it came from.
        FaqCareNavHostActivity.start(requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to source,
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings",
            ))
    }

    private fun reportPremiumClick(type: String) {
        // plan_name is the active subscription's name, or else the name of the plan at the first
        // plan index; getOrNull gives null when that index is out of range.
        FbAnalyzeUtils.logEvent("settings_premiumClick", bundleOf(
            "membership" to if (device.isSubscriptionActive()) 1 else 0,
            "SN" to device.serialNumber,
            "plan_name" to if (device.isSubscriptionActive()) {
                device.subscription?.showName
            } else {
                device.plans?.getOrNull(getPlanIndexOfFirst())?.showName
            },
            "device_name" to device.showName,
            "type" to type
        ))
    }

    /**
     * Same fields as the premium click event apart from membership.
     */
    private fun reportSubscribeClick(type: String) {
        FbAnalyzeUtils.logEvent("settings_smartControl_subscribeClick", bundleOf(
            "SN" to device.serialNumber,
            "plan_name" to if (device.isSubscriptionActive()) {
                device.subscription?.showName
            } else {
                device.plans?.getOrNull(getPlanIndexOfFirst())?.showName
            },
            "device_name" to device.showName,
            "type" to type
        ))
    }

    override fun onBackPressed() {
        // Try-now is stopped only while the device is ready or getting ready; the screen is popped
        // either way.
        if (viewModel.isReadyOrGettingReady) {
            viewModel.setTryNowState(TryNow.Nothing)
        }
        popBackStack()
    }
}
