/*
 * Runs the relax-breathe sleep-light screen for one device, binding rhythm, light color, intensity
 * and duration controls to RelaxViewModel and driving a start/stop button. Pressing the button
 * calls launchRunning on the view model when the subscription is active, and otherwise leads to a
 * subscription preview dialog or the plan-selection screen. Each runningState emission restarts or
 * clears a one-second countdown whose remaining time is written onto the button, slides a tip card
 * in or out, and is forwarded through onRunningCallback. When the countdown finishes it calls
 * launchRunning again. Most user actions and the exit pop-up also log an analytics event built
 * from the current view-model selections.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.relax

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.transition.doOnEnd
import androidx.core.transition.doOnStart
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.ufopanel.RelaxResource
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.RelaxFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.SleepFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog.ChoosePatternDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import java.util.concurrent.TimeUnit

/**
 * Every input comes through the constructor and may be null, and reads go through safe calls, so a
 * missing device or resource leaves texts, labels and analytics fields null instead of throwing.
 */
class RelaxFragment @JvmOverloads constructor(
    private val device: Device? = null,
    private val relaxResource: RelaxResource? = null,
    private val targetIndex: String? = null,
    override val themeStyle: ThemeStyle? = null
) : BaseViewBindingFragment<RelaxFragmentBinding>(), SleepFragment {

    /**
     * Invoked once per runningState emission with the new value, after the description color,
     * controls, countdown and tip card have been updated.
     */
    var onRunningCallback: ((running: Boolean) -> Unit)? = null

    override val fragment: Fragment = this

    /**
     * Seconds left on the countdown, captured when the exit pop-up is reported. The pop-up
     * button-click event reuses this captured value, so both events carry the same number even
     * while the countdown keeps ticking.
     */
    private var remainDurationOfExitPopUp: Long = 0

    override var handleBackPressedEnable: Boolean = false

    /**
     * The countdown currently ticking, or null when stopped. Its count is shown on the button and
     * reported as the remaining time, and a positive count is reused to resume rather than
     * restart.
     */
    private var mCountdownInterval: Interval? = null

    /**
     * Assigned in onViewCreated. stopRunning checks isInitialized because it can be called before
     * the view exists.
     */
    private lateinit var mViewModel: RelaxViewModel


    companion object {
        /**
         * Only forwards its arguments to the constructor; nothing is put into a Bundle.
         */
        fun newInstance(
            device: Device? = null,
            relaxResource: RelaxResource? = null,
            targetIndex: String? = null,
            themeStyle: ThemeStyle? = null
        ): RelaxFragment {
            return RelaxFragment(device, relaxResource, targetIndex, themeStyle)
        }
    }

    /**
     * Recomputed on every read, so it reflects plans that the device-list observer copies onto the
     * device. Used only to pick a plan name in reportSubscribeClick.
     */
    private val planIndexOfFirst: Int
        get() {
            return device.planIndexOfFirst("sleep light")
        }

    /**
     * Also recomputed on each read, for the same reason as planIndexOfFirst.
     */
    private val planList: List<PlanItem>?
        get() = device.getPlanList("sleep light")

    private val isSubscriptionActive: Boolean
        get() = mViewModel.isSubscriptionActive()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RelaxFragmentBinding {
        return RelaxFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so the view model already exists for any base-class
        // setup that runs from there.
        mViewModel = ViewModelProvider(this, viewModelFactory)[RelaxViewModel::class.java]
        super.onViewCreated(view, savedInstanceState)
        // The view model is initialised only when both the device and the resource were supplied;
        // otherwise it is left uninitialised.
        if (relaxResource != null && device != null) {
            mViewModel.init(device, relaxResource)
        }
    }

    override fun initViews() {
        // The key may be null when relaxResource is absent; the lookup result is shown as is.
        binding.descriptionView.text = getTextByKey(relaxResource?.relaxMode_desc_key)
        binding.relaxLayout.relaxResource = relaxResource
    }

    override fun initObserves() {
        // Keep this device's subscription state and plans in sync with the user's device list
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { deviceList ->
            deviceList?.find { it.serialNumber == device?.serialNumber }?.apply {
                // These fields are copied onto the same device instance this fragment holds, so
                // later reads of planList, subscription state and plan names see the refreshed
                // values.
                device?.isSubscription = isSubscription
                device?.subscription = subscription
                device?.plans = plans
            }
        }
        // The emitted value is ignored; any change re-renders every control from the view model's
        // current getters.
        mViewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState()
        }
        mViewModel.runningState.observe(viewLifecycleOwner) { running ->
            binding.descriptionView.setTextColor(
                resources.getColor(
                    if (running) R.color.color_b6b5b5 else R.color.color_435463,
                    context?.theme
                )
            )
            binding.relaxLayout.disable = running
            if (running) {
                // A countdown that still has seconds left is resumed from its count, for example
                // 125 stays 125 when runningState emits true again. Otherwise getDuration() is
                // multiplied by 60 to get seconds, so 15 becomes 900.
                val interval = mCountdownInterval?.count?.takeIf { c -> c > 0 }
                    ?: (mViewModel.getDuration() * 60L)
                // The previous interval is cancelled and dropped before a new one is stored, so
                // this field never holds two countdowns at once.
                cancelCountdown()
                mCountdownInterval = startCountdown(interval)
            } else {
                cancelCountdown()
                // Restores the plain start label, replacing the "stop (mm:ss)" text the ticks
                // wrote.
                binding.start.text = resources.getString(R.string.start_device)
            }
            if (running) {
                displayTipCardView()
            } else {
                dismissTipCardView()
            }
            onRunningCallback?.invoke(running)
        }
    }

    /**
     * Nulling the field means the next start takes the full duration from the view model instead
     * of a leftover count.
     */
    private fun cancelCountdown() {
        mCountdownInterval?.cancel()
        mCountdownInterval = null
    }

    /**
     * Ticks once per second over `time` seconds. Each tick writes the stop label with the
     * formatted count, and on finish the same launchRunning call as the button is made.
     */
    private fun startCountdown(time: Long) = Interval(1, 1, TimeUnit.SECONDS, time, 0)
        .subscribe {
            binding.start.text = String.format(
                "%s (%s)",
                resources.getString(R.string.stop_button),
                formatTime(count)
            )
        }.finish {
            mViewModel.launchRunning()
        }.start()

    /**
     * Hours are dropped by the modulo. For example, 905 gives 15 minutes and 5 seconds, shown as
     * "15:05", and 3725 gives 125 after `% 3600`, shown as "02:05".
     */
    private fun formatTime(time: Long): String {
        val minutes = time % 3600 / 60
        val seconds = time % 60
        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }

    override fun initListeners() {
        // While dragging, the label shows the show_level of the matching duration level. The value
        // is only stored once onValueChanged fires.
        binding.relaxLayout.durationSeekbar.onProgressChanged = {
            binding.relaxLayout.durationSeekbar.currentShowText =
                relaxResource?.relax_duration?.findLevel(it)?.show_level
        }
        // A null level or levelIndex is ignored; otherwise the index is stored and the duration
        // event is logged with the label currently shown.
        binding.relaxLayout.durationSeekbar.onValueChanged = {
            it?.levelIndex?.apply {
                mViewModel.durationIndex = this
                reportSleepLightDuration()
            }
        }
        binding.relaxLayout.rhythmPattern.setSafeOnClickListener {
            showChooseRhythmPatternDialog()
        }
        binding.relaxLayout.lightColor.setSafeOnClickListener {
            showChooseLightColorDialog()
        }
        // The intensity index is stored when the segment value changes, while the analytics event
        // is sent from the click listener below.
        binding.relaxLayout.lightIntensity.segment.onValueChanged = {
            it?.levelIndex?.apply {
                mViewModel.lightIntensityIndex = this
            }
        }
        binding.relaxLayout.lightIntensity.segment.setOnClickListener {
            reportSleepLightIntensity()
        }
        // The start or stop event is chosen from the state before the toggle, and it is logged
        // even when the user is not subscribed and is sent to the subscription flow instead.
        binding.start.setSafeOnClickListener {
            if (mViewModel.isRunning()) {
                reportSleepLightStop()
            } else {
                reportSleepLightStart()
            }
            if (isSubscriptionActive) {
                mViewModel.launchRunning()
            } else {
                showSubscribePreviewDialog()
            }
        }
    }

    /**
     * A sleep-light plan that has a non-empty sleepLightList leads to a preview dialog, whose
     * action logs the click and navigates. Without such a plan, the click is logged and navigation
     * happens at once.
     */
    private fun showSubscribePreviewDialog() {
        val loseMulti = planList?.find {
            it.isSleepLight == 1 && it.sleepLightList?.isNotEmpty() == true
        }
        if (loseMulti != null) {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                resources.getString(R.string.subscription_relax_breathe_popup_title),
                4,
                device,
                "",
                "sleep light",
                themeStyle
            ) {
                reportSubscribeClick()
                navigateToChooseYourPlan()
            }.apply { setSubType("Relax breathe") }.showDialog(childFragmentManager)
        } else {
            reportSubscribeClick()
            navigateToChooseYourPlan()
        }
    }

    /**
     * Opens the plan-selection destination, passing the device, the fixed source labels and the
     * targetIndex received by this fragment.
     */
    private fun navigateToChooseYourPlan() {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "sleep light-relax breathe",
                "targetIndex" to targetIndex,
                "entranceSource" to "sleep light"
            )
        )
    }

    /**
     * Pulls every value from the view model. The intensity level list is set before checkedIndex
     * so the index refers to the current light pattern's levels.
     */
    private fun renderViewState() {
        binding.relaxLayout.rhythmPattern.setValue(getTextByKey(mViewModel.getRhythmPattern()?.pattern_title))
        binding.relaxLayout.lightColor.setValue(getTextByKey(mViewModel.getLightPattern()?.pattern_title))
        binding.relaxLayout.durationSeekbar.progress = mViewModel.durationIndex
        binding.relaxLayout.lightIntensity.levelList = mViewModel.getLightPattern()?.levels
        binding.relaxLayout.lightIntensity.segment.checkedIndex = mViewModel.lightIntensityIndex
        binding.relaxLayout.disable = mViewModel.isRunning()
    }

    /**
     * Posted so it runs after pending layout. The card's top constraint is dropped and its bottom
     * is pinned 20dp above buttonGroup. It becomes visible when the 500 ms transition starts, so
     * the slide-in is seen.
     */
    private fun displayTipCardView() = binding.relaxContainer.post {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.relaxContainer)
        constraintSet.clear(R.id.tipCardView, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.tipCardView, ConstraintSet.BOTTOM,
            R.id.buttonGroup, ConstraintSet.TOP,
            dip2px(20)
        )
        TransitionManager.beginDelayedTransition(
            binding.relaxContainer,
            AutoTransition().apply {
                duration = 500L
                doOnStart {
                    binding.tipCardView.visibility = View.VISIBLE
                }
            }
        )
        constraintSet.applyTo(binding.relaxContainer)
    }

    /**
     * The mirror of displayTipCardView: the card's top is pinned to buttonGroup's bottom, which
     * moves it below the buttons. It turns invisible only when the transition ends, so the
     * slide-out stays visible while it runs.
     */
    private fun dismissTipCardView() = binding.relaxContainer.post {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.relaxContainer)
        constraintSet.clear(R.id.tipCardView, ConstraintSet.BOTTOM)
        constraintSet.connect(
            R.id.tipCardView, ConstraintSet.TOP,
            R.id.buttonGroup, ConstraintSet.BOTTOM,
            0
        )
        TransitionManager.beginDelayedTransition(
            binding.relaxContainer,
            AutoTransition().apply {
                duration = 500L
                doOnEnd {
                    binding.tipCardView.visibility = View.INVISIBLE
                }
            }
        )
        constraintSet.applyTo(binding.relaxContainer)
    }

    /**
     * The dialog opens with the current rhythm id preselected. A chosen pattern with a null id is
     * ignored; otherwise the label, the view model and analytics are updated.
     */
    private fun showChooseRhythmPatternDialog() {
        val title = getTextByKey(relaxResource?.relax_rhythm?.title_key)
        val currentIndex = mViewModel.rhythmPatternId
        val list = relaxResource?.relax_rhythm?.pattern
        val dialog = ChoosePatternDialogFragment.newInstance(title, currentIndex, list, themeStyle)
        dialog.onChoosePatternCallback = { pattern ->
            pattern.pattern_id?.apply {
                binding.relaxLayout.rhythmPattern.setValue(getTextByKey(pattern.pattern_title))
                mViewModel.rhythmPatternId = this
                reportSleepLightRhythm()
            }
        }
        dialog.showDialog(childFragmentManager)
    }

    private fun showChooseLightColorDialog() {
        val title = getTextByKey(relaxResource?.relax_light?.title_key)
        val currentIndex = mViewModel.lightPatternId
        val list = relaxResource?.relax_light?.pattern
        val dialog = ChoosePatternDialogFragment.newInstance(title, currentIndex, list, themeStyle)
        dialog.onChoosePatternCallback = { pattern ->
            pattern.pattern_id?.apply {
                binding.relaxLayout.lightColor.setValue(getTextByKey(pattern.pattern_title))
                mViewModel.lightPatternId = this
                binding.relaxLayout.lightIntensity.levelList = mViewModel.getLightPattern()?.levels
                binding.relaxLayout.lightIntensity.segment.checkedIndex = mViewModel.lightIntensityIndex
                binding.relaxLayout.disable = mViewModel.isRunning()
                reportSleepLightColor()
            }
        }
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Calls stop on the view model only when it exists and reports running; otherwise it returns
     * without doing anything.
     */
    override suspend fun stopRunning() {
        // The view model only exists once the view has been created
        if (::mViewModel.isInitialized && mViewModel.isRunning()) {
            mViewModel.stop()
        }
    }

    /**
     * Only the local countdown is cancelled here; the running state held by the view model is not
     * changed.
     */
    override fun destroyPager() {
        cancelCountdown()
    }

    override fun reportSleepLightExitPopUp() {
        val lightIntensityIndex = mViewModel.lightIntensityIndex
        // Stored in the field so that reportSleepLightExitPopUpButtonClick reports this same
        // value.
        remainDurationOfExitPopUp = mCountdownInterval?.count ?: 0
        FbAnalyzeUtils.logEvent(
            "sleepLight_exitPopUp",
            bundleOf(
                "tab_name" to "relax breathe",
                "intensity" to when (lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.relaxLayout.durationSeekbar.currentShowText,
                "rhythm" to mViewModel.getRhythmPattern()?.pattern_title,
                "color" to mViewModel.getLightPattern()?.pattern_title,
                "device_name" to device?.showName,
                "membership" to if (isSubscriptionActive) 1 else 0,
                "remain" to remainDurationOfExitPopUp
            )
        )
    }

    /**
     * The "remain" value is the one captured by the last reportSleepLightExitPopUp call, or 0 if
     * that has not run yet.
     */
    override fun reportSleepLightExitPopUpButtonClick(tag: String) {
        val lightIntensityIndex = mViewModel.lightIntensityIndex
        FbAnalyzeUtils.logEvent(
            "sleepLight_exitPopUp_buttonClick",
            bundleOf(
                "tab_name" to "relax breathe",
                "intensity" to when (lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.relaxLayout.durationSeekbar.currentShowText,
                "rhythm" to mViewModel.getRhythmPattern()?.pattern_title,
                "color" to mViewModel.getLightPattern()?.pattern_title,
                "device_name" to device?.showName,
                "membership" to if (isSubscriptionActive) 1 else 0,
                "CAT_button" to tag,
                "remain" to remainDurationOfExitPopUp
            )
        )
    }

    private fun reportSleepLightStart() {
        val lightIntensityIndex = mViewModel.lightIntensityIndex
        FbAnalyzeUtils.logEvent(
            "sleepLight_start",
            bundleOf(
                "tab_name" to "relax breathe",
                "intensity" to when (lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.relaxLayout.durationSeekbar.currentShowText,
                "rhythm" to mViewModel.getRhythmPattern()?.pattern_title,
                "color" to mViewModel.getLightPattern()?.pattern_title,
                "device_name" to device?.showName,
                "membership" to if (isSubscriptionActive) 1 else 0
            )
        )
    }

    private fun reportSleepLightStop() {
        val lightIntensityIndex = mViewModel.lightIntensityIndex
        FbAnalyzeUtils.logEvent(
            "sleepLight_stop",
            bundleOf(
                "tab_name" to "relax breathe",
                "intensity" to when (lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.relaxLayout.durationSeekbar.currentShowText,
                "rhythm" to mViewModel.getRhythmPattern()?.pattern_title,
                "color" to mViewModel.getLightPattern()?.pattern_title,
                "device_name" to device?.showName,
                "membership" to if (isSubscriptionActive) 1 else 0,
                "remain" to (mCountdownInterval?.count ?: 0L)
            )
        )
    }

    /**
     * Called from the segment click listener, so it reports whatever index the view model holds at
     * that moment.
     */
    private fun reportSleepLightIntensity() {
        val lightIntensityIndex = mViewModel.lightIntensityIndex
        FbAnalyzeUtils.logEvent(
            "sleepLight_intensity",
            bundleOf(
                "tab_name" to "relax breathe",
                "intensity" to when (lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "device_name" to device?.showName
            )
        )
    }

    /**
     * Reads the label set by onProgressChanged, so it reports the text shown rather than the level
     * index.
     */
    private fun reportSleepLightDuration() {
        FbAnalyzeUtils.logEvent(
            "sleepLight_duration",
            bundleOf(
                "tab_name" to "relax breathe",
                "duration" to binding.relaxLayout.durationSeekbar.currentShowText,
                "device_name" to device?.showName
            )
        )
    }

    /**
     * Called after the new rhythm id is stored, so the reported title is the newly chosen pattern.
     */
    private fun reportSleepLightRhythm() {
        FbAnalyzeUtils.logEvent(
            "sleepLight_rhythm",
            bundleOf(
                "rhythm" to mViewModel.getRhythmPattern()?.pattern_title,
                "device_name" to device?.showName
            )
        )
    }

    /**
     * Called after the new light id is stored, so the reported title is the newly chosen color.
     */
    private fun reportSleepLightColor() {
        FbAnalyzeUtils.logEvent(
            "sleepLight_color",
            bundleOf(
                "color" to mViewModel.getLightPattern()?.pattern_title,
                "device_name" to device?.showName
            )
        )
    }

    private fun reportSubscribeClick() {
        val isSubscribe = device?.isSubscriptionActive() == true
        // With an active subscription the subscription's name is reported. Otherwise the name of
        // the first sleep-light plan is used, and getOrNull yields null for any out-of-range
        // index, such as -1.
        val planName = if (isSubscribe) {
            device?.subscription?.showName
        } else {
            device?.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device?.serialNumber,
                "plan_name" to planName,
                "device_name" to device?.showName,
                "type" to "sleep light-relax breathe"
            )
        )
    }

}
