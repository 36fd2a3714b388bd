package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView

/**
 * Countdown timers that drive the glow boost and gentle/deep cleansing phases and update
 * the phase text and the circular cleansing view.
 */
class GlobalLunaFamilyCleaningFragment: BaseFragment() {

    private var gentleDeepModeTimer: CountDownTimer? = null
    private var glowBoostTimer: CountDownTimer? = null

    internal lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel

    /**
     * Cancels both countdowns so that no later tick or finish reaches requireView(), which throws
     * once the fragment has no view.
     */
    private fun stopGentleDeepModeTimer() {
        stopTimer()
        glowBoostTimer?.cancel()
        gentleDeepModeTimer?.cancel()
    }

    internal fun glowBoostCountTime() {
        val time = (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.autoOfTime ?: 0
        // Duration is in seconds. A missing state gives 0 ms, so the timer finishes almost at once
        // and fires the click in onFinish.
        glowBoostTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remaining, not minutes: 29,400 ms gives 29.
                val minutes = millisUntilFinished.toInt() / 1000
                requireView().findViewById<TextView>(R.id.cleansing_phase).text =
                    context?.getString(R.string.luna_mini4_glow_boost_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.let { circularCleansingView ->
                    circularCleansingView.setTotalTime(time)
                    circularCleansingView.setCountTime(minutes)
                }
            }

            override fun onFinish() {
                // Ending glow boost goes through the start button's click handler rather than
                // changing state here.
                requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).callOnClick()
            }
        }.apply {
            start()
        }
    }

    internal fun gentleDeepModeCountTime(isGentleMode: Boolean) {
        val time = if (isGentleMode) {
            (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.gentleCleansingTreatment?.segment1Duration ?: 0L
        } else {
            (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.deepCleansingTreatment?.segment1Duration ?: 0L
        }
        // Cancel any running timer first with stopGentleDeepModeTimer(), because this assignment
        // drops the only reference to it.
        gentleDeepModeTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished.toInt() / 1000
                requireView().findViewById<TextView>(R.id.cleansing_phase).text =
                    if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) {
                        context?.getString(R.string.cleansing_gentle_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))}
                        else {context?.getString(R.string.cleansing_deep_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))
                        }
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.let { circularCleansingView ->
                    circularCleansingView.setGentleDeepDuration(minutes)
                    circularCleansingView.setTotalTime(time.toInt())
                    circularCleansingView.setCountTime(minutes)
                }
            }

            override fun onFinish() {
                // Finishing gentle or deep mode goes through the regular-mode start button's click
                // handler.
                requireView().findViewById<ImageView>(R.id.iv_regular_start).callOnClick()
            }
        }.apply {
            start()
        }
    }

}
