/*
 * Shows and edits a hairbrush device's regular settings, which are an auto-off duration slider and
 * an LED light widget with colour and NIR options, all built from a
 * HairbrushSettingsTargetResource. The device, resource, target index and theme travel in the
 * fragment arguments and are read back through getters on each access. onViewCreated creates and
 * initialises LedHairbrushRegularSettingsViewModel first, so the listeners and observers can use
 * it. User changes write into view model fields and call launchSave with a SaveType. Observed view
 * state redraws the widgets, save results show a confirmation message, and loading events go to
 * the host callback when one is set. LED changes open a modify dialog, which can lead to a plan
 * preview and the choose-your-plan page.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.basicmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LedHairbrushRegularSettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.HairbrushFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.SaveType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.dialog.HairbrushLedLightModifyDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog

/**
 * Also serves as a HairbrushFragment, so a host can read device values into it and get the
 * fragment back through thisFragment.
 */
class LedHairbrushRegularSettingsFragment() : BaseViewBindingFragment<LedHairbrushRegularSettingsFragmentBinding>(), HairbrushFragment {

    // The values are kept in the arguments, so a fragment the system recreates (after rotation or
    // process death) through the no-argument constructor still has them.
    constructor(
        device: Device,
        targetResource: HairbrushSettingsTargetResource,
        targetIndex: String? = null,
        themeStyle: ThemeStyle? = null
    ) : this() {
        // themeStyle is stored as its index, not as the object, and rebuilt later with
        // ThemeStyle.fromIndex.
        arguments = bundleOf(
            "device" to device,
            "targetResource" to targetResource,
            "targetIndex" to targetIndex,
            "themeStyle" to themeStyle?.index
        )
    }

    /**
     * Each of these getters reads the arguments on every call, so they need the arguments set by
     * the secondary constructor; requireArguments throws if there are none.
     */
    private val device get() = requireArguments().getSerializable("device") as Device
    private val targetResource get() = requireArguments().getSerializable("targetResource") as HairbrushSettingsTargetResource
    private val targetIndex: String? get() = requireArguments().getString("targetIndex")
    override val themeStyle: ThemeStyle? get() = ThemeStyle.fromIndex(requireArguments().getInt("themeStyle"))

    /**
     * lateinit because the view model cannot exist before the fragment is attached;
     * readDeviceValue checks isInitialized for that reason.
     */
    private lateinit var mViewModel: LedHairbrushRegularSettingsViewModel

    /**
     * Lets a host show its own loading UI; when it is null the fragment shows its full-screen
     * loading instead.
     */
    var onLoadingCallback: ((Boolean) -> Unit)? = null
    var onPageCreated: (() -> Unit)? = null

    private val duration get() = targetResource.duration
    private val ledLight get() = targetResource.led
    /**
     * Null until the view model first emits a state, so freeColors and paidColors below can be
     * null as well.
     */
    private val viewState get() = mViewModel.viewState.value

    private val freeColors get() = viewState?.freeColors
    private val paidColors get() = viewState?.paidColors
    private val showPlanPurchaseEntrance get() = device.showPlanPurchaseEntrance("device premium settings")
    private val planIndexOfFirst get() = device.planIndexOfFirst("device premium settings")

    override var handleBackPressedEnable: Boolean = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LedHairbrushRegularSettingsFragmentBinding {
        return LedHairbrushRegularSettingsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(LedHairbrushRegularSettingsViewModel::class.java)
        mViewModel.init(device, targetResource)
        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()
        onPageCreated?.invoke()
    }

    /**
     * Rebuilds the settings container so that the widgets whose resource exists appear in
     * descending order of their sort value, with a divider after the first one. For example,
     * led.sort "2" and duration.sort "1" give the LED widget, the divider, then the seekbar. A
     * missing or non-numeric sort counts as 1, and equal values keep map order (LED first),
     * because sortedByDescending is stable.
     */
    private fun adjustViewOrder() {
        val keyFragmentMap = mapOf(
            binding.ledLight to (ledLight to (ledLight?.sort?.toIntOrNull() ?: 1)),
            binding.autoOffTimeSeekbar to (duration to (duration?.sort?.toIntOrNull() ?: 1)),
        )
        val layoutList = keyFragmentMap
            .filter { it.value.first != null }
            .map { it.key to it.value.second }
            .sortedByDescending { it.second }
            .map { it.first as ConstraintLayout }

        val size = layoutList.size
        val divider = listOf(binding.firstDivider)
        // The layouts are removed and re-added in sorted order, which also drops the divider
        // unless it is re-added below.
        binding.settings.removeAllViews()
        layoutList.forEachIndexed { index, view ->
            binding.settings.addView(view)
            // Only one divider exists, so it is only added after the first widget, and only when
            // two widgets are shown; a single widget gets no divider.
            if (size > 1)
                divider.getOrNull(index)?.also {
                    binding.settings.addView(it)
                }
        }
    }

    override fun initViews() {
        binding.description.text = getTextByKey(targetResource.regular_setting_desc_key)
        with(binding.autoOffTimeSeekbar) {
            title = getTextByKey(duration?.title_key)
            iconUrl = duration?.icon
            unit = getTextByKey(duration?.unit_key)
            min = 0
            minShowText = duration.getMinShowLevel()
            // The seekbar works in level indices: progress 0 to lastIndex maps onto
            // duration.levels, and a null level list gives max 0.
            max = duration?.levels?.lastIndex ?: 0
            maxShowText = duration.getMaxShowLevel()
            // Each LevelValue carries its position so that a slider value can be traced back to
            // its level.
            valueList = duration?.levels?.mapIndexed { index, it ->
                LevelValue(it.level, it.show_level, it.value, index)
            }
        }
        binding.ledLight.initWidget(device, ledLight)
    }

    override fun initListeners() {
        // A null value is ignored. Otherwise the chosen level is turned back into an index with
        // findIndexOfLevel, given the current durationIndex as well, stored on the view model, and
        // saved as AutoOffTime.
        binding.autoOffTimeSeekbar.onValueChanged = onValueChanged@{
            if (it == null) return@onValueChanged
            with(mViewModel) {
                durationIndex = this@LedHairbrushRegularSettingsFragment.duration.findIndexOfLevel(it.level, durationIndex)
                launchSave(SaveType.AutoOffTime)
            }
        }
        // Updates only the displayed text while dragging; nothing is saved until onValueChanged
        // fires.
        binding.autoOffTimeSeekbar.onProgressChanged = {
            binding.autoOffTimeSeekbar.currentShowText = duration?.findLevel(it)?.show_level
        }
        binding.ledLight.apply {
            navigateToModifyLedLight = { showLedLightModifyDialog() }
            navigateToTip = { navigateToTechnologiesfragment(this@LedHairbrushRegularSettingsFragment.ledLight?.technical_desc) }
            // Tapping either colour widget opens the modify dialog, and each intercept returns
            // true.
            freeColorWidget.setOnIntercept {
                showLedLightModifyDialog()
                true
            }
            paidColorWidget.setOnIntercept {
                showLedLightModifyDialog()
                true
            }
            // The switch state is copied into the view model before launchSave, so the save reads
            // the new value.
            nirSwitchWidget.setOnCheckedChange {
                with(mViewModel) {
                    nirChecked = it
                    launchSave(SaveType.Nir)
                }
            }
        }
    }

    override fun initObserves() {
        with(mViewModel) {
            viewEvents.observeEvent(viewLifecycleOwner) {
                when (it) {
                    is CommonViewEvent.ShowToast -> {
                        toast(it.message)
                    }

                    is CommonViewEvent.ShowLoadingDialog -> {
                        // invoke returns Unit, which is non-null, so the elvis fallback runs only
                        // when onLoadingCallback is null.
                        this@LedHairbrushRegularSettingsFragment.onLoadingCallback?.invoke(true) ?: showFullScreenLoading()
                    }

                    is CommonViewEvent.DismissLoadingDialog -> {
                        this@LedHairbrushRegularSettingsFragment.onLoadingCallback?.invoke(false) ?: hideFullScreenLoading()
                    }
                    else -> {}
                }
            }
            viewState.observe(viewLifecycleOwner) { renderViewState(it) }
            // Only a true result shows the saved message; false is ignored here.
            saveResult.observe(viewLifecycleOwner) {
                if (it) {
                    val messageTitle = getString(R.string.data_saved_device_info)
                    val message = getString(R.string.luna_setting_save_success_new, device.showName)
                    showMessage(
                        messageTitle,
                        message
                    ) { dialogFragment ->
                        if (dialogFragment.dialog?.isShowing == true)
                            dialogFragment.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * A null state is skipped, and the regular container stays as it was until the first real
     * state arrives. The seekbar progress and its label both come from durationIndex. The NIR
     * switch is hidden when the device has no NIR.
     */
    private fun renderViewState(viewState: DeviceSettingsViewState?) {
        if (viewState == null) return
        binding.regularContainer.visibility = View.VISIBLE
        binding.autoOffTimeSeekbar.progress = viewState.durationIndex
        binding.autoOffTimeSeekbar.currentShowText = duration?.findLevel(viewState.durationIndex)?.show_level
        binding.ledLight.nirSwitchWidget.visibility = if (!viewState.hasNir) View.GONE else View.VISIBLE
        binding.ledLight.nirSwitchWidget.setChecked(viewState.nirChecked)
        binding.ledLight.renderColor(freeColors, paidColors)
    }

    private fun showLedLightModifyDialog() {
        // Does nothing when the resource has no LED section.
        ledLight?.let { ledLight ->
            HairbrushLedLightModifyDialogFragment.newInstance(
                device, ledLight, "device premium settings", freeColors, paidColors
            ).apply {
                navigateToChooseYourPlan = this@LedHairbrushRegularSettingsFragment::showLedLightPreviewDialog
                // After the dialog confirms, the colours are redrawn from the current view state
                // and the selection is saved as SaveType.LedLight.
                onButtonListener = {
                    this@LedHairbrushRegularSettingsFragment.binding.ledLight.renderColor(
                        this@LedHairbrushRegularSettingsFragment.freeColors,
                        this@LedHairbrushRegularSettingsFragment.paidColors
                    )
                    mViewModel.launchSave(SaveType.LedLight(it))
                }
            }.showDialog(childFragmentManager)
        }
    }

    /**
     * Looks for the first plan that enables LED settings and has a non-blank led value. If there
     * is none, it goes straight to the plan page. Otherwise it shows a preview dialog whose action
     * logs the subscribe click before navigating.
     */
    private fun showLedLightPreviewDialog() {
        val planWithLed =
            device.plans?.firstOrNull { it.showLedSettings == 1 && !it.led.isNullOrBlank() }
        if (planWithLed == null) {
            navigateToChooseYourPlan("Settings-LED Extend")
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                resources.getString(R.string.premium_device_settings_title),
                1,
                device,
                "Settings-LED Extend",
                "device premium settings",
                themeStyle
            ) {
                reportSubscribeClick("Settings-LED Extend")
                navigateToChooseYourPlan("Settings-LED Extend")
            }.showDialog(childFragmentManager)
        }
    }

    /**
     * @param source 触发跳转的元素
     */
    private fun navigateToChooseYourPlan(source: String) {
        // Opens the choose-your-plan destination in a separate host activity, passing the device,
        // the source and the targetIndex of this page.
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
     * targetIndex and device are passed along with the optional technical description from the LED
     * resource.
     */
    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    /**
     * 埋点订阅点击事件
     * @param type 触发类型
     */
    private fun reportSubscribeClick(type: String? = null) {
        // With an active subscription the current subscription is reported; otherwise the plan at
        // planIndexOfFirst is used, and getOrNull gives a null name when that index is out of
        // range.
        val planName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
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

    /**
     * May be called by the host before onViewCreated, in which case there is no view model yet and
     * the read is skipped.
     */
    override suspend fun readDeviceValue() {
        if (::mViewModel.isInitialized) {
            mViewModel.readDeviceValue()
        }
    }

    override fun thisFragment(): LedHairbrushRegularSettingsFragment = this

    companion object {

        /**
         * Builds the fragment through the secondary constructor so that all values end up in its
         * arguments.
         */
        fun newInstance(
            device: Device,
            targetResource: HairbrushSettingsTargetResource,
            targetIndex: String? = null,
            themeStyle: ThemeStyle? = null
        ) = LedHairbrushRegularSettingsFragment(device, targetResource, targetIndex, themeStyle)
    }
}
