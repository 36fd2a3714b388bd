/*
 * Shows and edits a hairbrush's premium settings: an auto-off duration slider, an NIR switch and
 * two LED color groups, all built from the device and target resource kept in the fragment
 * arguments. The view model is created and initialized before the base onViewCreated runs, so
 * later setup can use it. Each user change writes an index or flag into the view model and starts
 * a save tagged with a SaveType. The view model's viewState, viewEvents and saveResult come back
 * to redraw the controls, show loading or toasts, and confirm a save. The runSave flag stops color
 * selections made while rendering from starting saves.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.promode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findIndexOfLevel
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LedHairbrushProFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.HairbrushFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.SaveType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog.TechnicalDialogFragment

/**
 * Fills the HairbrushFragment contract through thisFragment, themeStyle, handleBackPressedEnable
 * and readDeviceValue.
 */
class LedHairbrushProSettingsFragment() : BaseViewBindingFragment<LedHairbrushProFragmentBinding>(), HairbrushFragment {

    // The values are kept in the arguments, so a fragment the system recreates (after rotation or
    // process death) through the no-argument constructor still has them.
    constructor(
        device: Device,
        targetResource: HairbrushSettingsTargetResource,
        targetIndex: String? = null,
        themeStyle: ThemeStyle? = null,
    ) : this() {
        // These keys must match the getters below; themeStyle is stored as its index, not the enum
        // itself.
        arguments = bundleOf(
            "device" to device,
            "targetResource" to targetResource,
            "targetIndex" to targetIndex,
            "themeStyle" to themeStyle?.index
        )
    }

    /**
     * Each getter reads the arguments again on every access, and requireArguments throws if the
     * fragment has none.
     */
    private val device get() = requireArguments().getSerializable("device") as Device
    private val targetResource get() = requireArguments().getSerializable("targetResource") as HairbrushSettingsTargetResource
    private val targetIndex: String? get() = requireArguments().getString("targetIndex")
    /**
     * A null themeStyle is stored as a null entry, which getInt reads back as 0 before fromIndex
     * turns it into a style.
     */
    override val themeStyle: ThemeStyle? get() = ThemeStyle.fromIndex(requireArguments().getInt("themeStyle"))
    override var handleBackPressedEnable: Boolean = false
    /**
     * Assigned in onViewCreated; readDeviceValue checks isInitialized because it can be called
     * before that.
     */
    private lateinit var mViewModel: LedHairbrushProSettingsViewModel
    private val duration: Duration?
        get() = targetResource.duration
    private val ledLight: Led?
        get() = targetResource.led

    /**
     * When set, receives loading show and hide in place of the fragment's own full-screen loading.
     */
    var onLoadingCallback: ((isLoading: Boolean)->Unit)? = null
    /**
     * Invoked at the end of onViewCreated, after the settings rows have been reordered.
     */
    var onPageCreated: (()->Unit)? = null

    private fun isSubscriptionActive(): Boolean {
        return mViewModel.isSubscriptionActive
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LedHairbrushProFragmentBinding {
        return LedHairbrushProFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Init runs before super.onViewCreated so the view model holds device data before the base
        // setup runs.
        mViewModel = ViewModelProvider(this,viewModelFactory)[LedHairbrushProSettingsViewModel::class.java]
        mViewModel.init(device, targetResource)
        super.onViewCreated(view, savedInstanceState)
        adjustViewOrder()
        onPageCreated?.invoke()
    }

    override fun thisFragment() = this

    /**
     * Orders the setting rows by their numeric sort value, highest first. A resource that is null
     * drops its row. A missing or non-numeric sort counts as 1. Example: led sort "2" and duration
     * sort "5" give duration, divider, led. With equal sorts the stable sort keeps led first.
     */
    private fun adjustViewOrder() {
        val orderedViewPairs = mapOf<ViewGroup, Pair<Any?, Int>>(
            binding.ledLight to (ledLight to (ledLight?.sort?.toIntOrNull() ?: 1)),
            binding.autoOffTimeSeekbar to (duration to (duration?.sort?.toIntOrNull() ?: 1))
        ).filter { it.value.first != null }
            .map { it.key to it.value.second }
            .sortedByDescending { it.second }
            .map { it.first }

        val settingCount = orderedViewPairs.size
        val dividers = listOf(binding.firstDivider)
        // The container is emptied first so the same row views can be added back in the new order.
        binding.settings.removeAllViews()

        orderedViewPairs.forEachIndexed { index, view ->
            binding.settings.addView(view)
            if (settingCount > 1) {
                // Only one divider exists, so it goes after the first row only, and only when
                // there are two rows to separate.
                dividers.getOrNull(index)?.let { binding.settings.addView(it) }
            }
        }
    }

    override fun initViews() {
        binding.description.text = getTextByKey(targetResource.premium_setting_desc_key)
        binding.autoOffTimeSeekbar.title = getTextByKey(duration?.title_key)
        binding.autoOffTimeSeekbar.iconUrl = duration?.icon
        binding.autoOffTimeSeekbar.unit = getTextByKey(duration?.unit_key)
        // The slider works on level indexes from 0 to the last index, not on level values; with no
        // levels the range collapses to 0..0.
        binding.autoOffTimeSeekbar.min = 0
        binding.autoOffTimeSeekbar.minShowText = duration.getMinShowLevel()
        binding.autoOffTimeSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.autoOffTimeSeekbar.maxShowText = duration.getMaxShowLevel()
        binding.autoOffTimeSeekbar.valueList = duration?.levels?.mapIndexed { index, item ->
            LevelValue(item.level, item.show_level, item.value, index)
        }
        binding.ledLightTitle.title = getTextByKey(ledLight?.title_key)
        binding.ledLightTitle.iconUrl = ledLight?.icon
        binding.ledLightTitle.showTip = ledLight.isShowTip()
        binding.colorWidget.ledLight = ledLight
        binding.nirIntensity.name = getTextByKey(ledLight?.nir_title)
        binding.nirIntensity.desc = getTextByKey(ledLight?.nir_desc)
    }

    override fun initListeners() {
        binding.autoOffTimeSeekbar.onValueChanged = {
            it?.let {
                // The picked level is mapped back to an index in duration's levels, with the
                // current index passed in, and then saved.
                mViewModel.durationIndex = duration.findIndexOfLevel(it.level, mViewModel.durationIndex)
                mViewModel.launchSave(SaveType.AutoOffTime)
            }
        }
        // Only updates the label while dragging; nothing is saved until onValueChanged fires.
        binding.autoOffTimeSeekbar.onProgressChanged = {
            binding.autoOffTimeSeekbar.currentShowText = duration?.findLevel(it)?.show_level
        }
        binding.nirIntensity.setOnCheckedChange {
            mViewModel.nirChecked = it
            mViewModel.launchSave(SaveType.Nir)
        }
        binding.ledLightTitle.navigateToTip = { navigateToTechnologiesfragment(ledLight?.technical_desc) }
        // Marks the color change that follows a user touch as one to save; the listener returns
        // false.
        binding.colorWidget.colorGroup1Widget.setOnIntercept {
            runSave = true
            false
        }
        binding.colorWidget.colorGroup1Widget.setOnColorChanged {
            it?.id?.let {
                // Gives -1 when the LED, the group or a matching pattern id is missing, and then
                // nothing changes. Otherwise the index is stored even when runSave is false, so
                // the view model stays in step with the drawn selection.
                val index = ledLight?.group1?.free_patterns?.indexOfFirst { pattern -> pattern.pattern_id == it } ?: -1
                if(index != -1) {
                    mViewModel.group1ledIndex = index
                    binding.colorWidget.group1ledPatternId = it
                    if(runSave) {
                        mViewModel.launchSave(SaveType.LedLight(it))
                    }
                }
            }
        }
        binding.colorWidget.colorGroup2Widget.setOnIntercept {
            runSave = true
            false
        }
        binding.colorWidget.colorGroup2Widget.setOnColorChanged {
            it?.id?.let {
                val index = ledLight?.group2?.free_patterns?.indexOfFirst { pattern -> pattern.pattern_id == it } ?: -1
                if(index != -1) {
                    mViewModel.group2ledIndex = index
                    binding.colorWidget.group2ledPatternId = it
                    if(runSave) {
                        mViewModel.launchSave(SaveType.LedLight(it))
                    }
                }
            }
        }
        binding.colorWidget.setNavigateToTechnical { showTechnicalDialogFragment() }
    }

    // Set by user interaction on the color groups; cleared when the view state is rendered
    private var runSave = false

    override fun initObserves() {
        // Events are consumed one time each through observeEvent and tied to the view lifecycle.
        mViewModel.viewEvents.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is CommonViewEvent.ShowToast -> {
                    toast(event.message)
                }
                is CommonViewEvent.ShowLoadingDialog -> {
                    // invoke returns Unit, so the elvis branch runs only when no callback is set.
                    onLoadingCallback?.invoke(true)?:showFullScreenLoading()
                }

                is CommonViewEvent.DismissLoadingDialog -> {
                    onLoadingCallback?.invoke(false)?:hideFullScreenLoading()
                }
                else -> Unit
            }
        }
        mViewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
        // Only a true result shows the saved-info dialog; false is ignored here.
        mViewModel.saveResult.observe(viewLifecycleOwner) {
            if(it) {
                val connectDemoTitle = getString(R.string.data_saved_device_info)
                val connectDemoDescription =  getString(R.string.luna_setting_save_success_new, device.showName)
                showMessage(connectDemoTitle, connectDemoDescription){
                    // The dialog is dismissed only while it is showing, allowing state loss so a
                    // dismiss after state saving does not throw.
                    if(it.dialog?.isShowing == true) {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * A null state leaves the screen as it is, and the pro container stays in its previous
     * visibility until the first real state arrives.
     */
    private fun renderViewState(it: DeviceSettingsViewState?) {
        if(it == null) return
        binding.proContainer.visibility = View.VISIBLE
        binding.autoOffTimeSeekbar.progress = it.durationIndex
        binding.autoOffTimeSeekbar.currentShowText = duration?.findLevel(it.durationIndex)?.show_level
        binding.nirIntensity.visibility = if(it.hasNir) View.VISIBLE else View.GONE
        binding.nirIntensity.isChecked = it.nirChecked
        // Cleared before the checked indexes are set, so a color change caused by rendering does
        // not start a save.
        runSave = false
        binding.colorWidget.colorGroup1Widget.checkedIndex = it.group1ledIndex
        binding.colorWidget.colorGroup2Widget.checkedIndex = it.group2ledIndex
    }

    /**
     * Both plan lookups pass the same entrance string that the choose-plan navigation sends as
     * entranceSource.
     */
    private val planList
        get() = device.getPlanList("device premium settings")

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    /**
     * Uses the first plan with isProMode set to 1 and non-empty pro-mode data. If there is none,
     * it goes straight to plan selection. Otherwise a preview dialog opens, and its action logs
     * the subscribe click and then navigates.
     */
    private fun showProModePreviewDialogFragment() {
        val planItem = planList?.firstOrNull { it.isProMode == 1 && !it.proMode?.data.isNullOrEmpty() }
        if(planItem == null) {
            navigateToChooseYourPlan()
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                resources.getString(R.string.premium_device_settings_title),
                2,
                device,
                "Settings",
                "device premium settings",
                themeStyle,
            ){
                reportSubscribeClick()
                navigateToChooseYourPlan()
            }.showDialog(childFragmentManager)
        }
    }
    private fun showTechnicalDialogFragment() {
        TechnicalDialogFragment.newInstance(themeStyle,ledLight?.group_technical_desc)
            .showDialog(childFragmentManager)
    }

    /**
     * Opens the FaqCare host at the choose-plan destination with the same device, targetIndex and
     * source strings this screen uses.
     */
    private fun navigateToChooseYourPlan() {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "Settings",
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings"
            )
        )
    }

    /**
     * The plan name is the active subscription's name. Otherwise it is the name of the plan at
     * planIndexOfFirst, and getOrNull yields null when that index is out of range, such as -1.
     */
    private fun reportSubscribeClick() {
        FbAnalyzeUtils.logEvent("settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.getOrNull(planIndexOfFirst)?.showName,
                "device_name" to device.showName,
                "type" to "Settings-LED Extend"
            )
        )
    }

    private fun navigateToTechnologiesfragment(technical: Technical ?= null) {
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    /**
     * Does nothing until onViewCreated has created the view model.
     */
    override suspend fun readDeviceValue() {
        if(this::mViewModel.isInitialized) {
            mViewModel.readDeviceValue()
        }
    }

    companion object {
        /**
         * Only delegates to the secondary constructor, which puts all values into the arguments.
         */
        fun newInstance(
            device: Device,
            targetResource: HairbrushSettingsTargetResource,
            targetIndex: String? = null,
            themeStyle: ThemeStyle? = null
        ) : LedHairbrushProSettingsFragment{
            return LedHairbrushProSettingsFragment(
                device, targetResource, targetIndex, themeStyle
            )
        }
    }
}
