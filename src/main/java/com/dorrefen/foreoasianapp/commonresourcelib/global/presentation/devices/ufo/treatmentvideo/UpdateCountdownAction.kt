/*
 * Handles each countdown tick. Zero hides the cached countdown view. Any other value is turned
 * into elapsed time and compared against each step start time, and a match starts that step's
 * audio.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CountdownTextView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensionsBase

/**
 * update CountdownAction.
 */
@Suppress("MagicNumber")
internal class UpdateCountdownAction(
    private val fragment: GlobalVideoTreatmentFragment,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) {
            val base = fragment as AndroidExtensionsBase
            base.findViewByIdCached(base, R.id.tvCountdown, CountdownTextView::class.java)
                ?.setVisible(false)
        } else {
            // The tick counts down, so elapsed time is the total minus the remaining time. For
            // example, a total of 300 and a tick of 240 give 60, and a step at index 1 starting at
            // 60 plays audio for step 2.
            val countDownTime = fragment.mViewModelGlobal.treamentTotalTime - it
            val startTimeOfStepCount = fragment.mViewModelGlobal.startTimeOfSteps.size
            for (index in 0 until startTimeOfStepCount) {
                val startTimeOfStep = fragment.mViewModelGlobal.startTimeOfSteps[index]
                // Null entries are skipped, so steps without a start time never trigger audio.
                if (startTimeOfStep != null) {
                    if (countDownTime == startTimeOfStep) {
                        fragment.startAudioByStep(index + 1)
                    }
                }
            }
        }
    }
}
