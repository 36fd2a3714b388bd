/*
 * Extension functions on GlobalAICommonTreatmentFragment that run three Interval timers: a
 * pre-treatment countdown, a per-step timer and an overall treatment countdown. Each returns early
 * unless the view model's runState is the phase it belongs to. The pre-treatment timer's finish
 * calls animateMoveUpToRunState, and the treatment timer's finish posts STATE_COMPLETE. The timers
 * are kept in fragment fields so later calls can close, reset or resume them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.GlobalAiCommonTreatmentFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

fun GlobalAICommonTreatmentFragment.startPreTreatmentTimer() {
    if(mViewModelGlobal.runState.getValue() != AITreatmentStatus.STATE_PREPARE) return
    countdownTimerBeforeTreatment =
        Interval(1, 1, TimeUnit.SECONDS,
            mViewModelGlobal.getPreTreatmentCountDownTime(), 0
        )
            .subscribe {
                // One is subtracted from the tick's count before it is stored, so a count of 5 is
                // reported as 4.
                mViewModelGlobal.updatePreTreatmentSecondsUntilFinished((count - 1))
            }.finish {
                animateMoveUpToRunState()
            }
            .start()
}

fun GlobalAICommonTreatmentFragment.startStepTimer(stepIndex: Int, durationSecond: Long?) {
    // A null duration starts nothing and leaves any existing step timer running.
    if(durationSecond == null) return
    if(mViewModelGlobal.runState.getValue() != AITreatmentStatus.STATE_RUN) return
    // The previous step's timer is closed first so it stops updating its step once replaced.
    stepDurationTimer?.close()
    stepDurationTimer =
        Interval(0, 1, TimeUnit.SECONDS,
            durationSecond, 0
        )
            .subscribe {
                // Ticks that arrive after runState leaves STATE_RUN do not touch the step adapter.
                if (mViewModelGlobal.runState.getValue() == AITreatmentStatus.STATE_RUN) {
                    (binding as GlobalAiCommonTreatmentFragmentBinding)
                        .stepView
                        .treatmentStepAdapter
                        ?.updateStepTime(position = stepIndex, time = count)
                }
            }.start()
}

fun GlobalAICommonTreatmentFragment.startTreatmentCountDownTimer(startTimeSecond: Long) {
    if(mViewModelGlobal.runState.getValue() != AITreatmentStatus.STATE_RUN) return
    val totalTime = getTreatmentTotalTime()
    // Remaining seconds, for example a 600 s total started at 120 s gives 480.
    val countDownDuration = totalTime - startTimeSecond
    // Only the first call builds the timer; later calls reset its count and resume it.
    if (treatmentDurationTimer == null) {
        treatmentDurationTimer =
            Interval(0, 1, TimeUnit.SECONDS,
                countDownDuration,0
            )
                .subscribe {
                    val secondsLeft = count
                    mViewModelGlobal.updateMinutesAndSecondsLeft(remainingMilliseconds = secondsLeft)
                    mViewModelGlobal.viewModelScope.launch {
                        // Elapsed milliseconds for the subtitle position, for example 600 total
                        // and 480 left gives 120000.
                        binding.stepInfoViewGroup.updateSrtFile(startTime = (totalTime - secondsLeft) * 1000)
                    }
                }.finish {
                    mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_COMPLETE)
                }.start()
    } else {
        treatmentDurationTimer?.count = countDownDuration
        treatmentDurationTimer?.resume()
    }
}
