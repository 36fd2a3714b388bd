/*
 * Shows the sunset light mode for one device: the user picks a light intensity and a duration, and
 * the start button either runs the mode through SunsetViewModel or, without an active
 * subscription, opens a preview dialog or the plan-choice screen. Device, resource, target index
 * and theme are read from the fragment arguments, and the view model created in onViewCreated
 * reports back through LiveData observers for view events, view state and a running flag. While
 * the running flag is true, a one-second Interval countdown updates the button label and a tip
 * card slides in above the buttons; when it turns false, both are reset. Most user actions, and
 * the exit pop-up with its buttons, are also logged as analytics events with the current
 * intensity, duration and membership.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.sunset

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.ufopanel.SunsetResource
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.SunsetFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.SleepFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import java.util.concurrent.TimeUnit

class SunsetFragment() :
    BaseViewBindingFragment<SunsetFragmentBinding>(), SleepFragment {

    // The values are kept in the arguments, so a fragment the system recreates (after rotation or
    // process death) through the no-argument constructor still has them. onLoadingCallback and
    // onRunningCallback cannot be, and are null after one.
    constructor(
        device: Device,
        sunsetResource: SunsetResource,
        targetIndex: String? = null,
        themeStyle: ThemeStyle? = null
    ) : this() {
        arguments = bundleOf(
            "device" to device,
            "sunsetResource" to sunsetResource,
            "targetIndex" to targetIndex,
            "themeStyle" to themeStyle?.index
        )
    }

    /**
     * Each getter reads the arguments again on every access. requireArguments throws if the
     * fragment has no arguments, so only instances made through the secondary constructor or
     * newInstance can use them.
     */
    private val device get() = requireArguments().getSerializable("device") as Device
    private val sunsetResource get() = requireArguments().getSerializable("sunsetResource") as SunsetResource
    private val targetIndex: String? get() = requireArguments().getString("targetIndex")
    /**
     * The theme is stored in the arguments as its index and rebuilt here with
     * ThemeStyle.fromIndex.
     */
    override val themeStyle: ThemeStyle? get() = ThemeStyle.fromIndex(requireArguments().getInt("themeStyle"))

    companion object {
        fun newInstance(
            device: Device,
            sunsetResource: SunsetResource,
            targetIndex: String? = null,
            themeStyle: ThemeStyle? = null
        ): SunsetFragment {
            // Delegates to the secondary constructor, so the values land in the arguments bundle
            // in the same way.
            return SunsetFragment(device, sunsetResource, targetIndex, themeStyle)
        }
    }

    /**
     * Exposes this fragment through the SleepFragment interface, so a host can treat each
     * sleep-light mode the same way.
     */
    override val fragment: Fragment = this

    override var handleBackPressedEnable: Boolean = false

    private var mCountdownInterval: Interval? = null

    private lateinit var mViewModel: SunsetViewModel

    /**
     * The plan index and plan list are both looked up under the "sleep light" key, which is the
     * same key passed to the preview dialog.
     */
    private fun getPlanIndexOfFirst() = device.planIndexOfFirst("sleep light")

    private fun getPlanList() = device.getPlanList("sleep light")

    private fun isSubscriptionActive() = mViewModel.isSubscriptionActive()

    /**
     * When set, these let a host take over loading display and running-state handling; when null,
     * the fragment shows its own loading instead.
     */
    var onLoadingCallback: ((Boolean) -> Unit)? = null
    var onRunningCallback: ((Boolean) -> Unit)? = null

    /**
     * 退出弹窗时，记录剩余时间
     */
    private var remainDurationOfExitPopUp = 0L

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SunsetFragmentBinding {
        return SunsetFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created and given the device and resource before super.onViewCreated.
        // Any setup the base class runs from there that uses mViewModel then finds it initialized.
        mViewModel = ViewModelProvider(this, viewModelFactory)[SunsetViewModel::class.java]
        mViewModel.init(device, sunsetResource)
        super.onViewCreated(view, savedInstanceState)
        // Reading the device value comes last, after the base setup has run.
        mViewModel.readDeviceValue()
    }

    override fun initViews() {
        // 定制文案描述
        binding.descriptionView.text = getTextByKey(sunsetResource.sunsetMode_desc_key)
        binding.sunsetLayout.sunsetResource = sunsetResource
        binding.sunsetLayout.disable = false
    }


    override fun initObserves() {
        mViewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> {
                    toast(it.message)
                }

                is CommonViewEvent.ShowLoadingDialog -> {
                    // invoke returns Unit, which is never null, so the elvis branch runs only when
                    // no callback is set. In that case the fragment shows its own full-screen
                    // loading.
                    onLoadingCallback?.invoke(true) ?: showFullScreenLoading()
                }

                is CommonViewEvent.DismissLoadingDialog -> {
                    onLoadingCallback?.invoke(false) ?: hideFullScreenLoading()
                }
                // 其他情况
            }
        }
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) {
            // Only the entry whose serial number matches this device is used. Its subscription
            // flags and plans are copied onto this device, which isSubscriptionActive and the plan
            // lookups then read.
            it?.find { d -> d.serialNumber == device.serialNumber }?.also { d ->
                device.setSubscription(d.isSubscription)
                device.setSubscription(d.subscription)
                device.setPlans(d.plans)
            }
        }
        mViewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState()
        }

        mViewModel.runningState.observe(viewLifecycleOwner) {
            // While the mode is running, the description is drawn in the lighter colour and the
            // controls are disabled.
            binding.descriptionView.setTextColor(
                resources.getColor(
                    if (it) R.color.color_b6b5b5 else R.color.color_435463,
                    context?.theme
                )
            )
            binding.sunsetLayout.disable = it
            if (it) {
                // A countdown that is still above zero keeps its remaining count, so a repeated
                // true does not restart from the full time. Otherwise the duration is taken as
                // minutes, for example 15 gives 900 seconds.
                val remain = mCountdownInterval?.count?.takeIf { c -> c > 0 }
                    ?: (mViewModel.getDuration() * 60L)
                // Any existing interval is cancelled before a new one is started, so only one
                // countdown drives the button label at a time.
                cancelCountdown()
                mCountdownInterval =
                    startCountdown(remain)
            } else {
                cancelCountdown()
                binding.start.text = resources.getString(R.string.start_device)
            }
            if (it) {
                displayTipCardView()
            } else {
                dismissTipCardView()
            }
            // The host is told about every change of the running state, after the fragment's own
            // views are updated.
            onRunningCallback?.invoke(it)
        }
    }

    private fun cancelCountdown() {
        mCountdownInterval?.cancel()
        mCountdownInterval = null
    }

    private fun startCountdown(time: Long): Interval {
        // Fires every second, starting one second in, for time ticks. Each tick writes the stop
        // label followed by the Interval's count formatted as mm:ss.
        return Interval(1, 1, TimeUnit.SECONDS, time, 0)
            .subscribe { _ -> val interval = this
                binding.start.text = String.format(
                    "%s (%s)", resources.getString(R.string.stop_button),
                    formatTime(interval.count)
                )

            }
            .finish {
                // When the countdown finishes, launchRunning is called again, the same call the
                // start button makes.
                mViewModel.launchRunning()
            }
            .start()
    }

    private fun formatTime(time: Long): String {
        // Hours are dropped, and only minutes and seconds within the hour are shown. For example,
        // 3725 gives 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, which prints "02:05".
        return (time % 3600 / 60).toString().padStart(2, '0') + ":" + (time % 60).toString()
            .padStart(2, '0')
    }

    /**
     * 显示提示卡片
     */
    private fun displayTipCardView() = binding.sunsetContainer.post {
        val constraintSet =
            ConstraintSet()
        constraintSet.clone(binding.sunsetContainer)
        constraintSet.clear(R.id.tipCardView, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.tipCardView,
            ConstraintSet.BOTTOM, R.id.buttonGroup, ConstraintSet.TOP, dip2px(20)
        )
        // The delayed transition must begin before applyTo, so that the constraint change is
        // animated over 500 ms instead of jumping.
        TransitionManager.beginDelayedTransition(
            binding.sunsetContainer as ViewGroup,
            AutoTransition().apply {
                duration = 500
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                        // The card becomes visible as soon as the slide starts, so it can be seen
                        // while moving into place.
                        binding.tipCardView.visibility = View.VISIBLE
                    }

                    override fun onTransitionEnd(transition: Transition) {

                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }
                })
            }
        )
        constraintSet.applyTo(binding.sunsetContainer)
    }

    /**
     * 隐藏提示卡片
     */
    private fun dismissTipCardView() = binding.sunsetContainer.post {
        val constraintSet =
            ConstraintSet()
        constraintSet.clone(binding.sunsetContainer)
        constraintSet.clear(R.id.tipCardView, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.tipCardView,
            ConstraintSet.TOP, R.id.buttonGroup, ConstraintSet.BOTTOM, 0
        )
        TransitionManager.beginDelayedTransition(
            binding.sunsetContainer as ViewGroup,
            AutoTransition().apply {
                duration = 500
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        // The card is hidden only when the slide ends, so it stays visible while
                        // moving out. INVISIBLE keeps its layout space.
                        binding.tipCardView.visibility = View.INVISIBLE
                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }
                })
            }
        )
        constraintSet.applyTo(binding.sunsetContainer)
    }

    private fun renderViewState() {
        // Both controls are set from the view model on each view-state change, whatever the
        // state's content.
        binding.sunsetLayout.lightIntensity.segment.checkedIndex = mViewModel.getLightIntensityIndex()
        binding.sunsetLayout.durationSeekbar.progress = mViewModel.getDurationIndex()
    }

    override fun initListeners() {
        // While the slider is dragged, its label shows the display text of the duration level
        // found for the current progress. If no level matches, the label is set to null.
        binding.sunsetLayout.durationSeekbar.onProgressChanged = {
            binding.sunsetLayout.durationSeekbar.currentShowText =
                sunsetResource.sunset_duration
                    ?.findLevel(it)?.show_level
        }
        // A duration change is stored and reported only when the chosen item carries a levelIndex.
        binding.sunsetLayout.durationSeekbar.onValueChanged = { item ->
            item?.levelIndex?.let {
                mViewModel.setDurationIndex(it)
                reportSleepLightDuration()
            }
        }
        binding.sunsetLayout.lightIntensity.segment.onValueChanged = { item ->
            item?.levelIndex?.let {
                mViewModel.setLightIntensityIndex(it)
            }
        }
        // The intensity report is tied to a click on the segment, not to value changes.
        binding.sunsetLayout.lightIntensity.segment.setOnClickListener {
            reportSleepLightIntensity()
        }

        binding.start.setSafeOnClickListener {
            // The analytics event is chosen from the running state before any change, so a stop is
            // logged when the mode was running.
            if (mViewModel.isRunning()) {
                reportSleepLightStop()
            } else {
                reportSleepLightStart()
            }
            // launchRunning is called whether the mode is running or stopped; only a missing
            // subscription sends the user to the dialog instead.
            if (isSubscriptionActive()) {
                mViewModel.launchRunning()
            } else {
                showSubscribePreviewDialog()
            }
        }
    }

    /**
     * 弹出订阅预览弹窗
     */
    private fun showSubscribePreviewDialog() {
        val planList = getPlanList()
        // A preview is offered only when some plan is a sleep-light plan with a non-empty
        // sleepLightList. If there is no such plan, or the plan list is null, the user goes
        // straight to plan choice.
        if (planList?.find { it.isSleepLight == 1 && it.sleepLightList?.isNotEmpty() == true } == null) {
            reportSubscribeClick()
            navigateToChooseYourPlan()
            return
        }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(R.string.subscription_sunset_simulation_popup_title),
            4,
            device,
            "",
            "sleep light",
            themeStyle
        ) {
            // Confirming the dialog does the same as the direct path: it reports the subscribe
            // click, then opens plan choice.
            reportSubscribeClick()
            navigateToChooseYourPlan()
        }.apply {
            setSubType("Sunset simulation")
        }.showDialog(childFragmentManager)
    }

    private fun navigateToChooseYourPlan() {
        // The device, the target index and this mode's source tags are passed to the plan-choice
        // destination.
        FaqCareNavHostActivity.start(
            requireActivity(), com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "sleep light-sunset",
                "targetIndex" to targetIndex,
                "entranceSource" to "sleep light"
            )
        )
    }

    override suspend fun stopRunning() {
        // The host may call this before onViewCreated has run. The isInitialized check keeps
        // mViewModel from being read before it is assigned.
        if (this::mViewModel.isInitialized) {
            if (mViewModel.isRunning()) {
                mViewModel.stop()
            }
        }
    }

    override fun destroyPager() {
        // Cancelling the countdown stops its ticks and its finish callback from running after the
        // pager is destroyed.
        cancelCountdown()
    }

    override fun reportSleepLightExitPopUp() {
        // The remaining count is stored here so that the later button-click event reports the same
        // value. If no countdown exists, it is 0.
        remainDurationOfExitPopUp = mCountdownInterval?.count ?: 0L
        FbAnalyzeUtils.logEvent(
            "sleepLight_exitPopUp", bundleOf(
                "tab_name" to "sunset",
                "intensity" to when (mViewModel.getLightIntensityIndex()) {
                    // Intensity indexes 0, 1 and 2 map to Low, Medium and High, and any other
                    // index is logged as null. The same mapping is repeated in each report below.
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.sunsetLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName,
                "membership" to if (isSubscriptionActive()) 1 else 0,
                "remain" to remainDurationOfExitPopUp
            )
        )
    }

    override fun reportSleepLightExitPopUpButtonClick(tag: String) {
        // Sends the button tag with the remaining time stored when the pop-up was shown, not the
        // live countdown.
        FbAnalyzeUtils.logEvent(
            "sleepLight_exitPopUp_buttonClick", bundleOf(
                "tab_name" to "sunset",
                "intensity" to when (mViewModel.getLightIntensityIndex()) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.sunsetLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName,
                "membership" to if (isSubscriptionActive()) 1 else 0,
                "CAT_button" to tag,
                "remain" to remainDurationOfExitPopUp
            )
        )
    }

    private fun reportSleepLightStart() {
        // Logs the values shown at the moment of the click, before launchRunning changes anything.
        FbAnalyzeUtils.logEvent(
            "sleepLight_start", bundleOf(
                "tab_name" to "sunset",
                "intensity" to when (mViewModel.getLightIntensityIndex()) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.sunsetLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName,
                "membership" to if (isSubscriptionActive()) 1 else 0
            )
        )
    }

    private fun reportSleepLightStop() {
        // Unlike the exit events, the remaining time here is read live from the countdown, or 0
        // when there is none.
        FbAnalyzeUtils.logEvent(
            "sleepLight_stop", bundleOf(
                "tab_name" to "sunset",
                "intensity" to when (mViewModel.getLightIntensityIndex()) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.sunsetLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName,
                "membership" to if (isSubscriptionActive()) 1 else 0,
                "remain" to (mCountdownInterval?.count ?: 0L)
            )
        )
    }

    private fun reportSleepLightIntensity() {
        // Sends only the tab, intensity and device name, with no duration or membership.
        FbAnalyzeUtils.logEvent(
            "sleepLight_intensity", bundleOf(
                "tab_name" to "sunset",
                "intensity" to when (mViewModel.getLightIntensityIndex()) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "device_name" to device.showName
            )
        )
    }

    private fun reportSleepLightDuration() {
        // The duration is taken from the slider's display text, not from the stored index.
        FbAnalyzeUtils.logEvent(
            "sleepLight_duration", bundleOf(
                "tab_name" to "sunset",
                "duration" to binding.sunsetLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName
            )
        )
    }

    private fun reportSubscribeClick() {
        // The plan name comes from the current subscription when it is active. Otherwise it is the
        // plan at the first sleep-light plan index, and getOrNull yields null when that index is
        // out of range, such as -1.
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick", bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive()) {
                    device.subscription?.showName
                } else {
                    device.plans?.getOrNull(getPlanIndexOfFirst())?.showName
                },
                "device_name" to device.showName,
                "type" to "sleep light-sunset"
            )
        )
    }
}
