/*
 * Replays a treatment's timed steps on a coroutine, resuming from the point startTime has already
 * reached. It waits out the rest of the intro, finds the offset into the current repeat cycle,
 * skips steps already finished and runs the remainder. Each step posts its phase to
 * massagePhaseEvent, waits its duration and then calls stopCommonTreatmentUseCase, and
 * pauseTimeDuringRepeat separates the cycles.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopCommonTreatmentUseCase
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.max

internal suspend fun GlobalAICommonTreatmentViewModel.startTreatmentSteps(
    treatment: Treatment,
    startTime: Long,
    device: Device,
    supportSwitching: Boolean
) {
    // init step
    val introTime = treatment.introTime?.times(1000L) ?: 0L
    // Times are stored in seconds and converted to milliseconds, so an intro of 5000 with
    // startTime 3000 waits 2000, and with startTime 8000 waits 0.
    delay(
        max(
            0L,
            introTime - startTime
        )
    )

    // execute steps
    val total = (treatment.steps?.map { it.time?.times(1000L) ?: 0L }
        ?.reduceOrNull { acc, sum -> acc + sum }) ?: 0L
    // A zero total comes from null steps, no steps or all-zero step times, and ends the run right
    // after the intro.
    if (total == 0L) return

    // 找出当前时间
    val elapsed = max(0L, startTime - introTime)

    // 找出当前时间所执行的 step index
    val currentStepIndex = getCurrentStepIndex(elapsed, treatment.steps)

    // 当前循环内已经过的时间
    val pauseTimeDuringRepeat = treatment.pauseTimeDuringRepeat?.times(1000L) ?: 0L
    val cycle = total + pauseTimeDuringRepeat
    // Example: steps of 20s and 40s, a 10s pause, a 5s intro and startTime 30000 give elapsed
    // 25000, cycle 70000, timeLeft 25000 and firstCycle 0.
    var timeLeft = elapsed % cycle
    val firstCycle = (elapsed / cycle).toInt()

    // 处理循环次数
    val repeatCount = treatment.repeatCount ?: 1
    // No cycle runs once firstCycle reaches repeatCount, which counts as 1 when null.
    for (i in firstCycle..<repeatCount) {
        // 遍历treatment.steps
        treatment.steps?.forEachIndexed { index, step ->
            if (
                i > firstCycle || (currentStepIndex <= index &&
                (massagePhaseEvent.value?.phaseNumber ?: -1) <= index)) {
                // Within the resumed cycle the phase only moves forward. A missing phase counts as
                // -1, and indices below currentStepIndex are not posted until the next cycle.
                Log.d("startTreatment", "massagePhaseEvent 更新当前步骤$index")
                massagePhaseEvent.postValue(MassageProgramPhase(index))
            }

            val progress = step.time?.times(1000L) ?: 0L
            // In the example, step 0 leaves 5000 and is skipped, while step 1 leaves -35000 and so
            // runs for the remaining 35000 ms; every later step then sees a negative timeLeft.
            if (timeLeft > 0) {
                timeLeft -= progress
                if (timeLeft >= 0) {
                    Log.d("startTreatment", "步骤$index，忽略")
                } else {
                    Log.d("startTreatment", "步骤$index 还差${abs(timeLeft)}ms才能执行完")
                    // 执行步骤
                    executeTreatmentStep(step)
                    delay(abs(timeLeft))
                    Log.d("startTreatment", "stopCommonTreatmentUseCase")
                    stopCommonTreatmentUseCase(
                        StopCommonTreatmentUseCase.Params(
                            device,
                            treatment,
                            step
                        )
                    )
                }
            } else {
                Log.d("startTreatment", "正常执行步骤$index")
                // A step that starts from its beginning is sent to the device only here, and every
                // such step is still waited and stopped.
                if (supportSwitching && currentStepIndex == index) {
                    executeTreatmentStep(step)
                }
                delay(progress)
                Log.d("startTreatment", "stopCommonTreatmentUseCase")
                stopCommonTreatmentUseCase(
                    StopCommonTreatmentUseCase.Params(
                        device,
                        treatment,
                        step
                    )
                )
            }
        }

        // A positive timeLeft means the resume point fell inside the pause, so only the rest of
        // the pause is waited; the reset makes later cycles run whole.
        timeLeft = pauseTimeDuringRepeat - max(0L, timeLeft)
        Log.d("startTreatment", "暂停时间 ${pauseTimeDuringRepeat}, 剩余时间: ${timeLeft}")
        delay(
            max(
                0L,
                timeLeft
            ),
        )
        timeLeft = 0L
    }
}
