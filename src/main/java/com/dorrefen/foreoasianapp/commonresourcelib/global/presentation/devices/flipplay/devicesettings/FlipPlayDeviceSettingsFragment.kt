/*
 * Shows and saves one device setting screen with an auto-off duration slider and LED pattern color
 * groups. onViewCreated takes the device from the navigation args and starts the view model with
 * it and targetIndex. It then pulls targetResource from the view model, orders the sections and
 * asks the view model to read the current values. Observers redraw the screen from viewState, and
 * listeners send the chosen duration index and save requests back to the view model. The LED
 * pattern counts, the paid color group and the plan icon all depend on led_setting_available and
 * on the device's subscription, testing and plan-entrance state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.devicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.flipplay.FlipPlaySettingsTargetResource
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FlipPlayDeviceSettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.dialog.FlipPlayLedLightModifyDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class FlipPlayDeviceSettingsFragment :
    BaseViewBindingFragment<FlipPlayDeviceSettingsFragmentBinding>() {

    private val args: FlipPlayDeviceSettingsFragmentArgs by navArgs()
    /**
     * Read lazily, so the navigation args are touched only when the index is first needed.
     */
    private val targetIndex by lazy { args.targetIndex }
    /**
     * Assigned from the args only when not yet set, so a value already held by this fragment
     * instance survives view recreation.
     */
    private lateinit var device: Device
    private lateinit var viewModel: FlipPlayDeviceSettingsViewModel

    /**
     * lateinit: duration and ledLight read it on every access, so touching them before
     * onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var targetResource: FlipPlaySettingsTargetResource
    private val duration: Duration? get() = targetResource.duration
    private val ledLight: Led? get() = targetResource.led
    /**
     * Read live from the LiveData each time; it is null until the view model posts a state, and
     * then both pattern lists are null and every count below is 0.
     */
    private val viewState: DeviceSettingsViewState?
        get() = viewModel.viewState.value
    private val freePatterns: List<LedLightPattern>? get() = viewState?.freePatterns
    private val paidPatterns: List<LedLightPattern>? get() = viewState?.paidPatterns
    /**
     * True only when the paid list exists and has at least one entry.
     */
    private val hasPaidPatterns: Boolean get() = paidPatterns != null && paidPatterns?.isNotEmpty() == true

    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("device premium settings")
    /**
     * Uses the same entrance string as showPlanPurchaseEntrance, so the entrance check and the
     * plan index refer to the same lookup.
     */
    private val planIndexOfFirst: Int get() = device.planIndexOfFirst("device premium settings")

    /**
     * Total number of patterns counted for the LED title. Example with 3 free and 2 paid: value 1
     * gives 5; value 2 gives 5 if the device is subscribed or testing, or the entrance is shown
     * and subscription is supported, else 3; any other value or null gives 3.
     */
    private val ledLightSize: Int
        get() = when (ledLight?.led_setting_available) {
            1 -> {
                (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
            }

            2 -> {
                // The same subscription/testing/entrance condition is repeated in ledLightOnSize,
                // renderLedLight and setPlanIcon, so a change to it must be made in all four
                // places.
                val hasAvailable = device.isSubscriptionActive || device.isTesting()
                val showPlanEntrance = showPlanPurchaseEntrance && device.isSupportSubscription
                if (hasAvailable || showPlanEntrance) {
                    (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
                } else {
                    freePatterns?.size ?: 0
                }
            }

            else -> {
                freePatterns?.size ?: 0
            }
        }

    /**
     * Same branching as ledLightSize but counts only patterns whose isOff is false. Example: free
     * [on, off, on] and paid [on] give 3 for value 1, but only 2 when the paid list is not
     * counted.
     */
    private val ledLightOnSize: Int
        get() = when (ledLight?.led_setting_available) {
            1 -> {
                (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff } ?: 0)
            }

            2 -> {
                val hasAvailable = device.isSubscriptionActive || device.isTesting()
                val showPlanEntrance = showPlanPurchaseEntrance && device.isSupportSubscription
                if (hasAvailable || showPlanEntrance) {
                    (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff }
                        ?: 0)
                } else {
                    freePatterns?.count { !it.isOff } ?: 0
                }
            }

            else -> {
                freePatterns?.count { !it.isOff } ?: 0
            }
        }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FlipPlayDeviceSettingsFragmentBinding =
        FlipPlayDeviceSettingsFragmentBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[FlipPlayDeviceSettingsViewModel::class.java]
        // Must run before targetResource is read, since the resource comes from the view model
        // after init.
        viewModel.init(device, targetIndex)
        // With no resource the method returns before the base setup and read(), leaving the screen
        // unconfigured.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        // Runs before read() so the sections are already in order when the first state arrives.
        adjustViewOrder()
        viewModel.read()
    }

    // Sorts the configured setting sections by their sort value (descending) and puts dividers between them
    private fun adjustViewOrder() {
        // Maps each section view to its config and a sort number parsed from the string, which
        // falls back to 1 when missing or not numeric. Sections whose config is null are dropped,
        // so they are not added back after removeAllViews.
        val includeGroups = mapOf(
            binding.ledLight to (ledLight to (ledLight?.sort?.toIntOrNull() ?: 1)),
            binding.autoOffTimeSeekbar to (duration to (duration?.sort?.toIntOrNull() ?: 1)),
        ).filterValues { it.first != null }
        // Highest sort comes first. sortedByDescending is stable, so on a tie the LED section
        // stays ahead of the auto-off section. Example: LED "1" and duration "3" puts the duration
        // slider first.
        val includeViews = includeGroups.entries.map { it.key to it.value.second }
            .sortedByDescending { it.second }.map { it.first }
        val includeViewsSize = includeViews.size
        // There is only one divider, and getOrNull ties it to index 0. With two sections the order
        // is section, divider, section; with one section no divider is added.
        val dividers = listOf(
            binding.firstDivider,
        )
        // Clears every child of the container, so only the views added in the loop below remain.
        binding.settings.removeAllViews()
        includeViews.forEachIndexed { index, group ->
            binding.settings.addView(group)
            if (includeViewsSize > 1) {
                dividers.getOrNull(index)
                    ?.let { binding.settings.addView(it) }
            }
        }
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getTextByKey(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.description.text = getTextByKey(targetResource.setting_desc_key)
        binding.autoOffTimeSeekbar.title = getTextByKey(duration?.title_key)
        binding.autoOffTimeSeekbar.iconUrl = duration?.icon
        binding.autoOffTimeSeekbar.unit = getTextByKey(duration?.unit_key)
        // The slider works on level indexes 0..lastIndex rather than on level values. With no
        // duration, max stays 0.
        binding.autoOffTimeSeekbar.min = 0
        binding.autoOffTimeSeekbar.minShowText = duration.getMinShowLevel()
        binding.autoOffTimeSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.autoOffTimeSeekbar.maxShowText = duration.getMaxShowLevel()
        // Each level keeps its position as the index, which the value-changed listener maps back
        // to an index.
        binding.autoOffTimeSeekbar.valueList = duration?.levels?.mapIndexed { index, level ->
            LevelValue(
                level.level,
                level.show_level,
                level.value,
                index,
            )
        }
        binding.ledLightTitle.title = getTextByKey(ledLight?.title_key)
        binding.ledLightColorName.text = getTextByKey(ledLight?.led_color_title_key)
        binding.ledLightTitle.iconUrl = ledLight?.icon
        binding.ledLightTitle.showTip = ledLight.isShowTip()
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.saveButton.setSafeOnClickListener {
            viewModel.launchSave()
        }
        binding.autoOffTimeSeekbar.onValueChanged = {
            it?.let {
                // Turns the chosen level back into an index through findIndexOfLevel, passing the
                // current index along.
                viewModel.setDurationIndex(
                    duration.findIndexOfLevel(it.level, viewModel.durationIndex)
                )
            }
        }
        // While dragging, only the shown label changes; the view model is updated through
        // onValueChanged.
        binding.autoOffTimeSeekbar.onProgressChanged = { progress ->
            val showText = duration?.findLevel(progress)?.show_level
            binding.autoOffTimeSeekbar.currentShowText = showText
        }
        binding.ledLightTitle.onClickDebounced {
            showLedLightModifyDialog()
        }
        binding.ledLightTitle.navigateToTip = {
            navigateToTechnologiesfragment(ledLight?.technical_desc)
        }
        // Taps on either color group open the modify dialog instead of acting on the group
        // directly; both lambdas return true.
        binding.freeColorGroup.setOnIntercept {
            showLedLightModifyDialog()
            true
        }
        binding.paidColorGroup.setOnIntercept {
            showLedLightModifyDialog()
            true
        }
    }

    override fun initObserves() {
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            // Only the toast and loading events are handled; any other event is ignored.
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                else -> {}
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Every emission that is neither ready nor getting ready shows the disconnect message
            // again.
            if (!it.isReadyOrGettingReady()) {
                // The device is no longer connected
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
        viewModel.saveResult.observe(viewLifecycleOwner) {
            // A false result shows nothing here.
            if (it) {
                showMessage(
                    getString(R.string.data_saved_device_info),
                    getString(
                        R.string.luna_setting_save_success_new, device.showName
                    ),
                    okClick = { dialogFragment ->
                        if (dialogFragment.dialog?.isShowing == true) {
                            // Dismissed only while still showing; allowing state loss lets the
                            // dismiss go through even after state has been saved.
                            dialogFragment.dismissAllowingStateLoss()
                        }
                    }
                )
            }
        }
    }

    private fun renderViewState(viewState: DeviceSettingsViewState?) {
        // On a null state mainGroup keeps its current visibility.
        if (viewState == null) return

        binding.mainGroup.visibility = View.VISIBLE

        // 自动关闭设置
        binding.autoOffTimeSeekbar.progress = viewState.durationIndex
        // The label is looked up with the same index used for the progress, so the slider position
        // and the text match.
        binding.autoOffTimeSeekbar.currentShowText = duration?.findLevel(viewState.durationIndex)?.show_level

        // 灯光设置
        renderLedLight()
    }

    private fun renderLedLight() {
        // Without an LED config, the counts, plan icon and color groups are left as they are.
        ledLight ?: return
        binding.ledLightTitle.setNumber(ledLightOnSize, ledLightSize)
        setPlanIcon()
        // The free group is always filled; each value also gets the same grey color resource.
        binding.freeColorGroup.setValueList(
            freePatterns?.map {
                LedColorValue(
                    getPatternColor(it.pattern),
                    it.pattern.pattern_id,
                    it.isOff,
                    resources.getColor(R.color.color_979797, context?.theme ?: null)
                )
            })

        // The paid group and its background are hidden first and then shown per case. In case 1
        // the background stays hidden, and any other value leaves both hidden.
        binding.paidColorGroup.visibility = View.GONE
        binding.paidColorGroupBackground.visibility = View.GONE
        when (ledLight?.led_setting_available) {
            1 -> {
                binding.paidColorGroup.visibility = if (hasPaidPatterns) View.VISIBLE else View.GONE
                binding.paidColorGroup.setValueList(
                    paidPatterns?.map {
                        LedColorValue(
                            getPatternColor(it.pattern),
                            it.pattern.pattern_id,
                            it.isOff,
                            resources.getColor(R.color.color_979797, context?.theme ?: null)
                        )
                    })
            }

            2 -> {
                val hasAvailable = device.isSubscriptionActive || device.isTesting()
                val showPlanEntrance = showPlanPurchaseEntrance && device.isSupportSubscription
                // In case 2 the paid group needs a non-empty paid list as well as the
                // subscription/testing/entrance condition.
                if (hasPaidPatterns && (hasAvailable || showPlanEntrance)) {
                    binding.paidColorGroupBackground.visibility = View.VISIBLE
                    binding.paidColorGroup.visibility = View.VISIBLE
                    binding.paidColorGroup.setValueList(
                        paidPatterns?.map {
                            LedColorValue(
                                getPatternColor(it.pattern),
                                it.pattern.pattern_id,
                                it.isOff,
                                resources.getColor(R.color.color_979797, context?.theme ?: null)
                            )
                        })
                }
            }
        }
    }

    private fun setPlanIcon() {
        // Only value 2 with the condition met shows the icon. INVISIBLE keeps the icon's space in
        // the layout, unlike GONE.
        val hasAvailable = when (ledLight?.led_setting_available) {
            2 -> {
                val hasAvailable = device.isSubscriptionActive || device.isTesting()
                val showPlanEntrance = showPlanPurchaseEntrance && device.isSupportSubscription
                hasAvailable || showPlanEntrance
            }

            else -> {
                false
            }
        }
        binding.planIcon.visibility = if (hasAvailable) View.VISIBLE else View.INVISIBLE
        if (hasAvailable) {
            binding.planIcon.setPlanIcon(
                device.getPlanIconUrl(planIndexOfFirst),
                device.getPlanType(planIndexOfFirst)
            )
        }
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a Value level is copied into the static field on GlobalAllDevicesFragment.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private fun showLedLightModifyDialog() {
        ledLight ?: return
        // The null check above and the !! both go through the ledLight getter, which reads
        // targetResource again. The plan callback opens the preview dialog, and the button
        // callback redraws the LED section from the latest viewState.
        FlipPlayLedLightModifyDialogFragment.newInstance(
            device, ledLight!!, "device premium settings", freePatterns, paidPatterns
        ).apply {
            navigateToChooseYourPlan = {
                showLedLightPreviewDialog()
            }
            onButtonListener = {
                renderLedLight()
            }
        }.showDialog(childFragmentManager)
    }

    private fun showLedLightPreviewDialog() {
        // Picks the first plan with showLedSettings equal to 1 and a non-blank led. When there is
        // none, the preview is skipped and the plan screen opens at once.
        val plan = device.plans?.firstOrNull { plan ->
            plan.showLedSettings == 1 && !plan.led.isNullOrBlank()
        }
        if (plan == null) {
            navigateToChooseYourPlan("Settings-LED Extend")
            return
        }
        val title = resources.getString(R.string.premium_device_settings_title)
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            title,
            1,
            device,
            "Settings-LED Extend",
            "device premium settings",
            themeStyle
        ) {
            // Confirming in the preview logs the subscribe click first and then opens the plan
            // screen with the same source string.
            reportSubscribeClick("Settings-LED Extend")
            navigateToChooseYourPlan("Settings-LED Extend")
        }.showDialog(childFragmentManager)
    }

    private fun navigateToChooseYourPlan(source: String) {
        // The bundle carries the device, the given source, targetIndex and a fixed entrance
        // source.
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

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        val deviceTechnologiesFragment = TechnologiesDialog(targetIndex, device, technical)
        deviceTechnologiesFragment.showDialog(childFragmentManager)
    }

    override fun onBackPressed() {
        popBackStack()
    }

    /**
     * Back handling stays enabled, and onBackPressed pops this fragment off the back stack.
     */
    override var handleBackPressedEnable: Boolean = true

    private fun reportSubscribeClick(type: String? = null) {
        // The plan name is the active subscription's name when subscribed, else the plan at
        // planIndexOfFirst. getOrNull gives null for an out-of-range index such as -1.
        val planName = if (device.isSubscriptionActive) device.subscription?.showName else {
            device.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick", bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to type
            )
        )
    }
}
