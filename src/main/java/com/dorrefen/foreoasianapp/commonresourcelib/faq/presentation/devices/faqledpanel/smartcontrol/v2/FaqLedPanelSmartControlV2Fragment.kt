/*
 * Drives a control screen for an LED panel device. It takes the device and target index from
 * navigation arguments and passes them to a view model. It then renders the view model's LiveData
 * (view state, battery, running flag, connection state and events) into the LED light widget and
 * toolbar. Widget input flows back into view model setters, and intensity or NIR changes made
 * while running relaunch the start command. Premium LED access either opens a preview dialog or
 * routes to a plan-choice screen, while subscription fields are copied onto the device from the
 * shared user device list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol.v2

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
import com.dorrefen.common.model.faqledpanel.FaqLedPanelSmartControlTargetResource
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FaqLedPanelSmartControlV2FragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch

class FaqLedPanelSmartControlV2Fragment :
    BaseViewBindingFragment<FaqLedPanelSmartControlV2FragmentBinding>() {
    private lateinit var viewModel: FaqLedPanelSmartControlV2ViewModel

    /**
     * Taken from the navigation arguments only on first view creation; the user device list
     * observer later overwrites its subscription fields in place.
     */
    private lateinit var device: Device
    private val args by navArgs<FaqLedPanelSmartControlV2FragmentArgs>()
    /**
     * Lazy, so the arguments are read on first access instead of at construction, when the
     * fragment has no arguments yet.
     */
    private val targetIndex by lazy { args.targetIndex }
    private lateinit var targetResource: FaqLedPanelSmartControlTargetResource

    override var handleBackPressedEnable = true
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("device premium settings")

    /**
     * Recomputed on every read from the current device, so it reflects plans copied in by the
     * device list observer; reportSubscribeClick uses it as a fallback plan position.
     */
    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    /**
     * Valid only after onViewCreated has assigned targetResource from the view model.
     */
    private val led
        get() = targetResource.led
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FaqLedPanelSmartControlV2FragmentBinding {
        return FaqLedPanelSmartControlV2FragmentBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The title comes from a key resolved through getUiStringText, not from a string resource
        // id.
        binding.toolbar.titleText.setText(getUiStringText(args.functionNameKey))
        binding.toolbar.titleText.isAllCaps = true
    }

    /**
     * Builds a new wrapper on every access.
     */
    override val themeContext: ContextThemeWrapper get() {
        return ContextThemeWrapper(context, R.style.Global_Theme_FAQ)
    }

    override val themeStyle: ThemeStyle.FAQ get() {
        return ThemeStyle.FAQ
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }

        binding.startButton.setSafeOnClickListener {
            // Only flips the flag; the isRunningState observer performs the actual start or stop.
            viewModel.setRunning(!viewModel.isRunning())
        }
        binding.ledLight.onIntensityChanged = { intensity ->
            intensity?.let {
                // A null intensity is ignored entirely, while an intensity without a level index
                // is stored as -1.
                viewModel.setLedLightIntensityIndex(intensity.levelIndex ?: -1)
                if (viewModel.isRunning()) {
                    // Relaunching while running lets the device pick up the new intensity right
                    // away.
                    viewModel.launchStart()
                }
            }
        }
        binding.ledLight.onNirIntensityChanged = { isChecked ->
            viewModel.setNirChecked(isChecked)
            if (viewModel.isRunning()) {
                viewModel.launchStart()
            }
        }
        // Pattern changes are only stored; unlike intensity and NIR, they never relaunch a running
        // device.
        binding.ledLight.onPatternChanged = { index, pattern ->
            viewModel.setLedLightPatternId(index, pattern.pattern_id)
        }
        binding.ledLight.navigateToPreviewDialog = {
            showLedLightPreviewDialog()
        }

    }

    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Every emission that is neither ready nor getting ready shows the disconnect message
            // again.
            if (!it.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            // Event types not listed here pass without any action.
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
        // Keep the local device's subscription info in sync with the user's device list
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            val device = list?.find { it.serialNumber == this.device.serialNumber }
            // When the list has no device with this serial number, the local device is left
            // untouched.
            if (device != null) {
                this.device.apply {
                    isSubscription = device.isSubscription
                    subscription = device.subscription
                    plans = device.plans
                }
                // Re-renders so plan-dependent parts of the widget follow the new plans; nothing
                // is drawn while the view state is still null.
                renderViewState(viewState)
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

    private val viewState: SmartControlViewState?
        get() = viewModel.viewState.value

    private fun start() = lifecycleScope.launch {
        // The button and widget change only when the view model reports success; on false they
        // keep their previous state.
        if (viewModel.start()) {
            binding.ledLight.isRunning = true
            binding.startButton.setText(getString(R.string.stop_button))
        }
    }

    private fun stop() = lifecycleScope.launch {
        if (viewModel.stop()) {
            binding.ledLight.isRunning = false
            binding.startButton.setText(getString(R.string.start_device))
        }
    }

    private fun renderViewState(viewState: SmartControlViewState?) {
        viewState
            ?: return
        binding.ledLight.render(
            device,
            led,
            2,
            viewState.ledWavelength1PatternId,
            viewState.ledWavelength2PatternId,
            viewState.nirChecked,
            viewState.ledLightIntensityIndex
        )
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel, themeStyle)
        if (batteryLevel is BatteryLevel.Value) {
            // Stores the last numeric level in a static field on GlobalAllDevicesFragment; other
            // battery level kinds leave it unchanged.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The guard keeps the same device instance across view recreation, so subscription updates
        // already applied are not replaced by the argument copy.
        if (!this::device.isInitialized) {
            device = args.device
        }
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FaqLedPanelSmartControlV2ViewModel::class.java]
        // Must run before targetResource is read just below.
        viewModel.init(device, targetIndex)

        // Without a target resource there is nothing to show
        viewModel.targetResource?.let {
            targetResource = it
        } ?: return
        // Reached only once targetResource is set; when it is missing, both super.onViewCreated
        // and readDeviceValue are skipped.
        super.onViewCreated(view, savedInstanceState)
        viewModel.readDeviceValue()
    }

    private fun showLedLightPreviewDialog() {
        // Takes the first plan with showLedSettings equal to 1 and a non-blank led value; without
        // one, the user goes straight to plan choice and no dialog is shown.
        val plan = device.plans?.find { it.showLedSettings == 1 && !it.led.isNullOrBlank() }
            ?: let {
                navigateToChooseYourPlan("Smart Control-LED Extend")
                return
            }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.premium_device_settings_title),
            1,
            device,
            "Smart Control-LED Extend",
            "device premium settings",
            themeStyle
        ) {
            // The dialog's callback logs the subscribe click before navigating to plan choice.
            reportSubscribeClick("Smart Control-LED Extend")
            navigateToChooseYourPlan("Smart Control-LED Extend")
        }
            .showDialog(childFragmentManager)
    }

    private fun navigateToChooseYourPlan(source: String) {
        // The bundle carries the device, the source tag, targetIndex and a fixed entrance source
        // into the plan-choice destination.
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

    override fun onBackPressed() {
        lifecycleScope.launch {
            // Clearing runs only while the device is ready or getting ready; popBackStack follows
            // in the same coroutine after clear returns.
            if (viewModel.isReadyOrGettingReady()) {
                viewModel.clear()
            }
            popBackStack()
        }
    }

    private fun reportSubscribeClick(type: String? = null) {
        // plan_name is the active subscription's showName, otherwise the showName of the plan at
        // planIndexOfFirst. getOrNull gives null for an out-of-range index such as -1.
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
