/*
 * Reads the device and the treatment from the navigation arguments and shows the toolbar title,
 * the colored arc and the remaining time before anything runs. If there is a treatment, it asks
 * the view model for the firmware revision. A single button moves viewModel.runState between run,
 * pause and resume, and its label follows that state. totalSeconds, remainingSeconds and
 * countDownTimer form a local countdown that runs alongside the device, updating the time text and
 * the arc each second. When the countdown ends, the state becomes complete, the arc refills and
 * the completion animation plays.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.progress.ColorsArcProgressBar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import java.util.Locale

/**
 * Runs a light treatment on an FAQ 200 device: its steps are set up on the device, and the user
 * starts, pauses and resumes it while the remaining time counts down. The treatment last started
 * is kept per device, so that it can be offered again.
 */
class FAQ202MessageFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; any use before that throws, since it is lateinit.
     */
    lateinit var viewModel: FAQ202MessageViewModel

    private val args: FAQ202MessageFragmentArgs by navArgs()

    /**
     * At most one timer runs at a time: startCountDown cancels the previous one, and pause, back
     * and onDestroyView cancel it too.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Zero when there is no treatment; updateRemainingTime then leaves the arc alone, and the time
     * shows 00:00.
     */
    private var totalSeconds = 0
    /**
     * Survives a pause, so resuming continues from the last tick rather than from totalSeconds.
     */
    private var remainingSeconds = 0

    override fun initLayoutResId() = R.layout.faq202_message_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = viewModel()
        viewModel.initDevice(args.device)
        viewModel.requestSingleLocation()

        val treatment = args.treatment
        totalSeconds = treatment?.time ?: 0
        remainingSeconds = totalSeconds
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).apply {
            // The title is the text looked up for titleKey if that text is non-empty, otherwise
            // the treatment's own title, otherwise the text for functionNameKey (an empty key when
            // that is null).
            titleText.text = treatment?.titleKey?.let { getUiStringText(it) }?.takeIf { it.isNotEmpty() }
                ?: treatment?.title ?: getUiStringText(args.functionNameKey ?: "")
            setClickListenersLeft { onBackPressed() }
        }
        requireView().findViewById<TextView>(R.id.currentTitle).text = getString(R.string.treatment_time_remain)
        requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar).apply {
            setBackgroundPropData(
                Pair(totalSeconds.toDouble(), treatment?.color.orEmpty().mapNotNull { it?.let { color -> parseColor(color) } })
            )
            setProgress(0f)
        }
        // Shows the full time before the start, e.g. 300 seconds gives "05:00".
        updateRemainingTime()

        // The steps are set up for the firmware the device runs.
        treatment?.let { viewModel.readSoftVersion(TreatmentStepsCallback(it, this)) }

        requireView().findViewById<TextView>(R.id.button_statu_treatment).setSafeOnClickListener {
            // Running or running in the background pauses; paused resumes; idle, stopped, complete
            // or a null state starts.
            when (viewModel.runState.value) {
                FAQMessageStatus.STATE_RUN, FAQMessageStatus.STATE_CONTINUE_BACKGROUND -> pauseTreatment()
                FAQMessageStatus.STATE_PAUSE -> resumeTreatment()
                else -> startTreatment()
            }
        }
        viewModel.runState.observe(viewLifecycleOwner) { updateButton(it) }
        // Sets the label at once, without waiting for the observer's first call.
        updateButton(viewModel.runState.value)
    }

    /**
     * Returns null instead of throwing on a malformed color string.
     */
    private fun parseColor(color: String): Int? = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun startTreatment() {
        // After a completion, remainingSeconds is 0, so pressing start again runs the full time.
        if (remainingSeconds <= 0) remainingSeconds = totalSeconds
        // The key is the MAC plus FAQ_202_LAST_TREATMENT_NAME; an empty string is stored when the
        // treatment has no titleKey.
        CommonPreferencesUtil.saveValue(args.device.mac + FAQ_202_LAST_TREATMENT_NAME, args.treatment?.titleKey ?: "")
        viewModel.startTreatment(remainingSeconds)
        viewModel.runState.value = FAQMessageStatus.STATE_RUN
        startCountDown()
    }

    private fun pauseTreatment() {
        viewModel.pauseTreatment()
        countDownTimer?.cancel()
        viewModel.runState.value = FAQMessageStatus.STATE_PAUSE
    }

    private fun resumeTreatment() {
        viewModel.resumeTreatment()
        viewModel.runState.value = FAQMessageStatus.STATE_RUN
        startCountDown()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // Runs for the remaining seconds and ticks once per second.
        countDownTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 4200 ms left gives (4200 + 999) / 1000 = 5, and the display does
                // not reach 0 before onFinish.
                remainingSeconds = ((millisUntilFinished + 999) / 1000).toInt()
                updateRemainingTime()
            }

            override fun onFinish() {
                // Set explicitly because no tick is guaranteed to report zero.
                remainingSeconds = 0
                updateRemainingTime()
                completeTreatment()
            }
        }.start()
    }

    private fun updateRemainingTime() {
        // The timer can still fire after the view is destroyed; then nothing is updated.
        val view = view ?: return
        view.findViewById<TextView>(R.id.currentTime).text =
            String.format(Locale.getDefault(), "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
        // This guard avoids dividing by zero; e.g. with 300 total and 120 remaining, the progress
        // is 180 * 100 / 300 = 60.
        if (totalSeconds > 0) {
            view.findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)
                .setProgress((totalSeconds - remainingSeconds) * 100f / totalSeconds)
        }
    }

    /**
     * The arc fills up, then the completion animation plays.
     */
    private fun completeTreatment() {
        // Set before the view check, so completion is recorded even when the view is gone.
        viewModel.runState.value = FAQMessageStatus.STATE_COMPLETE
        val view = view ?: return
        view.findViewById<LottieAnimationView>(R.id.completed_lottie_animation).setVisible(true)
        // Drives the arc from 0 back up to 100 over COMPLETE_FILL_MILLIS, even though the last
        // countdown update already set it to 100.
        ValueAnimator.ofFloat(0f, 100f).apply {
            duration = COMPLETE_FILL_MILLIS
            addUpdateListener {
                // Looks up the fragment's view on every frame; once the view is gone, the updates
                // stop quietly.
                this@FAQ202MessageFragment.view?.findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)
                    ?.setProgress(it.animatedValue as Float)
            }
            addListener(CompleteAnimatorListener(this@FAQ202MessageFragment))
            start()
        }
    }

    private fun updateButton(status: FAQMessageStatus?) {
        requireView().findViewById<TextView>(R.id.button_statu_treatment).text = getString(
            when (status) {
                FAQMessageStatus.STATE_RUN, FAQMessageStatus.STATE_CONTINUE_BACKGROUND -> R.string.pause
                else -> R.string.start
            }
        )
    }

    /**
     * A running or paused treatment is stopped on the device before the screen is left.
     */
    override fun onBackPressed() {
        // An idle, complete, stopped or null state just leaves the screen.
        when (viewModel.runState.value) {
            FAQMessageStatus.STATE_RUN, FAQMessageStatus.STATE_PAUSE, FAQMessageStatus.STATE_CONTINUE_BACKGROUND -> {
                countDownTimer?.cancel()
                // The device is told to stop before the state turns to STATE_STOP.
                viewModel.stopAndClearTreatment()
                viewModel.runState.value = FAQMessageStatus.STATE_STOP
            }
            else -> Unit
        }
        popBackStack()
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise update a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        viewModel.unregisterMonitor()
        super.onDestroyView()
    }

    companion object {
        /**
         * Follows the device's MAC address in the preference key of the title key of the treatment
         * last started on it.
         */
        const val FAQ_202_LAST_TREATMENT_NAME = "faq_202_last_treatment_name"

        /**
         * Length in milliseconds of the arc's completion fill.
         */
        private const val COMPLETE_FILL_MILLIS = 600L
    }
}
