/*
 * Shows and edits one settings target of a connected device (an LED light block and an auto-off
 * duration seekbar), chosen by the index passed in the navigation arguments. onViewCreated takes
 * the device from the arguments, initialises the fragment-scoped view model with the device and
 * index, then reads its target resource, reorders the two blocks and asks the view model to read
 * the current values. Each emitted view state redraws the seekbar, the NIR row, the intensity
 * segment and the colour groups. User edits flow back through view model setters, and saving goes
 * through launchSave with the outcome reported on saveResult. Whether paid LED patterns are shown
 * and counted depends on led_setting_available together with the device's subscription, testing
 * and purchase-entrance state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.faqledpanel.FaqLedPanelSettingsTargetResource
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R as CommonR
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FaqLedPanelSettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.dialog.LedLightModifyDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The lateinit fields are set in onViewCreated, so the getters below that read them must not run
 * before it.
 */
class FaqLedPanelSettingsFragment : BaseViewBindingFragment<FaqLedPanelSettingsFragmentBinding>() {
    private val args by navArgs<FaqLedPanelSettingsFragmentArgs>()
    private val targetIndex by lazy { args.targetIndex }
    private lateinit var viewModel: FaqLedPanelSettingsViewModel
    private lateinit var targetResource: FaqLedPanelSettingsTargetResource
    private lateinit var device: Device
    /**
     * Back presses are handled here, and onBackPressed below simply pops the back stack.
     */
    override var handleBackPressedEnable = true

    /**
     * ledLight and duration read targetResource on every access, so touching them before
     * onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private val ledLight get() = targetResource.led
    private val duration get() = targetResource.duration

    /**
     * Reads the LiveData's current value, which is null until the view model emits; freePatterns
     * and paidPatterns are then null and the size getters fall back to 0.
     */
    private val viewState get() = viewModel.viewState.value
    private val freePatterns get() = viewState?.freePatterns
    private val paidPatterns get() = viewState?.paidPatterns

    private val planPurchaseEntranceShown get() = device.showPlanPurchaseEntrance("device premium settings")
    private val firstPlanIndex get() = device.planIndexOfFirst("device premium settings")
    /**
     * Paid access counts as active when the subscription is active, when the device is in testing,
     * or when the purchase entrance is shown and the device supports subscriptions.
     */
    private val paidAccessActive get() =
        device.isSubscriptionActive() || device.isTesting() || (planPurchaseEntranceShown && device.isSupportSubscription())

    /**
     * Total pattern count for the header: value 1 counts free plus paid, value 2 counts paid only
     * with paid access, and any other value, null included, counts free only. Example: 3 free, 4
     * paid, value 2 without access gives 3.
     */
    private val ledLightSize get() = when (ledLight?.led_setting_available) {
        1 -> (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
        2 -> if (paidAccessActive) {
            (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
        } else {
            (freePatterns?.size ?: 0)
        }
        else -> (freePatterns?.size ?: 0)
    }

    /**
     * Same rules as ledLightSize but only counts patterns that are not off. Example: value 1, free
     * 3 with 1 off, paid 4 with 2 off gives 2 + 2 = 4.
     */
    private val ledLightOnSize get() = when (ledLight?.led_setting_available) {
        1 -> (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff } ?: 0)
        2 -> if (paidAccessActive) {
            (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff } ?: 0)
        } else {
            (freePatterns?.count { !it.isOff } ?: 0)
        }
        else -> (freePatterns?.count { !it.isOff } ?: 0)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FaqLedPanelSettingsFragmentBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device is taken from the arguments only the first time, so a recreated view on the
        // same fragment instance keeps the device already held.
        if (!::device.isInitialized) {
            device = args.device
        }
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[FaqLedPanelSettingsViewModel::class.java]
        viewModel.init(device, targetIndex)

        // With no resource for this index the method returns before super.onViewCreated,
        // adjustViewOrder and read, leaving the screen unset.
        targetResource = viewModel.targetResource ?: return

        super.onViewCreated(view, savedInstanceState)

        adjustViewOrder()

        // Reading is requested only after the views and the order exist, so the resulting view
        // state has somewhere to render.
        viewModel.read()
    }

    /**
     * Rebuilds the settings container so the block with the higher sort value comes first; a
     * missing or non-numeric sort counts as 1. Example: led sort "2" and duration sort "5" put the
     * seekbar on top. sortedByDescending is stable, so with equal values the LED block stays
     * first.
     */
    private fun adjustViewOrder() {
        val viewList = listOf(
            binding.ledLight to (targetResource.led?.sort?.toIntOrNull() ?: 1),
            binding.autoOffTimeSeekbar to (targetResource.duration?.sort?.toIntOrNull() ?: 1),
        )
        binding.settings.removeAllViews()
        viewList.sortedByDescending { it.second }.forEach {
            binding.settings.addView(it.first)
        }
    }

    /**
     * Sets the static labels, seekbar range and intensity options from the target resource's keys
     * and levels.
     */
    override fun initViews() {
        binding.toolbar.titleText.setText(getUiStringText(args.functionNameKey))
        binding.toolbar.titleText.isAllCaps = true
        binding.description.setText(getTextByKey(targetResource.setting_desc_key))

        binding.autoOffTimeSeekbar.title = getTextByKey(duration?.title_key)
        binding.autoOffTimeSeekbar.iconUrl = duration?.icon
        binding.autoOffTimeSeekbar.unit = getTextByKey(duration?.unit_key)
        // The seekbar runs from 0 to the last level index, so its progress is a level index and
        // not a level value; with no levels the max is 0.
        binding.autoOffTimeSeekbar.min = 0
        binding.autoOffTimeSeekbar.minShowText = duration.getMinShowLevel()
        binding.autoOffTimeSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.autoOffTimeSeekbar.maxShowText = duration.getMaxShowLevel()
        // Each duration level keeps its list index so the seekbar can map positions back to
        // levels.
        val valueList = duration?.levels?.mapIndexed { index, level ->
            LevelValue(
                level = level.level,
                showLevel = level.show_level,
                value = level.value,
                levelIndex = index,
            )
        }
        binding.autoOffTimeSeekbar.valueList = valueList

        binding.ledLightTitle.title = getTextByKey(ledLight?.title_key)
        binding.ledLightTitle.iconUrl = ledLight?.icon
        binding.ledLightTitle.showTip = ledLight.isShowTip
        // NIR
        binding.nirIntensity.setName(getTextByKey(ledLight?.nir_title))
        binding.nirIntensity.setDesc(getTextByKey(ledLight?.nir_desc))
        // led
        binding.ledLightSegment.name = getTextByKey(ledLight?.led_intensity_title_key)
        // Intensity options come only from the levels of the first free pattern, each carrying its
        // index and show key; with no free pattern the list is null.
        val parameterList = ledLight?.free_patterns?.firstOrNull()?.levels?.mapIndexed { index, pattern ->
            LevelValue(levelIndex = index, showLevelKey = pattern.showKey)
        }
        binding.ledLightSegment.valueList = parameterList
        // The segment is hidden unless it reports at least one value.
        binding.ledLightSegment.isVisible = binding.ledLightSegment.valueSize > 0
    }

    /**
     * Hides the LED block first and shows it again only when the resource has an LED entry, then
     * redraws the header count, plan icon and colour groups from the current patterns.
     */
    private fun renderLedLight() {
        binding.ledLight.isGone = true
        ledLight ?: return
        binding.ledLight.isVisible = true
        binding.ledLightTitle.setNumber(ledLightOnSize, ledLightSize)

        // The colour pair depends on whether the library is configured as the global type.
        val (onColor: String, offColor: String) = if (CommonLibConfig.isGlobalType()) "#445461" to "#979797" else "#f7f0d6" to "#565656"

        binding.setPlanIcon()
        // Each pattern becomes a colour cell carrying its pattern colour, id, off flag and the off
        // and on colours.
        binding.freeColorGroup.setValueList(freePatterns?.map { LedColorValue(getPatternColor(it.pattern), it.pattern.pattern_id, it.isOff, Color.parseColor(offColor), Color.parseColor(onColor)) })
        // Paid group and its background start hidden and are re-shown below, mirroring the rules
        // used by ledLightSize.
        binding.paidColorGroup.isGone = true
        binding.paidColorGroupBackground.isGone = true
        when (ledLight?.led_setting_available) {
            1 -> {
                // For value 1 the paid group is shown without its background and regardless of
                // paid access.
                binding.paidColorGroup.isVisible = true
                binding.paidColorGroup.setValueList(paidPatterns?.map { LedColorValue(getPatternColor(it.pattern), it.pattern.pattern_id, it.isOff, Color.parseColor(offColor), Color.parseColor(onColor)) })
            }
            2 -> {
                if (paidAccessActive) {
                    binding.paidColorGroupBackground.isVisible = true
                    binding.paidColorGroup.isVisible = true
                    binding.paidColorGroup.setValueList(paidPatterns?.map { LedColorValue(getPatternColor(it.pattern), it.pattern.pattern_id, it.isOff, Color.parseColor(offColor), Color.parseColor(onColor)) })
                }
            }
            else -> {
                // nothing
            }
        }
    }

    /**
     * The plan icon appears only for value 2 with paid access; isInvisible keeps its layout space
     * when hidden. The this@ qualifier makes ledLight resolve to the fragment's property inside
     * this binding extension.
     */
    private fun FaqLedPanelSettingsFragmentBinding.setPlanIcon() {
        val needDisplay = this@FaqLedPanelSettingsFragment.ledLight?.led_setting_available == 2 &&
            paidAccessActive
        planIcon.isInvisible = !needDisplay
        if (needDisplay) {
            // Both the icon URL and the plan type come from the first plan index found for the
            // premium settings entrance.
            planIcon.setPlanIcon(device.getPlanIconUrl(firstPlanIndex), device.getPlanType(index = firstPlanIndex))
        }
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }

        binding.saveButton.setSafeOnClickListener {
            viewModel.launchSave()
        }

        // Maps the chosen level back to an index in the duration levels, passing the current
        // durationIndex along, and stores it in the view model.
        binding.autoOffTimeSeekbar.onValueChanged = setOnValueChanged@{
            if (it != null) viewModel.setDurationIndex(duration.findIndexOfLevel(it.level, viewModel.durationIndex))
        }
        // Dragging only updates the displayed text; the view model is changed through
        // onValueChanged.
        binding.autoOffTimeSeekbar.onProgressChanged = {
            renderAutoOffTime(it)
        }

        binding.ledLightTitle.onClickDebounced {
            showLedLightModifyDialog()
        }
        binding.ledLightTitle.navigateToTip = {
            navigateToTechnologiesfragment(ledLight?.technical_desc)
        }

        // Null selections are ignored and a value without an index is sent as -1.
        binding.ledLightSegment.onValueChanged = setOnValueChanged@{
            if (it == null) return@setOnValueChanged
            viewModel.setLedLightIntensityIndex(it.levelIndex ?: -1)
        }

        binding.nirIntensity.setOnCheckedChange {
            viewModel.setNirChecked(it)
        }

        // Both colour groups open the modify dialog and return true from the intercept callback,
        // so patterns are changed through the dialog.
        binding.freeColorGroup.setOnIntercept {
            showLedLightModifyDialog()
            return@setOnIntercept true
        }
        binding.paidColorGroup.setOnIntercept {
            showLedLightModifyDialog()
            return@setOnIntercept true
        }
    }

    private fun renderAutoOffTime(levelIndex: Int) {
        // Shows the level's show_level for the index, or null when no level matches.
        val level = duration?.findLevel(levelIndex)
        binding.autoOffTimeSeekbar.currentShowText = level?.show_level
    }

    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any monitor state that is neither ready nor getting ready shows the disconnected
            // message.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(CommonR.string.error_device_disconnected), getString(CommonR.string.connection_losst))
            }
        }
        // One-shot events for toasts and the full-screen loading overlay.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> {
                    toast(it.message)
                }
                is CommonViewEvent.ShowLoadingDialog -> {
                    showFullScreenLoading()
                }
                is CommonViewEvent.DismissLoadingDialog -> {
                    hideFullScreenLoading()
                }
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
        viewModel.saveResult.observe(viewLifecycleOwner) {
            // Only a successful save shows a message; a false result is not handled here.
            if (it) {
                showMessage(getString(CommonR.string.bear_saved_success_title), getString(CommonR.string.bear_saved_device_success_new, device.showName), okClick = { dialogFragment ->
                    if (dialogFragment.dialog?.isShowing == true) {
                        dialogFragment.dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    /**
     * Ignores null states and reveals the main group once the first state arrives.
     */
    private fun renderViewState(viewState: SettingsViewState?) {
        viewState ?: return
        binding.mainGroup.isVisible = true
        binding.autoOffTimeSeekbar.progress = viewState.durationIndex
        // The text is rendered directly from the state's index rather than waiting on a progress
        // callback.
        renderAutoOffTime(viewState.durationIndex)
        binding.nirDivider.isVisible = viewState.hasNir
        binding.nirIntensity.isGone = !viewState.hasNir
        binding.nirIntensity.setChecked(viewState.nirChecked)
        binding.ledLightSegment.checkedIndex = viewState.ledLightIntensityIndex
        // Runs last because the pattern lists in the new state change the counts and colour
        // groups.
        renderLedLight()
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        // Only a concrete battery value is copied into the shared static field used by the
        // all-devices screen.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Opens the LED modify dialog with the current free and paid pattern lists; it returns early
     * when the resource has no LED entry, which makes the requireNotNull below hold.
     */
    private fun showLedLightModifyDialog() {
        ledLight ?: return
        val dialog = LedLightModifyDialogFragment
            .newInstance(
                device = device,
                ledLight = requireNotNull(ledLight),
                entranceSource = "device premium settings",
                freePatterns = freePatterns,
                paidPatterns = paidPatterns,
            ).apply {
                navigateToChooseYourPlan = {
                    // ledlight预览
                    showLedLightPreviewDialog()
                }
                onButtonListener = {
                    // 需要实时刷新
                    renderLedLight()
                }
            }
        dialog.showDialog(childFragmentManager)
    }

    private fun showLedLightPreviewDialog() {
        // Looks for the first plan that enables LED settings and has a non-blank led value;
        // without one the user goes straight to plan selection.
        val ledPlan = device.plans
            ?.find { it.showLedSettings == 1 && !it.led.isNullOrBlank() }
        if (ledPlan == null) {
            val source = "Settings-LED Extend"
            navigateToChooseYourPlan(source)
        } else {
            // Shows the type 1 preview dialog; its callback logs the subscribe click and then
            // opens plan selection with the same source.
            PremiumDeviceSettingsPreviewDialogFragment
                .newInstance(
                    title = resources.getString(CommonR.string.premium_device_settings_title),
                    type = 1,
                    device = device,
                    source = "Settings-LED Extend",
                    entranceSource = "device premium settings",
                    themeStyle = themeStyle
                ) {
                    val subType = "Settings-LED Extend"
                    reportSubscribeClick(subType)
                    navigateToChooseYourPlan(subType)
                }.showDialog(childFragmentManager)
        }
    }

    /**
     * Starts the host activity at the choose-plan destination, passing the device, source, target
     * index and entrance source in a bundle.
     */
    private fun navigateToChooseYourPlan(source: String) {
        FaqCareNavHostActivity.start(
            context = requireActivity(),
            destId = R.id.jump_to_faqcare_chooseYourPlan,
            args = bundleOf(
                "device" to device,
                "source" to source,
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings",
            ),
        )
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        // Shows the technologies dialog for this target, with the LED technical description when
        // given.
        val dialog = TechnologiesDialog(targetIndex, device, technical)
        dialog.showDialog(childFragmentManager)
    }

    private fun reportSubscribeClick(type: String? = null) {
        // Logs the subscribe click. The plan name is the active subscription's name, otherwise the
        // name of the plan at firstPlanIndex; getOrNull yields null for an index outside the list.
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to (if (device.isSubscriptionActive()) device.subscription?.showName else device.plans?.getOrNull(firstPlanIndex)?.showName),
                "device_name" to device.showName,
                "type" to type,
            ),
        )
    }

    override fun onBackPressed() {
        popBackStack()
    }
}
