/*
 * Drives a device settings screen with motor, microcurrent and LED sections, start and stop
 * control, and an optional front-camera mirror view under a bottom sheet. onViewCreated reads the
 * device and target index from the navigation args, initialises Faq411SmartControlViewModel and
 * takes its targetResource, which holds the configuration every section is built from. The view
 * model's viewState is shared mutable state: listeners write user choices into it or pass them to
 * view model setters, and the render methods read it back. LiveData observers handle battery,
 * connection, mirror, running and subscription changes. Premium options are checked against the
 * device's plans, which leads to a preview dialog or the plan screen, and analytics events are
 * logged along the way.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.smartcontrol

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.faq411.Faq411SmartControlTargetResource
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.findLevelList
import com.dorrefen.common.model.common.isShowPlan
import com.dorrefen.common.model.common.isShowPlanIcon
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.common.patternList
import com.dorrefen.common.model.common.getEfficacyNameKeyList
import com.dorrefen.common.model.common.isSegment
import com.dorrefen.common.model.common.isStepper
import com.dorrefen.common.model.common.nirChecked
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TryNow
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq411SmartControlFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog.MotorPatternSelectListDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.coroutines.launch

/**
 * Inherits view binding and the initViews, initListeners and initObserves hooks from
 * BaseViewBindingFragment.
 */
class Faq411SmartControlFragment :
    BaseViewBindingFragment<Faq411SmartControlFragmentBinding>() {

    /**
     * Navigation arguments: device, targetIndex and functionNameKey are read from here.
     */
    private val args by navArgs<Faq411SmartControlFragmentArgs>()

    /**
     * Assigned from args only when not yet set, so a recreated view keeps the same Device object,
     * whose subscription fields the userDeviceList observer changes in place.
     */
    private lateinit var device: Device

    /**
     * Lazy, so the argument is read once and reused for the dialog, navigation bundle and view
     * model init.
     */
    private val targetIndex: String by lazy { args.targetIndex }

    /**
     * Comes from the view model after init; the rest of setup depends on it.
     */
    private lateinit var targetResource: Faq411SmartControlTargetResource

    /**
     * Both getters run again on each access, so they pick up plans copied in by the userDeviceList
     * observer; they use the same entrance-source string passed elsewhere in this class.
     */
    private val showPlanPurchaseEntrance get() = device.showPlanPurchaseEntrance("device premium settings")
    private val planIndexOfFirst get() = device.planIndexOfFirst("device premium settings")

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Faq411SmartControlFragmentBinding {
        // attachToParent is false, leaving it to the fragment machinery to add the root view.
        return Faq411SmartControlFragmentBinding.inflate(inflater, parent, false)
    }

    private lateinit var viewModel: Faq411SmartControlViewModel

    /**
     * Null until openCamera builds one, and set back to null in onDestroyView.
     */
    private var camera: Fotoapparat? = null
    /**
     * True only when onPause stopped a running mirror camera, so onResume restarts the camera in
     * that case and no other.
     */
    private var cameraPaused = false
    /**
     * Set in initBottomSheetBehavior; the safe calls on it cover any use before that.
     */
    private var behavior: BottomSheetBehavior<LinearLayout>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::device.isInitialized) device = args.device
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(Faq411SmartControlViewModel::class.java)
        // init must run before targetResource is read on the next line.
        viewModel.init(device, targetIndex)
        // When the view model has no resource for this target, setup stops here, and
        // super.onViewCreated and everything after it are skipped.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()
        lifecycleScope.launch {
            // Subscription status unknown (null): the suspend call fetches the list first, so the
            // main layout stays hidden until it returns.
            if (device.isSubscription == null) {
                viewModel.getRecurlyList()
            }
            binding.mainLayout.isVisible = true
            binding.ledColorButtonGroup.device = device
            renderViewState(viewModel.viewState)
            // Puts the screen in non-mirror layout: sheet expanded, fixed, with settings visible.
            closeCamera()
        }
    }

    // Sections with a higher sort value are placed first
    private fun adjustViewOrder() {
        // A missing or non-numeric sort counts as 1. Example: motor "3", LED missing, microcurrent
        // "2" gives motor, microcurrent, LED; sortedByDescending is stable, so ties keep motor,
        // LED, microcurrent order.
        val sections = listOf(
            binding.motorLayout to (targetResource.motor?.sort?.toIntOrNull() ?: 1),
            binding.ledLayout to (targetResource.led?.sort?.toIntOrNull() ?: 1),
            binding.microcurrentLayout to (targetResource.microcurrent?.sort?.toIntOrNull() ?: 1)
        )
        // Children are removed first because addView fails for a view that still has a parent.
        binding.settingLayout.removeAllViews()
        sections
            .sortedByDescending { (_, value) ->
                value
            }.forEach { (view, _) ->
                binding.settingLayout.addView(view)
            }
    }

    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) { batteryLevel ->
            renderBatteryLevelView(batteryLevel)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any state other than ready or getting ready shows the disconnected message.
            if (!it.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        // Opening the mirror needs the camera permission; the camera opens only if every requested
        // permission is granted, otherwise nothing changes.
        viewModel.isMirrorState.observe(viewLifecycleOwner) { isMirror ->
            if (isMirror) lifecycleScope.launch {
                if (requestPermissionLauncher.requestMultiplePermissions(permissions).areAllGranted) openCamera()
            }
            else closeCamera()
        }
        // The button label follows a state change only when the start or stop command reports
        // success.
        viewModel.isRunningState.observe(viewLifecycleOwner) { isRunning ->
            if (isRunning) startRun()
            else stopRun()
        }

        // Copies subscription, status and plans from the entry with the same serial number into
        // the local device, then re-renders microcurrent and LED because their premium gating
        // reads those fields. No match leaves everything as is.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { userDeviceList ->
            userDeviceList?.find { it.serialNumber == device.serialNumber }?.let {
                device.isSubscription = it.isSubscription
                device.subscription = it.subscription
                device.plans = it.plans
                binding.ledColorButtonGroup.device = device
                renderMicrocurrentView(viewModel.viewState)
                renderLed(viewModel.viewState)
            }
        }
    }

    private fun startRun() {
        lifecycleScope.launch {
            // startCmd suspends; on false the label keeps showing the start text.
            if (viewModel.startCmd()) {
                binding.startButton.text = getString(R.string.stop_button)
            }
        }
    }

    private fun stopRun() {
        lifecycleScope.launch {
            if (viewModel.stopCmd()) {
                binding.startButton.text = getString(R.string.start_device)
            }
        }
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirrorState()
        }
        binding.startButton.setSafeOnClickListener {
            viewModel.setRunningState()
        }

        binding.motorTitleView.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.motor?.technical_desc)
        }
        // Motor level changes go straight to the view model setter, with no local re-render.
        binding.motorMinusPlus.onValueChanged = { item ->
            viewModel.setMotorStepperLevelKey(item.showLevelKey)
        }
        binding.motorPattern.setOnPatternSelectClick {
            showSelectMotorPatternDialog()
        }

        binding.microcurrentTitleView.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.microcurrent?.technical_desc)
        }
        // Only a different index updates viewState, re-renders the pattern and levels for that
        // efficacy and restarts the microcurrent preview; returning true accepts the check.
        binding.microcurrentEfficacy.onCheckedChanged = setOnCheckedChanged@{ _, checkedIndex ->
            if (viewModel.viewState.efficacyIndex != checkedIndex) {
                viewModel.viewState.efficacyIndex = checkedIndex
                renderMicrocurrentView(viewModel.viewState)
                viewModel.restartTryNow(TryNow.Microcurrent)
            }
            true
        }
        // Index 0 selects basic intensity and 1 selects pro; any other index is rejected by
        // returning false.
        binding.microcurrentIntensity.onCheckedChanged = setOnCheckedChanged@{ _, checkedId ->
            when (checkedId) {
                0 -> {
                    // Acts only when leaving pro, so tapping basic while already basic neither
                    // re-renders nor restarts the preview.
                    if (viewModel.viewState.isMicrocurrentPro) {
                        val lastIsMicrocurrentPro =
                            viewModel.viewState.isMicrocurrentPro
                        viewModel.viewState.isMicrocurrentPro = false
                        renderMicrocurrentView(viewModel.viewState)
                        if (lastIsMicrocurrentPro) viewModel.restartTryNow(TryNow.Microcurrent)
                    }
                }
                1 -> {
                    // Logged on each pro tap, before the plan check, so refused attempts are
                    // counted too.
                    reportPremiumClick("Smart Control-EMS Pro")
                    val pattern = targetResource.microcurrent.findPattern(
                        viewModel.viewState.efficacyIndex,
                        viewModel.viewState.microcurrentPatternId
                    )
                    // The pro variant of the current pattern must be available with an active
                    // subscription or a testing device; if not, the plan dialog opens, the control
                    // is set back to basic and the check is rejected.
                    if (!pattern?.pro.planAvailable(device.isSubscriptionActive || device.isTesting)) {
                        showPlanProModeDialog("Smart Control-EMS Pro")
                        binding.microcurrentIntensity.checked = 0
                        return@setOnCheckedChanged false
                    }
                    if (!viewModel.viewState.isMicrocurrentPro) {
                        viewModel.viewState.isMicrocurrentPro = true
                        renderMicrocurrentView(viewModel.viewState)
                        viewModel.restartTryNow(TryNow.Microcurrent)
                    }
                }
                else -> return@setOnCheckedChanged false
            }
            return@setOnCheckedChanged true
        }
        // The preview restarts only when the level key actually differs.
        binding.microcurrentStepper.onValueChanged = { item ->
            if (viewModel.viewState.microcurrentStepperLevelKey != item.showLevelKey) {
                viewModel.viewState.microcurrentStepperLevelKey = item.showLevelKey
                viewModel.restartTryNow(TryNow.Microcurrent)
            }
        }
        binding.microcurrentPattern.setOnPatternSelectClick {
            showSelectMicrocurrentPatternDialog()
        }
        // A null item is ignored, as is reselecting the current key.
        binding.microcurrentSegment.onValueChanged = { item ->
            if (item != null && viewModel.viewState.microcurrentSegmentLevelKey != item.showLevelKey) {
                viewModel.viewState.microcurrentSegmentLevelKey = item.showLevelKey
                viewModel.restartTryNow(TryNow.Microcurrent)
            }
        }

        binding.ledColorButtonGroup.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.led?.technical_desc)
        }
        binding.ledColorButtonGroup.onNirCheckedChange = { checked ->
            viewModel.setNirParametersValue(checked)
        }
        // A new LED colour rebuilds the segment levels from that pattern, keeps the stored segment
        // key checked, then passes the pattern id and pro flag to the view model.
        binding.ledColorButtonGroup.onButtonCheckedChanged = { pattern, isPro ->
            binding.ledSegment.valueList = pattern?.levels?.map { LevelValue(showLevelKey = it.key) }
            binding.ledSegment.checkedTextKey = viewModel.viewState.ledSegmentLevelKey
            viewModel.setLedPatternId(pattern?.pattern_id, isPro)
        }
        binding.ledSegment.onValueChanged = { item ->
            viewModel.setLedSegmentLevelKey(item?.showLevelKey)
        }
        // Shown from the LED group when the user needs a plan for extended colours.
        binding.ledColorButtonGroup.navigateToBuyPlan = {
            showPlanLedLightsDialog("Smart Control-LED Extend")
        }
        binding.ledColorButtonGroup.onPaidButtonClick = {
            reportPremiumClick("Smart Control-LED Extend")
        }
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        // A null technical shows the dialog without a technical description.
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    private fun renderMicrocurrentView(viewState: SmartControlViewState) {
        // The pattern is resolved by efficacy index and then pattern id; findLevelList returns the
        // pro or basic levels according to the flag.
        val pattern = targetResource.microcurrent
            .findEfficacy(viewState.efficacyIndex)
            .findPattern(viewState.microcurrentPatternId)
        val levelList = pattern.findLevelList(viewState.isMicrocurrentPro)

        // The basic/pro toggle shows only when the pattern's pro data is visible under the plan
        // rules, given purchase support with the entrance enabled and an active or testing
        // subscription.
        pattern?.pro.isShowPlan(
            device.isSupportSubscription && showPlanPurchaseEntrance,
            device.isSubscriptionActive || device.isTesting
        ).let {
            binding.microcurrentIntensity.isVisible = it
        }

        // With pro stored but not available, the toggle shows basic while viewState still keeps
        // isMicrocurrentPro true.
        if (viewState.isMicrocurrentPro) {
            binding.microcurrentIntensity.checked = (
                if (pattern?.pro.planAvailable(device.isSubscriptionActive || device.isTesting)) 1 else 0
            )
        } else {
            binding.microcurrentIntensity.checked = 0
        }
        // The plan icon and type come from the plan at planIndexOfFirst.
        binding.microcurrentIntensity.setPlanIcon(
            pattern?.pro.isShowPlanIcon(
                device.isSupportSubscription && showPlanPurchaseEntrance,
                device.isSubscriptionActive || device.isTesting
            ),
            device.getPlanIconUrl(planIndexOfFirst),
            device.getPlanType(planIndexOfFirst)
        )

        // Compares the displayed pattern with the new one before setPattern below replaces it; the
        // red LED preview restarts only when a combined try command exists and the pattern id
        // changed.
        if (viewModel.hasMicrocurrentLedTryCmd()) {
            if (binding.microcurrentPattern.pattern?.pattern_id != pattern?.pattern_id) {
                viewModel.restartTryNow(TryNow.Redled)
            }
        }
        binding.microcurrentPattern.setPattern(pattern)
        // Stepper and segment are mutually exclusive; an efficacy that is neither leaves both
        // controls untouched.
        when {
            viewState.efficacy.isStepper() -> {
                binding.microcurrentSegment.isVisible = false
                binding.microcurrentStepper.isVisible = true
                // Each LevelValue gets its list position as index plus the level's EMS parameters
                // and key.
                binding.microcurrentStepper.valueList = (levelList.mapIndexed { index, levelsParameter ->
                    LevelValue(null, null, levelsParameter.emsParameters, index, levelsParameter.key)
                })
                binding.microcurrentStepper.setCheckLevelKey(viewState.microcurrentStepperLevelKey)
            }
            viewState.efficacy.isSegment() -> {
                binding.microcurrentStepper.isVisible = false
                binding.microcurrentSegment.isVisible = true
                binding.microcurrentSegment.valueList = levelList.map { LevelValue(showLevelKey = it.key) }
                binding.microcurrentSegment.checkedTextKey = viewState.microcurrentSegmentLevelKey
            }
        }
    }


    override fun initViews() {
        // The title comes from the UI string for the function key passed in the navigation args.
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        targetResource.motor.let { motor ->
            binding.motorTitleView.apply {
                title = getTextByKey(motor?.title_key)
                iconUrl = motor?.icon
                isShowTip = motor.isShowTip()
            }
        }
        targetResource.microcurrent.let { microcurrent ->
            val size = microcurrent?.efficacy?.size ?: 0
            // The efficacy selector and its divider appear only when there are at least two
            // efficacies.
            val isShow = size >= 2
            binding.microcurrentTitleView.apply {
                title = getTextByKey(microcurrent?.title_key)
                iconUrl = microcurrent?.icon
                isShowTip = microcurrent.isShowTip()
            }
            binding.microcurrentEfficacy.apply {
                textKeyList = microcurrent.getEfficacyNameKeyList()
                isVisible = isShow
            }
            binding.microcurrentEfficacyDivider.isVisible = isShow
            // Presets the controls from at most two efficacies, using each one's first pattern's
            // basic levels and checking the first level key; if both are the same type, the second
            // overwrites the first.
            microcurrent?.efficacy?.take(2)?.forEach { efficacy ->
                val levelList = efficacy.pattern?.firstOrNull()?.basic?.levels.orEmpty()
                when {
                    efficacy.isStepper() -> {
                        binding.microcurrentStepper.valueList = (levelList.mapIndexed { index, levelsParameter ->
                            LevelValue(null, null, levelsParameter.emsParameters, index, levelsParameter.key)
                        })
                        binding.microcurrentStepper.setCheckLevelKey(levelList.firstOrNull()?.key)
                    }
                    efficacy.isSegment() -> {
                        binding.microcurrentSegment.valueList = levelList.map { LevelValue(showLevelKey = it.key) }
                        binding.microcurrentSegment.checkedTextKey = levelList.firstOrNull()?.key
                    }
                }
            }
        }
        targetResource.led.let {
            // Same entrance-source string as the plan getters and navigation bundle.
            binding.ledColorButtonGroup.entranceSource = "device premium settings"
            binding.ledColorButtonGroup.led = it
            // The LED segment control and its divider appear only for a segment-type LED resource.
            binding.ledSegment.isVisible = it.isSegment()
            binding.ledSegmentDivider.isVisible = it.isSegment()
        }
        // Wires the sheet callbacks here so later camera open and close calls can set its state.
        initBottomSheetBehavior()
    }

    private fun renderViewState(viewState: SmartControlViewState) {
        // A pattern id with no match passes null through to the motor views.
        targetResource.motor.findPattern(viewState.motorPatternId).let { pattern ->
            binding.motorPattern.setPattern(pattern)
            // Null pattern or levels give an empty level list.
            binding.motorMinusPlus.valueList = (pattern?.levels?.mapIndexed { index, levelsParameter ->
                    LevelValue(null, null, levelsParameter.motorParameters, index, levelsParameter.key)
                }.orEmpty())
            binding.motorMinusPlus.setCheckLevelKey(viewState.motorStepperLevelKey)
        }
        // Efficacy is checked before rendering, since renderMicrocurrentView resolves levels from
        // the same index.
        binding.microcurrentEfficacy.checked = viewState.efficacyIndex
        renderMicrocurrentView(viewState)
        renderLed(viewState)
    }

    private fun renderLed(viewState: SmartControlViewState) {
        // The NIR state depends on both the chosen LED pattern and the stored NIR value.
        binding.ledColorButtonGroup.nirChecked = targetResource.led.nirChecked(viewState.ledPatternId, viewState.nirParametersValue)
        binding.ledColorButtonGroup.selectedId = viewState.ledPatternId
        // An unknown pattern id leaves the segment list null.
        binding.ledSegment.valueList = targetResource.led.findPattern(viewState.ledPatternId)?.levels?.map { LevelValue(showLevelKey = it.key) }
        binding.ledSegment.checkedTextKey = viewState.ledSegmentLevelKey
    }

    private fun showSelectMotorPatternDialog() {
        // Without a context the dialog is not shown; a missing motor pattern list gives an empty
        // list.
        MotorPatternSelectListDialog.show(
            context ?: return,
            viewModel.viewState.motorPatternId,
            context?.getString(R.string.bear2_select_pattern).orEmpty(),
            targetResource.motor?.pattern?.toMutableList() ?: mutableListOf(),
            themeStyle
        ).setConfirmCallback {
            // The displayed pattern updates at once, before the view model records the id.
            binding.motorPattern.setPattern(targetResource.motor.findPattern(it))
            viewModel.setMotorPatternId(it)
        }
    }

    private fun showSelectMicrocurrentPatternDialog() {
        // Candidate patterns belong to the currently selected efficacy only.
        val patternList = targetResource.microcurrent.patternList(viewModel.viewState.efficacyIndex)
        MotorPatternSelectListDialog.show(
            context ?: return,
            viewModel.viewState.microcurrentPatternId,
            context?.getString(R.string.bear2_select_mode).orEmpty(),
            patternList?.toMutableList() ?: mutableListOf(),
            themeStyle
        ).setConfirmCallback {
            // Choosing the current pattern again does nothing; a new one is stored, re-rendered
            // and previewed again.
            if (viewModel.viewState.microcurrentPatternId != it) {
                viewModel.viewState.microcurrentPatternId = it
                renderMicrocurrentView(viewModel.viewState)
                viewModel.restartTryNow(TryNow.Microcurrent)
            }
        }
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        // The toolbar battery view may be absent, in which case only the shared value below is
        // updated.
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a Value result is stored in the static GlobalAllDevicesFragment.BATTERY_LEVEL
            // field, so other states keep the last stored number.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private fun initBottomSheetBehavior() {
        behavior = BottomSheetBehavior.from(binding.mainLayout)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Dragging reveals settings and hides the pull-up hint; collapsing does the reverse;
            // other states change nothing.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding.pullUp.isVisible = false
                        binding.settingLayout.isVisible = true
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.pullUp.isVisible = true
                        binding.settingLayout.isVisible = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    /**
     * Stops any camera; from the back path the layout is left alone because the fragment is
     * leaving.
     */
    private fun closeCamera(isOnBackPressed: Boolean = false) {
        camera?.stop()
        if (!isOnBackPressed) {
            binding.mainScrollView.scrollTo(0, 0)
            renderCameraView(false)
            (binding.settingLayout.run {
                // Bottom padding is 108 dp plus 56 dp, both converted to pixels.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    dip2px(108f) + dip2px(56f)
                )
            })
            (behavior?.run {
                // In non-mirror mode the sheet is fixed open, 56 dp from the top.
                isDraggable = false
                isFitToContents = false
                expandedOffset = dip2px(56f)
                state = BottomSheetBehavior.STATE_EXPANDED
            })
        }
    }

    private fun openCamera() {
        binding.mainScrollView.scrollTo(0, 0)
        renderCameraView(true)
        context?.run {
            (binding.settingLayout.run {
                // Bottom padding is the button bar height plus toolbar height plus 30 dp, taken
                // from the current measured heights.
                setPadding(
                    paddingLeft, 0, paddingRight,
                    binding.buttonLayout.height + binding.toolbar.height + dip2px(30)
                )
            })
        }
        (behavior?.run {
            // In mirror mode the sheet can be dragged, peeks 174 dp and expands to 30 dp below the
            // toolbar; it starts collapsed so the camera is visible.
            isDraggable = true
            isFitToContents = false
            peekHeight = context?.run { dip2px(174f) } ?: 0
            expandedOffset = binding.toolbar.height + (context?.run { dip2px(30) } ?: 0)
            state = BottomSheetBehavior.STATE_COLLAPSED
        })
        // Camera build and start are wrapped so a failure there leaves the layout already set; any
        // earlier camera is stopped before being replaced.
        runCatching {
            camera?.stop()
            camera = Fotoapparat.with(requireContext())
                .into(binding.cameraView)
                .lensPosition(front())
                .build()
            camera?.start()

            renderCameraView(true)
        }
    }

    private fun renderCameraView(isOpen: Boolean) {
        // Switches the mirror button label, visibility of camera, divider, pull-up and settings,
        // and swaps background tints between a camera colour set and a plain colour set.
        if (isOpen) {
            binding.cameraView.isVisible = true
            binding.centerDivider.isVisible = true
            binding.pullUp.isVisible = true
            binding.settingLayout.isVisible = false
            binding.mirrorButton.text = getString(R.string.luna_devices_stop_mirror)
            binding.mainLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_f5393939))
            binding.startButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_1F1F1F))
            binding.motorLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_0dffffff))
            binding.microcurrentLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_0dffffff))
            binding.ledLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_0dffffff))
            binding.buttonLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_f5393939))
        } else {
            binding.cameraView.isVisible = false
            binding.centerDivider.isVisible = false
            binding.pullUp.isVisible = false
            binding.settingLayout.isVisible = true
            binding.mirrorButton.text = getString(R.string.luna_devices_start_mirror)
            binding.mainLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.transparent))
            binding.startButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_303030))
            binding.motorLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_202020))
            binding.microcurrentLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_202020))
            binding.ledLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_202020))
            binding.buttonLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.black))
        }
    }

    private fun showPlanLedLightsDialog(keyName: String) {
        // The first plan that shows LED settings with a non-blank LED value decides the path: none
        // goes straight to the plan screen, otherwise a type 1 preview opens.
        val plan = device.plans?.find { plan ->
            plan.showLedSettings == 1 && !plan.led.isNullOrBlank()
        }
        if (plan == null) {
            navigateToFaqCareOrder(keyName)
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                title = resources.getString(R.string.premium_smart_control_title),
                type = 1,
                device = device,
                source = keyName,
                entranceSource = "device premium settings",
                themeStyle = themeStyle
            ) {
                // Confirming the preview logs the subscribe click and then opens the plan screen.
                reportSubscribeClick(keyName)
                navigateToFaqCareOrder(keyName)
            }.showDialog(childFragmentManager)
        }
    }

    private fun showPlanProModeDialog(keyName: String) {
        // The same flow for pro mode: a plan with the pro flag and non-empty pro data gives a type
        // 2 preview.
        val plan = device.plans?.find { plan ->
            plan.isProMode == 1 && !plan.proMode?.data.isNullOrEmpty()
        }
        if (plan == null) {
            navigateToFaqCareOrder(keyName)
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                title = resources.getString(R.string.premium_smart_control_title),
                type = 2,
                device = device,
                source = keyName,
                entranceSource = "device premium settings",
                themeStyle = themeStyle
            ) {
                reportSubscribeClick(keyName)
                navigateToFaqCareOrder(keyName)
            }.showDialog(childFragmentManager)
        }
    }

    private fun navigateToFaqCareOrder(keyName: String) {
        // Opens the plan-choice destination with device, source, target index and entrance source
        // in the bundle.
        FaqCareNavHostActivity.start(
            requireActivity(), com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to keyName,
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings"
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing true stops the camera without re-laying out the sheet; the view model is cleared
        // before popping the back stack.
        closeCamera(true)
        viewModel.launchClear()
        popBackStack()
    }

    override fun onPause() {
        super.onPause()
        // Only a mirror camera that exists is stopped, and the flag records it for onResume.
        if (viewModel.isMirrorState.value == true && camera != null) {
            runCatching { camera?.stop() }
            cameraPaused = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (cameraPaused) {
            cameraPaused = false
            // Start failures are caught so resuming the screen continues.
            runCatching { camera?.start() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera so a new view builds its own; the flag reset keeps onResume from
        // restarting it.
        camera = null
        cameraPaused = false
    }

    override val themeContext get() =
        ContextThemeWrapper(context, R.style.Global_Theme_FAQ)

    override val themeStyle = ThemeStyle.FAQ

    override var handleBackPressedEnable = true

    /**
     * Created as a property initialiser, so it exists from construction onward.
     */
    internal val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)

    /**
     * The only permission requested before the mirror opens.
     */
    internal val permissions = listOf(Manifest.permission.CAMERA)

    private fun reportPremiumClick(type: String) {
        // plan_name is the active subscription's name, or else the plan at planIndexOfFirst;
        // getOrNull yields null for an index outside the list, such as -1.
        FbAnalyzeUtils.logEvent(
            "smartControl_premiumClick",
            bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.getOrNull(
                    planIndexOfFirst
                )?.showName,
                "device_name" to device.showName,
                "type" to type
            )
        )
    }

    private fun reportSubscribeClick(type: String) {
        // Same fields as the premium click event apart from membership.
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.getOrNull(
                    planIndexOfFirst
                )?.showName,
                "device_name" to device.showName,
                "type" to type
            )
        )
    }
}
