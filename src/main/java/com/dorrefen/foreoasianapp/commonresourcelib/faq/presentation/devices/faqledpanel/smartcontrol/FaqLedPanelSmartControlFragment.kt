/*
 * Runs the smart-control screen for an LED panel device: it takes the device and a target index
 * from navigation args, passes them to FaqLedPanelSmartControlViewModel, and renders free and paid
 * LED color patterns, intensity levels and an NIR toggle. Each user choice is written into a view
 * model field (pattern id, intensity index, NIR flag), and while the device is running launchStart
 * is called so the change is sent right away. Observers on the view model's LiveData drive
 * start/stop, a front-camera mirror mode inside a bottom sheet, battery, disconnect messages and
 * view-state rendering. A shared user device list refreshes subscription and plan data. Paid
 * patterns are gated by led_setting_available plus subscription or test status; otherwise a
 * preview dialog or the plan chooser opens.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.faqledpanel.FaqLedPanelSmartControlTargetResource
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
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FaqLedPanelSmartControlFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front

import kotlinx.coroutines.launch

class FaqLedPanelSmartControlFragment :
    BaseViewBindingFragment<FaqLedPanelSmartControlFragmentBinding>() {

    // args
    private val args by navArgs<FaqLedPanelSmartControlFragmentArgs>()
    /**
     * Lazy, so the navigation args are read on first use rather than at construction.
     */
    private val targetIndex: String by lazy { args.targetIndex }
    /**
     * Assigned from args only if not yet set, so a device already mutated by the user device list
     * observer is kept when the view is recreated.
     */
    private lateinit var device: Device
    /**
     * Comes from the view model in onViewCreated; if the view model has none, view setup stops
     * there.
     */
    private lateinit var targetResource: FaqLedPanelSmartControlTargetResource
    /**
     * The last pattern applied, kept so that a repeated selection of the same pattern id is
     * ignored.
     */
    private var selectedPattern: LedLightPattern? = null

    // ext
    lateinit var viewModel: FaqLedPanelSmartControlViewModel
    override var handleBackPressedEnable: Boolean = true
    /**
     * Created in initBottomSheetBehavior; it is null before that, which is why every use goes
     * through a safe call.
     */
    private var behavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Built in openMirror and stopped in onStop and closeMirror; onStart restarts it only while
     * mirror mode is on.
     */
    private var camera: Fotoapparat? = null

    val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)

    private val permissions = listOf(
        Manifest.permission.CAMERA
    )

    /*** Plans begin ***/
    private val planPurchaseEntranceShown: Boolean
        get() = device.showPlanPurchaseEntrance(ENTRANCE_SOURCE)

    /**
     * Index of the first plan for ENTRANCE_SOURCE, used for the plan name when no subscription is
     * active and for the plan icon.
     */
    private val firstPlanIndex: Int
        get() = device.planIndexOfFirst(ENTRANCE_SOURCE)

    /**
     * The active subscription's name, otherwise the first plan's name. getOrNull gives null for a
     * missing list or an out-of-range index such as -1.
     */
    private val currentPlanName: String?
        get() = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(firstPlanIndex)?.showName
        }

    /**
     * Logs a premium click; membership is sent as 1 when the subscription is active and 0
     * otherwise.
     */
    private fun reportPremiumClick(type: String) =
        FbAnalyzeUtils.logEvent(
            "smartControl_premiumClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to currentPlanName,
                "device_name" to device.showName,
                "type" to type,
                "membership" to if (device.isSubscriptionActive) 1 else 0,
            )
        )

    /**
     * type defaults to null and is then put into the bundle as a null value.
     */
    private fun reportSubscribeClick(type: String? = null) =
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to currentPlanName,
                "device_name" to device.showName,
                "type" to type,
            )
        )

    /*** Plans end ***/

    /*** Led Panel begin ***/
    private val ledLight
        get() = targetResource.led

    /**
     * Null until the view model has emitted a view state, so the pattern lists below are nullable
     * too.
     */
    private val currentViewState get() = viewModel.viewState.value
    private val freePatterns get() = currentViewState?.freePatterns

    private val paidPatterns get() = currentViewState?.paidPatterns

    /**
     * Applies a pattern chosen in either color group. Null is ignored, and so is a pattern whose
     * non-null id equals the current one. Patterns with a null id always pass the second check.
     */
    private fun setSelectedPattern(value: LedLightPattern?) {
        if (value == null) {
            return
        }
        if (value.pattern.pattern_id != null && value.pattern.pattern_id == selectedPattern?.pattern?.pattern_id) {
            return
        }
        selectedPattern = value
        // The id goes into the view model so the next start or relaunch uses this pattern.
        viewModel.ledLightPatternId = value.pattern.pattern_id
        // Only a running device is re-sent the settings; when stopped, the new id is used on the
        // next start.
        if (viewModel.isRunning) {
            viewModel.launchStart()
        }
        value.apply {
            // The HTML class is reset before the pattern description is set.
            binding.ledLightColorDesc.setHtmlClass("")
            binding.ledLightColorDesc.setHtmlText(getTextByKey(pattern.pattern_desc))
            // The NIR row is shown only for patterns that have NIR, and its switch takes that
            // pattern's own checked state.
            binding.nirIntensity.visibility = if (hasNir) View.VISIBLE else View.GONE
            binding.nirIntensity.setChecked(nirChecked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device field may already exist from an earlier view of this same fragment instance.
        if (this::device.isInitialized.not()) {
            device = args.device
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[FaqLedPanelSmartControlViewModel::class.java]
        viewModel.init(device, targetIndex)
        // targetResource must be set before super.onViewCreated, because initViews and
        // renderLedLight read ledLight from it. With no resource, the method returns without
        // calling super.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        // read() runs only after the base setup and the observers are in place.
        viewModel.read()
        binding.mirrorButton.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isMirror) {
            camera?.start()
        }
    }

    override fun onStop() {
        camera?.stop()
        super.onStop()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FaqLedPanelSmartControlFragmentBinding =
        FaqLedPanelSmartControlFragmentBinding.inflate(inflater, parent, false)

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The title comes from a UI string key passed in the navigation args.
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.ledLightTitle.title = getTextByKey(ledLight?.title_key)
        binding.ledLightTitle.iconUrl = ledLight?.icon
        binding.ledLightTitle.showTip = ledLight.isShowTip
        binding.nirIntensity.setName(getTextByKey(ledLight?.nir_title))
        binding.nirIntensity.setDesc(getTextByKey(ledLight?.nir_desc))
        binding.ledLightSegment.name = getTextByKey(ledLight?.led_intensity_title_key)
        // Intensity levels come only from the first free pattern; each level's position becomes
        // levelIndex. A null or empty list leaves the segment hidden below.
        binding.ledLightSegment.valueList = (ledLight?.free_patterns?.firstOrNull()?.levels?.mapIndexed { index, value ->
            LevelValue(levelIndex = index, showLevelKey = value.showKey)
        })

        // 控制ledLightSegment和intensityDivider的显示隐藏
        binding.ledLightSegment.visibility =
            if (binding.ledLightSegment.valueSize > 0) View.VISIBLE else View.GONE
        // The divider mirrors the segment, so it disappears together with an empty intensity
        // control.
        binding.intensityDivider.visibility =
            if (binding.ledLightSegment.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        initBottomSheetBehavior()
    }

    /**
     * Rebuilds both color groups and the plan icon. The also/?: Unit wrapper makes it a no-op
     * returning Unit when ledLight is null. The text and background colors depend on the global
     * config type, and in mirror mode both config types use the same gray background.
     */
    private fun renderLedLight() = ledLight?.also { ledLight ->
        setPlanIcon()
        // free items
        val blueColor: String
        val grayColor: String
        if (CommonLibConfig.isGlobalType()) {
            blueColor = "#445461"
            grayColor = if (viewModel.isMirror) {
                "#e2e2e2"
            } else {
                "#979797"
            }
        } else {
            blueColor = "#f7f0d6"
            grayColor = if (viewModel.isMirror) {
                "#e2e2e2"
            } else {
                "#565656"
            }
        }
        // Every free pattern becomes a LedColorValue keyed by pattern_id; the group matches
        // selections back to patterns through this id.
        binding.freeColorGroup.setValueList(
            freePatterns?.map { ledLightPattern ->
                LedColorValue(
                    color = ledLightPattern.pattern.getPatternColor(),
                    id = ledLightPattern.pattern.pattern_id,
                    isOff = ledLightPattern.isOff,
                    nonSelectedBackground = Color.parseColor(grayColor),
                    textColor = Color.parseColor(blueColor)
                )
            }
        )

        // paid items
        binding.paidColorGroup.visibility = View.GONE
        // Both paid views start hidden, so the 0 case and unknown values leave them hidden. Case 1
        // shows the group but not its background.
        binding.paidColorGroupBackground.visibility = View.GONE

        /**paidColorGroup的显示规则如下
         * led_setting_available == 0  都不显示
         * led_setting_available == 1  都显示
         * led_setting_available == 2  已解锁或购买入口可见时显示
         */
        when (ledLight.led_setting_available) {
            0 -> {}
            1 -> {
                // 显示
                binding.paidColorGroup.visibility = View.VISIBLE
                binding.paidColorGroup.setValueList(paidColorList(blueColor, grayColor))
            }
            // Case 2 shows the group when the user already has access or when a purchase entrance
            // is offered on a device that supports subscriptions.
            2 -> {
                // 解锁可见,就显示
                val unlockShown =
                    device.isSubscriptionActive || device.isTesting
                // 或者 入口可见才显示
                val ledPlanEntranceShown = planPurchaseEntranceShown && device.isSupportSubscription

                // 说明有效
                if (unlockShown || ledPlanEntranceShown) {
                    binding.paidColorGroupBackground.visibility = View.VISIBLE
                    binding.paidColorGroup.visibility = View.VISIBLE
                    binding.paidColorGroup.setValueList(paidColorList(blueColor, grayColor))
                }
            }
            else -> {}
        }
    } ?: Unit

    /**
     * Builds the paid entries the same way as the free ones; it returns null when the view state
     * has no paid list.
     */
    private fun paidColorList(
        blueColor: String,
        grayColor: String
    ): List<LedColorValue>? {
        return paidPatterns?.map { ledLightPattern ->
            LedColorValue(
                color = ledLightPattern.pattern.getPatternColor(),
                id = ledLightPattern.pattern.pattern_id,
                isOff = ledLightPattern.isOff,
                nonSelectedBackground = Color.parseColor(grayColor),
                textColor = Color.parseColor(blueColor)
            )
        }
    }

    /**
     * The plan icon is considered only for led_setting_available 2. It uses the same visibility
     * condition as the paid group in renderLedLight, and its URL and type come from the first
     * plan.
     */
    private fun setPlanIcon() {
        // led 计划
        val ledPlansShown = when (ledLight?.led_setting_available) {
            2 -> {
                device.isSubscriptionActive || device.isTesting ||
                    (planPurchaseEntranceShown && device.isSupportSubscription)
            }
            else -> false
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // icon is hidden.
        binding.planIcon.visibility = if (ledPlansShown) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        if (ledPlansShown) {
            binding.planIcon.setPlanIcon(device.getPlanIconUrl(firstPlanIndex), device.getPlanType(firstPlanIndex))
        }
    }

    /**
     * While the sheet is being dragged, the scrollable controls are shown and the pull-up hint is
     * hidden. When it is collapsed, the controls are hidden and the hint is shown again. Other
     * states change nothing.
     */
    private fun initBottomSheetBehavior() {
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding.pullUp.visibility = View.INVISIBLE
                        binding.mainScrollView.visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.pullUp.visibility = View.VISIBLE
                        binding.mainScrollView.visibility = View.GONE
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        behavior?.isFitToContents = true
        // An 82dp peek leaves the sheet's top strip visible over the camera view while collapsed.
        behavior?.peekHeight = dip2px(82f)
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            // This only flips the flag; the camera and layout changes happen in the isMirrorState
            // observer.
            viewModel.isMirror = !viewModel.isMirror
        }
        binding.startButton.setSafeOnClickListener {
            // Likewise, start and stop run from the isRunningState observer.
            viewModel.isRunning = !viewModel.isRunning
        }
        binding.ledLightTitle.navigateToTip = {
            navigateToTechnologiesfragment(ledLight?.technical_desc)
        }
        binding.ledLightSegment.onValueChanged = {
            it?.apply {
                // A level with a null levelIndex is stored as -1.
                viewModel.ledLightIntensityIndex = levelIndex ?: -1
                if (viewModel.isRunning) {
                    viewModel.launchStart()
                }
            }
        }
        binding.nirIntensity.setOnCheckedChange { checked ->
            viewModel.nirChecked = checked
            if (viewModel.isRunning) {
                viewModel.launchStart()
            }
        }

        binding.freeColorGroup.setOnColorChanged {
            it?.apply {
                // Clearing the paid group first keeps one selection across both groups.
                binding.paidColorGroup.setCheckedIndex(-1)
                setSelectedPattern(freePatterns?.firstOrNull { id == it.pattern.pattern_id })
                // The free group is treated as starting half the leftover width in from the
                // parent's left. Example: parent 300, free 150, paid 90 gives an offset of 30. A
                // checked view at left 20 with width 30 then gives (30+20+15)/300 ≈ 0.217.
                binding.ledLightColorDescShapeView.setPositionPer(
                    getHorizontalCenterPercentage(
                        binding.freeColorGroup.checkedView,
                        (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                        binding.ledLightColorGroup
                    )
                )
            }
        }
        binding.paidColorGroup.setOnColorChanged {
            it?.apply {
                binding.freeColorGroup.setCheckedIndex(-1)
                setSelectedPattern(paidPatterns?.firstOrNull { id == it.pattern.pattern_id })
                // The paid group's offset also adds the free group's width. With the same widths
                // that is 150+30=180.
                binding.ledLightColorDescShapeView.setPositionPer(
                    getHorizontalCenterPercentage(
                        binding.paidColorGroup.checkedView,
                        binding.freeColorGroup.width + (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                        binding.ledLightColorGroup
                    )
                )
            }
        }
        /**
         * Paid colors are usable when led_setting_available == 1, or when it is 2 and the
         * subscription is active or the device is a test device; otherwise the preview dialog is shown.
         */
        binding.paidColorGroup.setOnIntercept {
            // Paid colors are blocked for 0 or null, open for 1, and for 2 depend on an active
            // subscription or a test device.
            val canRead = when (ledLight?.led_setting_available) {
                0, null -> false
                1 -> true
                2 -> device.isSubscriptionActive || device.isTesting
                else -> false
            }
            // A click is reported only when the intercept argument is 1.
            if (it == 1) reportPremiumClick("Smart Control-LED Extend")
            if (canRead.not()) {
                showLedLightPreviewDialog()
            }
            // The value is true exactly when paid colors are not usable; in that case the preview
            // dialog has already been opened.
            canRead.not()
        }
    }

    /**
     * A paid index of -1 means nothing paid is selected, so the free group's index is restored
     * instead.
     */
    internal fun ledLightChecked() {
        if (currentViewState.paidCheckIndex == -1) {
            binding.freeColorGroup.setCheckedIndex(currentViewState.freeCheckIndex)
        } else {
            binding.paidColorGroup.setCheckedIndex(currentViewState.paidCheckIndex)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) { value ->
            if (!value.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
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
                else -> {
                }
            }
        }
        // Finds this device by serial number and copies subscription and plan data into it. Paid
        // patterns are then marked off or on in place, and the screen is re-rendered. Unlike the
        // paid-color intercept, level 0 counts as settable here.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            list?.firstOrNull { it.serialNumber == device.serialNumber }?.apply {
                device.setSubscription(isSubscription)
                device.setSubscription(subscription)
                device.setPlans(plans)
                val canSetLedValue = when (ledLight?.led_setting_available) {
                    0, 1 -> true
                    2 -> device.isSubscriptionActive || device.isTesting
                    else -> false
                }
                paidPatterns?.forEach {
                    // This changes the flag on the objects held by the current view state, so the
                    // next renderLedLight picks it up.
                    it.isOff = !canSetLedValue
                }
                renderViewState(currentViewState)
            }
        }
        viewModel.isMirrorState.observe(viewLifecycleOwner) {
            if (it) {
                // openMirror runs inside a lifecycle coroutine and is cancelled with the
                // fragment's lifecycle.
                lifecycleScope.launch {
                    openMirror()
                }
            } else {
                closeMirror()
            }
        }

        viewModel.isRunningState.observe(viewLifecycleOwner) {
            if (it) {
                start()
            } else {
                stop()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
    }

    /**
     * The button text changes only when viewModel.start() reports success, so a failed start
     * leaves the label unchanged.
     */
    private fun start() = lifecycleScope.launch {
        if (viewModel.start()) {
            binding.startButton.text = getString(R.string.stop_button)
        }
    }

    /**
     * Likewise, the label returns to start only when viewModel.stop() succeeds.
     */
    private fun stop() = lifecycleScope.launch {
        if (viewModel.stop()) {
            binding.startButton.text = getString(R.string.start_device)
        }
    }

    /**
     * A null state is skipped. Otherwise the main group is shown and the intensity segment is set
     * to the state's index.
     */
    private fun renderViewState(viewState: SmartControlViewState?) {
        if (viewState == null) return
        binding.mainGroup.isVisible = true
        binding.ledLightSegment.checkedIndex = viewState.ledLightIntensityIndex
        viewModel.isMirror = false
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        // The battery view is a nullable binding, so the call is skipped when the toolbar has
        // none.
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            // The numeric level is stored in a static field on GlobalAllDevicesFragment, where
            // other screens can read it.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Wrapped in runCatching, and the Result is not used. An exception in any step, such as
     * building the camera, ends the method quietly and skips the steps after it.
     */
    private fun openMirror() = runCatching {
        // Any earlier camera is stopped before a new front-lens instance replaces it.
        camera?.stop()
        camera = Fotoapparat.with(requireContext())
            .into(binding.cameraView)
            .lensPosition(front())
            .build()
        camera?.start()
        binding.mainScrollView.scrollTo(0, 0)

        // Used to show Advanced settings
        binding.touchOutside.updateLayoutParams<LinearLayout.LayoutParams> {
            // A 38dp strip is opened above the sheet.
            height = dip2px(38f)
        }

        // Common Area
        binding.cameraView.visibility = View.VISIBLE
        binding.centerDivider.visibility = View.VISIBLE
        binding.pullUp.visibility = View.VISIBLE
        binding.mainScrollView.visibility = View.GONE
        binding.mirrorButton.text =
            resources.getString(R.string.luna_devices_stop_mirror)
        binding.smartControl.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.color_eb4e4e4e)
            )
        binding.ledLight.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.color_0dffffff)
            )
        binding.ledLightColorDescGroup.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.color_33292929)
            )
        binding.startButton.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.color_1F1F1F)
            )
        binding.buttonGroup.backgroundTintList =
            ColorStateList.valueOf(
                resources.getColor(R.color.color_eb4e4e4e)
            )
        // Re-rendering picks up the mirror gray, and the saved selection is then reapplied. The
        // sheet becomes draggable and starts collapsed, showing only its peek strip.
        renderLedLight()
        ledLightChecked()
        behavior?.isDraggable = true
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    @SuppressLint("SetTextI18n")
    private fun closeMirror(isOnBackPressed: Boolean = false) {
        camera?.stop()
        if (!isOnBackPressed) {
            binding.mainScrollView.scrollTo(0, 0)

            // Used to show Advanced settings
            binding.touchOutside.updateLayoutParams<LinearLayout.LayoutParams> {
                // The strip opened in openMirror is collapsed back to zero height.
                height = 0
            }

            // Common Area
            binding.centerDivider.visibility = View.GONE
            binding.cameraView.visibility = View.GONE
            binding.pullUp.visibility = View.GONE
            binding.mainScrollView.visibility = View.VISIBLE

            binding.mirrorButton.text =
                resources.getString(R.string.luna_devices_start_mirror)
            binding.smartControl.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(R.color.transparent)
                )
            // Non-mirror tints come from theme attributes, so they follow the active theme.
            binding.ledLight.backgroundTintList =
                ColorStateList.valueOf(
                    context.getThemeAttrColor(R.attr.deviceresourceIndexBackgroundColor02)
                )
            binding.ledLightColorDescGroup.backgroundTintList =
                ColorStateList.valueOf(
                    context.getThemeAttrColor(R.attr.commonBackgroundColor45)
                )
            binding.startButton.backgroundTintList =
                ColorStateList.valueOf(
                    context.getThemeAttrColor(R.attr.commonBackgroundColor26)
                )
            binding.buttonGroup.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(R.color.transparent)
                )

            renderLedLight()
            // Restore the checked color once the description shape has been measured
            binding.ledLightColorDescShapeView.let { view ->
                view.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener stays registered through passes where the view still
                            // has no size, and removes itself after the first pass where it has
                            // one.
                            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                ledLightChecked()
                            }
                        }
                    }
                )
            }

            // Outside mirror mode the sheet is fully expanded and locked so it cannot be dragged
            // away.
            behavior?.isDraggable = false
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun navigateToTechnologiesfragment(ledLightTechnical: Technical? = null) {
        // The target index, device and optional LED technical data are passed to
        // TechnologiesDialog.
        TechnologiesDialog(targetIndex, device, ledLightTechnical)
            .showDialog(childFragmentManager)
    }

    /**
     * When no plan offers LED settings (showLedSettings 1 with a non-blank led value), the plan
     * chooser opens directly. Otherwise a preview dialog opens, and its action reports the click
     * and then opens the chooser. Null plans count as having no LED feature.
     */
    private fun showLedLightPreviewDialog() {
        val hasLedFeature =
            device.plans?.any { it.showLedSettings == 1 && !it.led.isNullOrBlank() } ?: false
        if (hasLedFeature.not()) {
            navigateToChooseYourPlan("Smart Control-LED Extend")
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                resources.getString(R.string.premium_device_settings_title),
                1,
                device,
                "Smart Control-LED Extend",
                ENTRANCE_SOURCE,
                themeStyle
            ) {
                reportSubscribeClick("Smart Control-LED Extend")
                navigateToChooseYourPlan("Smart Control-LED Extend")
            }.showDialog(childFragmentManager)
        }
    }

    private fun navigateToChooseYourPlan(source: String) {
        // The device, source, target index and entrance source are passed in a bundle to the plan
        // chooser destination.
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to source,
                "targetIndex" to targetIndex,
                "entranceSource" to ENTRANCE_SOURCE
            )
        )
    }

    /**
     * The camera is stopped first. Then, in a coroutine, the view model is cleared only if the
     * device is ready or getting ready, and the screen pops after that.
     */
    override fun onBackPressed() {
        closeMirror(true)
        lifecycleScope.launch {
            if (viewModel.isReadyOrGettingReady) {
                viewModel.clear()
            }
            popBackStack()
        }
    }

    /**
     * Returns the horizontal center of view as a fraction of targetParent's width, offset by
     * startMargin. A null view, a null parent or a parent of zero width gives 0, which also avoids
     * dividing by zero.
     */
    private fun getHorizontalCenterPercentage(
        view: View?,
        startMargin: Float = 0F,
        targetParent: View? = null
    ): Float =
        if (view == null || targetParent == null || targetParent.width == 0) {
            0F
        } else {
            (startMargin + view.left + view.width / 2f) / targetParent.width
        }

    companion object {
        /**
         * One source value is shared by the plan lookups, the preview dialog and the plan chooser
         * bundle.
         */
        private const val ENTRANCE_SOURCE = "device premium settings"
    }
}
