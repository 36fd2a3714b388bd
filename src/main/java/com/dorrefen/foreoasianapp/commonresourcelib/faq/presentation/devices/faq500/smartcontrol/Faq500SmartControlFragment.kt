/*
 * Runs a device's smart-control screen with two sections, a red LED and a pulsed light, whose
 * choices are sent to the view model. onViewCreated takes the device from the navigation arguments
 * and has the view model load the target resource, then orders the sections, and initViews,
 * initListeners and initObserves fill and wire the controls. Selecting a flash mode rebuilds the
 * intensity options, and selecting an intensity rebuilds the fine level list; a Pro intensity
 * stays locked unless the device's plan allows it. A mirror mode shows the front camera and turns
 * the settings into a collapsible bottom sheet.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.smartcontrol

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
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
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.PulsedLight
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.isNirSwitch
import com.dorrefen.common.model.common.isShowPlanIcon
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.common.supportNir
import com.dorrefen.common.model.faq500.Faq500SmartControlTargetResource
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq500SmartControlFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.coroutines.launch

class Faq500SmartControlFragment : BaseViewBindingFragment<Faq500SmartControlFragmentBinding>() {
    private var camera: Fotoapparat? = null
    private lateinit var viewModel: Faq500SmartControlViewModel
    /**
     * Kept across view recreation; the user device list observer copies subscription fields into
     * this instance, so it is only taken from the arguments once.
     */
    private lateinit var device: Device
    private val args: Faq500SmartControlFragmentArgs by navArgs()

    private val targetIndex: String by lazy { args.targetIndex }
    private var behavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Recomputed on each read, so it follows the latest plan data copied into the device.
     */
    private val showPlanPurchaseEntranceEnabled: Boolean get() = device.showPlanPurchaseEntrance("device premium settings")
    private val firstPlanIndex: Int get() = device.planIndexOfFirst("device premium settings")

    private lateinit var targetResource: Faq500SmartControlTargetResource

    private val redLed: Led?
        get() = targetResource.faq500_led

    private val pulsedLightItem: PulsedLight?
        get() = targetResource.fullSpectrumPulsedLight

    private val currentViewState: FaqLed500SmartControlViewState?
        get() = viewModel.viewState.value

    override var handleBackPressedEnable: Boolean = true

    override val themeStyle: ThemeStyle.FAQ
        get() = ThemeStyle.FAQ

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Faq500SmartControlFragmentBinding {
        return Faq500SmartControlFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps an already set device, including subscription data merged into it, instead of
        // replacing it with the argument copy.
        if (!this::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[Faq500SmartControlViewModel::class.java]
        viewModel.init(device, targetIndex)
        // With no target resource nothing after this line runs, including the superclass call, the
        // section ordering and the device read.
        this.targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()
        viewModel.readDeviceValue()
    }

    /**
     * Orders the two sections by their server "sort" value, highest first; a missing or
     * non-numeric value counts as 1. Example: red LED "2" and pulsed light "3" puts the pulsed
     * light on top. The sort is stable, so on a tie the red LED stays first.
     */
    private fun adjustViewOrder() {
        //修正接口数据顺序
        val views = listOf(
            binding.redled to (redLed?.sort?.toIntOrNull() ?: 1),
            binding.pulsedLight to (pulsedLightItem?.sort?.toIntOrNull() ?: 1)
        )
        // The views are detached first so they can be added back in the new order.
        binding.smartControlScrollContent.removeAllViews()
        views.sortedByDescending { it.second }.forEach { (view, _) ->
            binding.smartControlScrollContent.addView(view)
        }
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.redledTitle.title = getTextByKey(redLed?.title_key)
        binding.redledTitle.iconUrl = redLed?.icon
        binding.redledTitle.isShowTip = redLed.isShowTip
        binding.nirIntensity.setDesc(getTextByKey(redLed?.nir_desc))
        binding.nirIntensity.setChecked(false)
        binding.redledSegment.name = getTextByKey(redLed?.led_intensity_title_key)
        // Level options come only from the first pattern; its list position becomes levelIndex and
        // its LED parameters the command value. With no pattern the list is null.
        binding.redledSegment.valueList = (redLed?.pattern?.firstOrNull()?.levels?.mapIndexed { index, parameter ->
            LevelValue(levelIndex = index, showLevelKey = parameter.key, commandValue = parameter.ledParameters)
        })
        // The NIR switch is shown only when the LED enables it and its first pattern supports NIR;
        // the divider follows the switch's visibility.
        binding.nirIntensity.visibility =
            if (redLed.isNirSwitch() && redLed?.pattern?.firstOrNull().supportNir) View.VISIBLE else View.GONE
        binding.nirDivider.visibility =
            if (binding.nirIntensity.isVisible) View.VISIBLE else View.GONE

        binding.pulsedLightTitle.title = getTextByKey(pulsedLightItem?.title_key)
        binding.pulsedLightTitle.iconUrl = pulsedLightItem?.icon
        binding.pulsedLightTitle.isShowTip = pulsedLightItem.isShowTip

        binding.pulsedLightFlashMode.name = getTextByKey(pulsedLightItem?.efficacy_title_key)
        // Each efficacy becomes one flash mode option, indexed by its position in the list.
        binding.pulsedLightFlashMode.valueList = (pulsedLightItem?.efficacy?.mapIndexed { index, efficacy ->
            LevelValue(levelIndex = index, showLevelKey = efficacy.efficacy_name_key)
        })
        // Only the title is set here; the intensity options are filled by
        // renderPulsedLightIntensity once a flash mode is chosen.
        binding.pulsedLightIntensity.name = getTextByKey(pulsedLightItem?.pulsedLight_intensity_title_key)
        initBottomSheetBehavior()
    }

    /**
     * Dragging the sheet shows the scroll content and hides the pull-up handle; collapsing
     * reverses that. Other states leave visibility unchanged. The collapsed sheet keeps an 82 dp
     * peek.
     */
    private fun initBottomSheetBehavior() {
        val bhv = BottomSheetBehavior.from(binding.bottomSheet)
        bhv.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        binding.pullUp.visibility = View.INVISIBLE
                        binding.smartControlScrollView.visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.pullUp.visibility = View.VISIBLE
                        binding.smartControlScrollView.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        bhv.isFitToContents = true
        bhv.peekHeight = dip2px(82f)
        // Stored so openMirror and closeMirror can change its draggable flag and state.
        this.behavior = bhv
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirror(!viewModel.isMirror())
        }
        binding.startButton.setSafeOnClickListener {
            if (viewModel.isRunning())
                viewModel.launchStop()
            else
                viewModel.launchStart()
        }
        binding.redledTitle.navigateToTip = {
            navigateToTechnologiesfragment(redLed?.technical_desc)
        }
        // A null selection is ignored, and a selection without an index is passed on as -1.
        binding.redledSegment.onValueChanged = {
            if (it != null) {
                viewModel.setRedledIntensityIndex(it.levelIndex ?: -1)
            }
        }
        binding.nirIntensity.setOnCheckedChange { isChecked ->
            viewModel.setNirChecked(isChecked)
        }
        binding.pulsedLightTitle.navigateToTip = {
            navigateToTechnologiesfragment(pulsedLightItem?.technical_desc)
        }

        binding.pulsedLightFlashMode.onValueChanged = {
            if (it != null) {
                viewModel.setPulsedLightIndex(it.levelIndex ?: -1)
                // The intensity options depend on the selected efficacy, so they are rebuilt after
                // each flash mode change.
                renderPulsedLightIntensity()
            }
        }
        binding.pulsedLightIntensity.onValueChanged = {
            if (it != null) {
                viewModel.setPulsedLightIntensityIndex(it.levelIndex ?: -1)
                // The fine level list depends on whether Basic or Pro is chosen, so it is rebuilt
                // after each intensity change.
                renderPulsedLightMinusPlus()
            }
        }
        // Returning true blocks the switch to a Pro level that is not unlocked
        binding.pulsedLightIntensity.onIntercept = {
            val basic =
                pulsedLightItem?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()?.basic
            val pro =
                pulsedLightItem?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()?.pro
            val isPlusUnlocked = when {
                // With both Basic and Pro present, index 1 is Pro and is the only one checked
                // against the plan; Basic at index 0 is always allowed. Example: basic and pro
                // set, user taps 1 with no active subscription and no testing flag, so the result
                // depends only on pro.planAvailable(false).
                basic != null && pro != null -> {
                    if (it == 1) {
                        pro.planAvailable(device.isSubscriptionActive || device.isTesting())
                    } else {
                        true
                    }
                }
                // With only Pro present it sits at index 0, so every choice is checked against the
                // plan.
                pro != null -> {
                    pro.planAvailable(device.isSubscriptionActive || device.isTesting())
                }
                else -> true
            }
            if (it == 1) {
                // The Pro tap is reported whether or not it turns out to be unlocked.
                reportPremiumClick("Smart Control-Pulsed light Pro")
            }
            if (!isPlusUnlocked) {
                showPulsedLightPreviewDialog()
            }
            !isPlusUnlocked
        }
        binding.pulsedLightMinusPlus.onValueChanged = {
            viewModel.setPulsedLightLevelIndex(it.levelIndex ?: -1)
        }
        // The underlined "what is flash mode" link is shown only when the resource gives a text
        // key, and it opens the flash mode description.
        pulsedLightItem?.flashMode_desc?.what_flash_mode_key?.let { key ->
            binding.tvWhatFlashMode.visibility = View.VISIBLE
            binding.tvWhatFlashMode.paint.flags =
                Paint.UNDERLINE_TEXT_FLAG //下划线
            binding.tvWhatFlashMode.text = CommonEventDisposeUtils.languageInterface?.getText(key)
            binding.tvWhatFlashMode.setSafeOnClickListener {
                navigateToTechnologiesfragment(pulsedLightItem?.flashMode_desc)
            }
        } ?: kotlin.run {
            binding.tvWhatFlashMode.visibility = View.GONE
        }
    }

    /**
     * Picks the level source for the selected efficacy: with both Basic and Pro, intensity index 0
     * gives Basic and any other index gives Pro; with only one, that one is used. Example: both
     * present and intensity index 1 leads to Pro's levels.
     */
    private fun renderPulsedLightMinusPlus() {
        val item = pulsedLightItem?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()
            ?.let {
                if (it.basic != null && it.pro != null) {
                    if (viewModel.pulsedLightIntensityIndex == 0) it.basic else it.pro
                } else {
                    it.basic ?: it.pro
                }
            }
        binding.pulsedLightMinusPlus.valueList = (item?.levels?.mapIndexed { index, parameter ->
            LevelValue(levelIndex = index, showLevelKey = parameter.key, commandValue = parameter.pulsedLightParameters)
        } ?: emptyList())
        // The list is hidden when the chosen source has no levels or no efficacy is selected.
        binding.pulsedLightMinusPlus.visibility =
            if (binding.pulsedLightMinusPlus.getValueSize() > 0) View.VISIBLE else View.GONE
        // Restores the level index stored in the view model after the options are replaced.
        binding.pulsedLightMinusPlus.index = viewModel.pulsedLightLevelIndex
    }

    /**
     * Builds the intensity choices as Basic then Pro, skipping whichever is null, so a lone Pro is
     * at index 0. The plan icon index matches this: 1 when both exist, 0 for Pro alone, -1 when
     * there is no Pro.
     */
    private fun renderPulsedLightIntensity() {
        val pattern: Pattern? =
            pulsedLightItem?.efficacy?.getOrNull(viewModel.pulsedLightIndex)?.pattern?.firstOrNull()
        binding.pulsedLightIntensity.valueList = (
            listOfNotNull(
                pattern?.basic,
                pattern?.pro
            ).mapIndexed { index, parameter ->
                LevelValue(levelIndex = index, showLevelKey = parameter.key)
            })
        binding.pulsedLightIntensity.visibility =
            if (binding.pulsedLightIntensity.valueSize > 0) View.VISIBLE else View.GONE
        binding.pulsedLightIntensityDivider.visibility =
            if (binding.pulsedLightIntensity.isVisible) View.VISIBLE else View.GONE
        binding.pulsedLightIntensity.checkedIndex = viewModel.pulsedLightIntensityIndex
        // Whether the plan icon shows depends on the device supporting subscriptions with the
        // purchase entrance enabled, and on an active subscription or testing mode.
        binding.pulsedLightIntensity.setPlanIcon(
            when {
                pattern?.basic != null && pattern.pro != null -> 1
                pattern?.pro != null -> 0
                else -> -1
            }, pattern?.pro.isShowPlanIcon(
                device.isSupportSubscription && showPlanPurchaseEntranceEnabled,
                device.isSubscriptionActive || device.isTesting()
            ),
            device.getPlanIconUrl(firstPlanIndex),
            device.getPlanType(firstPlanIndex)
        )
    }

    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner, ::renderBatteryLevelView)
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any monitor state other than ready or getting ready shows the disconnection message.
            if (!it.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                else -> {}
            }
        }
        // Matches the device by serial number, copies its subscription and plans into the local
        // device, and re-renders the intensity so the plan icon reflects the new data.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            val itemDevice = list?.firstOrNull { it.serialNumber == device.serialNumber }
            if (itemDevice != null) {
                device.isSubscription = itemDevice.isSubscription
                device.subscription = itemDevice.subscription
                device.plans = itemDevice.plans
                renderPulsedLightIntensity()
            }
        }
        // Turning the mirror on first asks for the camera permission; if it is not granted,
        // nothing is opened.
        viewModel.isMirrorState.observe(viewLifecycleOwner) {
            if (it) {
                lifecycleScope.launch {
                    val permissionState = requestPermissionLauncher.requestMultiplePermissions(permissions)
                    if (permissionState.areAllGranted) {
                        // If opening fails, the mirror state is turned off so the layout resets.
                        openMirror().onFailure {
                            viewModel.setMirror(false)
                        }
                    }
                }
            } else closeMirror()
        }
        // The start button label follows the running state: stop text while running, start text
        // otherwise.
        viewModel.isRunningState.observe(viewLifecycleOwner) {
            if (it) {
                binding.startButton.text = getString(R.string.stop_button)
            } else {
                binding.startButton.text = getString(R.string.start_device)
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
    }

    /**
     * A null state is ignored. Each state shows the main group, applies the stored selections, and
     * turns the mirror off.
     */
    private fun renderViewState(viewState: FaqLed500SmartControlViewState?) {
        if (viewState == null) return
        binding.mainGroup.visibility = View.VISIBLE
        binding.nirIntensity.setChecked(viewState.nirChecked)
        binding.redledSegment.checkedIndex = viewState.redledIntensityIndex
        binding.pulsedLightFlashMode.checkedIndex = viewState.pulsedLightIndex
        viewModel.setMirror(false)
    }

    /**
     * Passing true stops only the camera and skips the layout reset since the screen is being
     * left; the view model's onDestroy finishes before the fragment is popped.
     */
    override fun onBackPressed() {
        closeMirror(true)
        lifecycleScope.launch {
            viewModel.onDestroy()
            popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera stopped in onStop is started again while the mirror is shown.
        if (binding.cameraView.isVisible) {
            camera?.start()
        }
    }

    override fun onStop() {
        camera?.stop()
        super.onStop()
    }

    /**
     * Updates the toolbar battery icon and, for a numeric level, stores it in the shared field on
     * GlobalAllDevicesFragment.
     */
    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    /**
     * Only the camera permission is needed for the mirror.
     */
    private val permissions = listOf<String>(
        Manifest.permission.CAMERA
    )

    /**
     * Any exception while building the camera or changing the layout ends up in the returned
     * Result. On failure the caller turns the mirror state off, which stops the camera and
     * resets the layout.
     */
    private fun openMirror(): Result<Unit?> =
        runCatching {
            // Any previous camera is stopped before a new front-lens instance is built into the
            // camera view.
            camera?.stop()
            camera = Fotoapparat.with(requireContext())
                .into(binding.cameraView)
                .lensPosition(front())
                .build()
            camera?.start()
            binding.smartControlScrollView.scrollTo(0, 0)
            // The tap area above the sheet gets a 38 dp height; the cast assumes its parent is a
            // LinearLayout.
            binding.touchOutside.layoutParams = binding.touchOutside.layoutParams.apply {
                (this as LinearLayout.LayoutParams).height = dip2px(38f)
            }
            binding.cameraView.visibility = View.VISIBLE
            binding.centerDivider.visibility = View.VISIBLE
            binding.pullUp.visibility = View.VISIBLE
            binding.smartControlScrollView.visibility = View.GONE
            binding.mirrorButton.text =
                resources.getString(R.string.luna_devices_stop_mirror)
            binding.smartControl.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_eb4e4e4e))
            binding.pulsedLight.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_0dffffff))
            binding.redled.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_0dffffff))
            binding.startButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_1F1F1F))
            binding.buttonGroupLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_eb4e4e4e))
            // In mirror mode the settings become a draggable sheet that starts collapsed, leaving
            // the camera in view.
            behavior?.let {
                it.isDraggable = true
                it.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    /**
     * Undoes openMirror's layout: zero-height tap area, camera and handle hidden, settings scroll
     * shown, default tints, and a fixed expanded sheet.
     */
    private fun closeMirror(isOnBackPressed: Boolean = false) {
        camera?.stop()
        if (!isOnBackPressed) {
            binding.smartControlScrollView.scrollTo(0, 0)
            binding.touchOutside.layoutParams = binding.touchOutside.layoutParams.apply {
                (this as LinearLayout.LayoutParams).height = 0
            }
            binding.cameraView.visibility = View.GONE
            binding.centerDivider.visibility = View.GONE
            binding.pullUp.visibility = View.GONE
            binding.smartControlScrollView.visibility = View.VISIBLE
            binding.mirrorButton.text =
                resources.getString(R.string.luna_devices_start_mirror)
            binding.smartControl.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.transparent))
            binding.pulsedLight.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_202020))
            binding.redled.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_202020))
            binding.startButton.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_303030))
            binding.buttonGroupLayout.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.transparent))
            behavior?.let {
                it.isDraggable = false
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Without a plan that has Pro mode set to 1 and non-empty Pro data there is no preview to
     * show, so the user goes straight to plan selection. Otherwise the preview dialog opens, and
     * its action reports the subscribe click and then opens plan selection.
     */
    private fun showPulsedLightPreviewDialog() {
        device.plans?.find {
            it.isProMode == 1 && !it.proMode?.data.isNullOrEmpty()
        } ?: kotlin.run {
            navigateToChooseYourPlan("Smart Control-Pulsed light Pro")
            return
        }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(R.string.premium_device_settings_title),
            2,
            device,
            "Smart Control-Pulsed light Pro",
            "device premium settings",
            themeStyle
        ) {
            reportSubscribeClick("Smart Control-Pulsed light Pro")
            navigateToChooseYourPlan("Smart Control-Pulsed light Pro")
        }.showDialog(childFragmentManager)
    }

    /**
     * Opens plan selection in the FAQ care host activity, passing the device, the click source,
     * the target index and the fixed entrance source.
     */
    private fun navigateToChooseYourPlan(source: String) {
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
     * Opens the technologies dialog for the given description, which may be null.
     */
    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    /**
     * The plan name comes from the active subscription, or else from the plan at the first plan
     * index; either may be null.
     */
    private fun reportSubscribeClick(type: String) {
        val showName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(firstPlanIndex)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to showName,
                "device_name" to device.showName,
                "type" to type
            )
        )
    }

    /**
     * Same plan name rule as the subscribe report, plus a membership flag of 1 for an active
     * subscription and 0 otherwise.
     */
    private fun reportPremiumClick(type: String) {
        val showName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(firstPlanIndex)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "smartControl_premiumClick",
            bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to showName,
                "device_name" to device.showName,
                "type" to type
            )
        )
    }
}
