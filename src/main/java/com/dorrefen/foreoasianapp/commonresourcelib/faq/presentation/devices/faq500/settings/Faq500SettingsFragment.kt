/*
 * Shows and edits a device's stored settings, in sections for auto-off time, red LED with optional
 * NIR, pulsed light flash mode and intensity, and calibration. The fragment takes the device and
 * target index from navigation arguments and hands them to Faq500SettingsViewModel. It builds and
 * orders the sections from the view model's targetResource and sends every user choice back into
 * the view model's index fields. It redraws from the view model's viewState, try-now state,
 * battery and save results. Pulsed light Pro intensity is gated on plan availability, and blocked
 * choices lead to a preview dialog or the plan chooser.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.getSupportNir
import com.dorrefen.common.model.common.isNirSwitch
import com.dorrefen.common.model.common.isShowPlanIcon
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.faq500.Faq500SettingsTargetResource
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq500SettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch

/**
 * Holds the device object across view recreation, so subscription data copied into it by the user
 * device list observer is kept when the view is rebuilt.
 */
class Faq500SettingsFragment : BaseViewBindingFragment<Faq500SettingsFragmentBinding>() {
    /**
     * 初始化传参
     */
    private lateinit var device: Device
    /**
     * Set in onViewCreated from the view model; the duration, redled, calibration and pulsedLight
     * getters read it, so they must not run before that assignment.
     */
    private lateinit var targetResource: Faq500SettingsTargetResource

    private val args by navArgs<Faq500SettingsFragmentArgs>()
    private val targetIndex by lazy { args.targetIndex }

    override var handleBackPressedEnable: Boolean = true
    /**
     * Re-evaluated against the current device on every read, using the same "device premium
     * settings" entrance string as planIndexOfFirst and the plan chooser arguments.
     */
    private val showPlanPurchaseEntrance get() = device.showPlanPurchaseEntrance("device premium settings")
    private val planIndexOfFirst get() = device.planIndexOfFirst("device premium settings")
    private val duration get() = targetResource.duration
    private val redled get() = targetResource.faq500_led
    private val calibration get() = targetResource.calibration
    private val pulsedLight get() = targetResource.fullSpectrumPulsedLight

    private val viewState get() = viewModel.viewState.value

    /**
     * view model
     */
    internal lateinit var viewModel: Faq500SettingsViewModel

    override val themeStyle: ThemeStyle
        get() = ThemeStyle.FAQ

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Faq500SettingsFragmentBinding {
        return Faq500SettingsFragmentBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Assigns device from args only on the first view creation; later recreations keep the
     * instance whose plan and subscription fields may already have been updated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(Faq500SettingsViewModel::class.java).also {
            it.init(device, targetIndex)
        }
        // If the view model has no resource, the method returns before super.onViewCreated, so
        // none of the base class's work there runs and targetResource stays unassigned.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()
        // If viewEvents has not been initialized, the device values are read. Otherwise the
        // current viewState is rendered again directly, for example when the view is rebuilt while
        // the view model is kept.
        if (!viewModel.viewEvents.isInitialized) {
            viewModel.readDeviceValue()
        } else {
            renderViewState(viewModel.viewState.value)
        }
    }

    // Sections with a higher sort value are placed first
    private fun adjustViewOrder() {
        val sections = listOf(
            binding.pulsedLight to (pulsedLight?.sort?.toIntOrNull() ?: 1),
            binding.redled to (redled?.sort?.toIntOrNull() ?: 1),
            binding.llCalibration to (calibration?.sort?.toIntOrNull() ?: 1),
            binding.autoOffTimeSeekbar to (duration?.sort?.toIntOrNull() ?: 1),
        )
        binding.deviceSettingsScrollContent.removeAllViews()
        sections.sortedByDescending { it.second }.forEach {
            binding.deviceSettingsScrollContent.addView(it.first)
        }
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.description.text = getTextByKey(targetResource.setting_desc_key).htmlFromSafe()
        binding.autoOffTimeSeekbar.apply {
            title = getTextByKey(duration?.title_key)
            iconUrl = duration?.icon
            unit = getTextByKey(duration?.unit_key)
            min = 0
            minShowText = duration.getMinShowLevel()
            // The seekbar works in level indexes, not level values: four levels give a range of
            // 0..3. A null list gives 0 and an empty list gives -1.
            max = duration?.levels?.lastIndex ?: 0
            maxShowText = duration.getMaxShowLevel()
            // Each LevelValue keeps its position as levelIndex, so a seekbar value maps back to a
            // level through duration.findIndexOfLevel in initListeners.
            valueList = (duration?.levels?.mapIndexed { index, level ->
                LevelValue(
                    level = level.level,
                    showLevel = level.show_level,
                    value = level.value,
                    levelIndex = index
                )
            })
        }
        binding.redledTitle.apply {
            title = getTextByKey(redled?.title_key)
            iconUrl = redled?.icon
            isShowTip = redled.isShowTip
        }
        binding.nirIntensity.apply {
            setDesc(getTextByKey(redled?.nir_desc))
            // Starts unchecked; renderViewState later sets the stored NIR state.
            setChecked(false)
        }
        binding.redledSegment.apply {
            name = getTextByKey(redled?.led_intensity_title_key)
            // Only the first pattern's levels are offered, and each carries its LED parameters as
            // the command value.
            valueList = (redled?.pattern?.firstOrNull()?.levels?.mapIndexed { index, parameter ->
                LevelValue(
                    showLevelKey = parameter.key,
                    commandValue = parameter.ledParameters,
                    levelIndex = index,
                )
            })
        }
        // The NIR switch is shown only when the resource enables it and the first pattern supports
        // NIR; the divider follows the switch's visibility.
        binding.nirIntensity.visibility =
            if (isNirSwitch(redled) && getSupportNir(redled?.pattern?.firstOrNull())) View.VISIBLE else View.GONE
        binding.nirDivider.isVisible = binding.nirIntensity.isVisible

        binding.pulsedLightTitle.apply {
            title = getTextByKey(pulsedLight?.title_key)
            iconUrl = pulsedLight?.icon
            isShowTip = pulsedLight.isShowTip
        }
        binding.pulsedLightFlashMode.apply {
            name = getTextByKey(pulsedLight?.efficacy_title_key)
            valueList = (pulsedLight?.efficacy?.mapIndexed { index, efficacy ->
                LevelValue(
                    showLevelKey = efficacy.efficacy_name_key,
                    levelIndex = index,
                )
            })
        }
        binding.pulsedLightIntensity.apply {
            name = getTextByKey(pulsedLight?.pulsedLight_intensity_title_key)
        }
        binding.calibrationTitle.apply {
            title = getTextByKey(calibration?.title_key)
            iconUrl = calibration?.icon
            isShowTip = calibration.isShowTip()
        }
        // The calibration list is only replaced when levels exist; with null levels the control
        // keeps whatever valueList it had.
        calibration?.levels?.let { levels ->
            binding.calibrationMinusPlus.valueList = (levels.mapIndexed { index, level ->
                LevelValue(
                    level = level.level,
                    showLevelKey = level.show_level,
                    levelIndex = index
                )
            })
        }
        binding.calibrationMinusPlus.name = getTextByKey(calibration?.intensityTitle)
        // The skin calibration link appears only when hasCalibrate is exactly 1. The underline
        // flag replaces the paint's existing flags rather than being added to them.
        if (calibration?.calibrate?.hasCalibrate == 1) {
            binding.tvCalibrateWithSkin.isVisible = true
            binding.tvCalibrateWithSkin.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvCalibrateWithSkin.text =
                CommonEventDisposeUtils.languageInterface?.getText(calibration?.calibrate?.calibrate_key)
        } else {
            binding.tvCalibrateWithSkin.isVisible = false
        }
    }

    override fun initListeners() {
        binding.apply {
            toolbar.setClickListenersLeft {
                onBackPressed()
            }
            saveButton.setSafeOnClickListener {
                viewModel.save()
            }
            // Null values are ignored. The level carried by the value is turned back into an
            // index, with the current durationIndex passed as the second argument of
            // findIndexOfLevel.
            autoOffTimeSeekbar.onValueChanged = setOnValueChanged@{
                it ?: return@setOnValueChanged
                viewModel.durationIndex =
                    duration.findIndexOfLevel(it.level, viewModel.durationIndex)
            }
            // Progress is an index, so the label is refreshed from the matching level while
            // dragging.
            autoOffTimeSeekbar.onProgressChanged = {
                renderAutoOffTime(it)
            }
            // One button toggles the red LED trial, and the choice depends on the view model's
            // current running flag. The button's look is updated separately by the tryNowState
            // observer.
            redledTitle.onTryNowClicked = {
                if (viewModel.isRedledRunning) {
                    viewModel.launchStopRedledTryNow()
                } else {
                    viewModel.launchStartRedledTryNow()
                }
            }
            redledTitle.navigateToTip = {
                navigateToTechnologiesfragment(this@Faq500SettingsFragment.redled?.technical_desc)
            }
            redledSegment.onValueChanged = setOnValueChanged@{
                it ?: return@setOnValueChanged
                // A value without levelIndex is stored as -1.
                viewModel.redledIntensityIndex = it.levelIndex ?: -1
            }
            nirIntensity.setOnCheckedChange {
                viewModel.nirChecked = it
            }
            pulsedLightTitle.onTryNowClicked = {
                if (viewModel.isPulsedLightRunning) {
                    viewModel.launchsStopPulsedLightTryNow()
                } else {
                    viewModel.launchStartPulsedLightTryNow()
                }
            }
            pulsedLightTitle.navigateToTip = {
                navigateToTechnologiesfragment(this@Faq500SettingsFragment.pulsedLight?.technical_desc)
            }
            pulsedLightFlashMode.onValueChanged = setOnValueChanged@{
                it ?: return@setOnValueChanged
                viewModel.pulsedLightIndex = it.levelIndex ?: -1
                // Changing flash mode changes which basic and pro options exist, so the intensity
                // options are rebuilt at once.
                renderPulsedLightIntensity()
            }
            pulsedLightIntensity.onValueChanged = setOnValueChanged@{
                it ?: return@setOnValueChanged
                viewModel.pulsedLightIntensityIndex = it.levelIndex ?: -1
            }
            // Blocks an intensity choice by returning true when it is not available. With both
            // basic and pro, index 0 (basic) is always allowed and index 1 (pro) needs
            // pro.planAvailable. With only pro, every index needs it, and with neither, everything
            // is allowed. Testing devices count as subscribed. Index 1 is reported as a premium
            // click whether or not it is then blocked.
            pulsedLightIntensity.onIntercept = { index ->
                val item =
                    this@Faq500SettingsFragment.pulsedLight?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()
                val basic = item?.basic
                val pro = item?.pro
                val isSubscription = device.isSubscriptionActive || device.isTesting()
                // The pro level may require an available plan
                val isAvailable = when {
                    basic != null && pro != null -> index != 1 || pro.planAvailable(isSubscription)
                    pro != null -> pro.planAvailable(isSubscription)
                    else -> true
                }
                if (index == 1) {
                    reportPremiumClick("Settings-Pulsed light Pro")
                }
                if (!isAvailable) {
                    showPulsedLightPreviewDialog()
                }
                !isAvailable
            }
            (this@Faq500SettingsFragment.pulsedLight?.flashMode_desc?.what_flash_mode_key)?.let { key ->
                tvWhatFlashMode.isVisible = true
                tvWhatFlashMode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                tvWhatFlashMode.text = CommonEventDisposeUtils.languageInterface?.getText(key)
                tvWhatFlashMode.setSafeOnClickListener {
                    navigateToTechnologiesfragment(this@Faq500SettingsFragment.pulsedLight?.flashMode_desc)
                }
            } ?: kotlin.run {
                tvWhatFlashMode.isVisible = false
            }
            tvCalibrateWithSkin.setSafeOnClickListener {
                // Stopping try-now runs in a coroutine, and navigation does not wait for it to
                // finish.
                lifecycleScope.launch {
                    viewModel.stopTryNow()
                }
                // Passes the current calibration index and the device calibration info from the
                // view state, which may be null before the first state arrives.
                navigate(
                    Faq500SettingsFragmentDirections.actionFaq500SettingsFragmentToFaq500SensorFragment(
                        device,
                        calibration?.title_key,
                        viewModel.calibrationIndex,
                        viewModel.viewState.value?.deviceCalibrationInfo,
                        targetIndex,
                    )
                )
            }
            calibrationTitle.navigateToTip = {
                navigateToTechnologiesfragment(calibration?.technical_desc)
            }
            calibrationMinusPlus.onValueChanged = setOnValueChanged@{
                viewModel.calibrationIndex = it.levelIndex ?: -1
            }
        }
    }

    /**
     * Options are built from basic then pro with nulls dropped, so index 0 is basic when both
     * exist and pro when only pro exists. The section and its divider are hidden when no option
     * remains. The previously chosen intensity index is re-applied after each rebuild.
     */
    private fun renderPulsedLightIntensity() {
        val item =
            pulsedLight?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()
        val basic = item?.basic
        val pro = item?.pro
        binding.pulsedLightIntensity.valueList = (
            listOfNotNull(basic, pro).mapIndexed { index, parameter ->
                LevelValue(
                    showLevelKey = parameter.key,
                    levelIndex = index,
                )
            }
        )
        binding.pulsedLightIntensity.isVisible = binding.pulsedLightIntensity.valueSize > 0
        binding.pulsedLightIntensityDivider.isVisible = binding.pulsedLightIntensity.isVisible
        binding.pulsedLightIntensity.checkedIndex = viewModel.pulsedLightIntensityIndex
        // Index from which the plan icon applies: 1 when pro follows basic, 0 when pro is the only
        // option, and -1 when there is no pro option.
        val minLevel = when {
            basic != null && pro != null -> 1
            pro != null -> 0
            else -> -1
        }
        val isSubscription = device.isSubscriptionActive || device.isTesting()
        // The icon decision depends on the device supporting subscriptions and the purchase
        // entrance being shown, together with the active or testing subscription state.
        val isShowPlanIcon = pro.isShowPlanIcon(device.isSupportSubscription && showPlanPurchaseEntrance,
            isSubscription)
        binding.pulsedLightIntensity.setPlanIcon(
            minLevel, isShowPlanIcon, device.getPlanIconUrl(planIndexOfFirst),
            device.getPlanType(planIndexOfFirst)
        )
    }

    /**
     * Looks up the level at the seekbar index and shows its show_level; an unknown index clears
     * the label to null.
     */
    private fun renderAutoOffTime(index: Int) {
        val level = duration?.findLevel(index)
        binding.autoOffTimeSeekbar.currentShowText = level?.show_level
    }

    override fun initObserves() {
        viewModel.apply {
            batteryLevelValue.observe(viewLifecycleOwner) {
                renderBatteryLevelView(it)
            }
            devicesMonitorState.observe(viewLifecycleOwner) {
                // Any monitor state that is neither ready nor getting ready shows the
                // disconnection message, and the screen stays open.
                if (!it.isReadyOrGettingReady()) {
                    showMessage(
                        getString(R.string.error_device_disconnected),
                        getString(R.string.connection_losst)
                    )
                }
            }
            viewEvents.observeEvent(viewLifecycleOwner) {
                when (it) {
                    is CommonViewEvent.ShowToast -> toast(it.message)
                    is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                    is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                }
            }
            CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) {
                // Copies subscription status, subscription and plans onto this fragment's device
                // when serial numbers match, then rebuilds the intensity options so plan icons
                // follow the new state.
                it?.firstOrNull { item -> item.serialNumber == this@Faq500SettingsFragment.device.serialNumber }?.let { item ->
                    this@Faq500SettingsFragment.device.isSubscription = item.isSubscription
                    this@Faq500SettingsFragment.device.subscription = item.subscription
                    this@Faq500SettingsFragment.device.plans = item.plans
                    renderPulsedLightIntensity()
                }
            }
            this.viewState.observe(viewLifecycleOwner) {
                renderViewState(it)
            }
            saveResult.observe(viewLifecycleOwner) {
                // A false save result is ignored, and only a successful save shows the
                // confirmation.
                if (!it) {
                    return@observe
                }
                showMessage(
                    getString(R.string.bear_saved_success_title),
                    getString(R.string.bear_saved_device_success_new, this@Faq500SettingsFragment.device.showName),
                    okClick = { }
                )
            }
            tryNowState.observe(viewLifecycleOwner) { tryNowState ->
                binding.pulsedLightTitle.isTryNowRunning = tryNowState.isPulsedLightRunning
                binding.redledTitle.isTryNowRunning = tryNowState.isRedledRunning
            }
        }
    }

    /**
     * A null state is ignored. The main group is revealed only once a state exists. Each control
     * is set from the stored indexes, and the auto-off label is refreshed by hand because setting
     * progress here is not routed through renderAutoOffTime.
     */
    private fun renderViewState(viewState: SettingsViewState?) {
        viewState ?: return
        binding.mainGroup.isVisible = true
        binding.autoOffTimeSeekbar.progress = viewState.durationIndex
        renderAutoOffTime(viewState.durationIndex)
        binding.nirIntensity.setChecked(viewState.nirChecked)
        binding.redledSegment.checkedIndex = viewState.redledIntensityIndex
        binding.pulsedLightFlashMode.checkedIndex = viewState.pulsedLightIndex
        binding.calibrationMinusPlus.index = viewState.calibrationIndex
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        // Only concrete battery values are stored in the shared
        // GlobalAllDevicesFragment.BATTERY_LEVEL. Other BatteryLevel kinds only update the toolbar
        // view.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    override fun onBackPressed() {
        // The back stack is popped only after stopTryNow returns inside the same coroutine, so a
        // running trial is stopped before leaving.
        lifecycleScope.launch {
            viewModel.stopTryNow()
            popBackStack()
        }
    }

    /**
     * Uses the first plan marked as pro mode with non-empty pro mode data. Without one it goes
     * straight to the plan chooser; with one it shows the preview dialog, whose confirm button
     * logs a subscribe click and then opens the chooser.
     */
    private fun showPulsedLightPreviewDialog() {
        (device.plans?.firstOrNull {
            it.isProMode == 1 && !it.proMode?.data.isNullOrEmpty()
        } ?: return navigateToChooseYourPlan("Settings-Pulsed light Pro")).also {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                title = resources.getString(R.string.premium_device_settings_title),
                type = 2,
                device = device,
                source = "Settings-Pulsed light Pro",
                entranceSource = "device premium settings",
                themeStyle = themeStyle,
                confirmCallback = {
                    reportSubscribeClick("Settings-Pulsed light Pro")
                    navigateToChooseYourPlan("Settings-Pulsed light Pro")
                },
            ).showDialog(childFragmentManager)
        }
    }

    /**
     * Opens the plan chooser in a separate activity, passing the device, source, target index and
     * the same entrance string used for showPlanPurchaseEntrance.
     */
    private fun navigateToChooseYourPlan(source: String) {
        FaqCareNavHostActivity.start(
            context = requireActivity(),
            destId = com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            args = bundleOf(
                "device" to device,
                "source" to source,
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings",
            ),
        )
    }

    /**
     * With no argument the dialog gets a null technical description.
     */
    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(
            targetIndex = targetIndex,
            device = device,
            technical = technical,
        ).showDialog(childFragmentManager)
    }

    private fun reportSubscribeClick(type: String) {
        // With an active subscription the subscription's name is used. Otherwise the plan at
        // planIndexOfFirst is used, and an index outside the list yields a null plan name.
        val planName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to type,
            )
        )
    }

    private fun reportPremiumClick(type: String) {
        // Membership is logged as 1 for an active subscription and 0 otherwise. Unlike the pulsed
        // light check, a testing device alone does not count.
        val membership = if (device.isSubscriptionActive) 1 else 0
        val planName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick",
            bundleOf(
                "membership" to membership,
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to type,
            )
        )
    }
}
