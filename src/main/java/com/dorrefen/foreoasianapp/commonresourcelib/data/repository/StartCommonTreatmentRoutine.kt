/*
 * Plays a treatment's steps on the device with timing and can resume partway through, using
 * startTime as the milliseconds already elapsed. It waits out the rest of the intro, works out
 * which round startTime falls in and how far into it, then runs each remaining round step by step
 * through the repository. After every step it writes the treatment's EMS and motor stop commands,
 * and after each round it waits the pause between repeats.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Bear2CommandConstants
import kotlinx.coroutines.delay

/**
 * Runs the steps of [treatment] for the remaining rounds, skipping the time already
 * elapsed according to [startTime] (ms).
 */
internal suspend fun startCommonTreatmentRoutine(
  repository: DefaultCommonDeviceRepository,
  device: Device,
  treatment: Treatment,
  startTime: Long
) {
  val ble = repository.getConnectedDevice(device)
  val steps = treatment.steps?.sortedBy { it.time }
  val introMs = (treatment.introTime ?: 0) * 1000L

  val currentTime = startTime
  android.util.Log.d(
    "startTreatmentCMD",
    "introTime该步骤执行:${
      if (currentTime >= introMs) 0
      else introMs - currentTime
    }"
  )
  // For example, introTime 5 and startTime 2000 give a 3000 ms wait; any startTime past the intro
  // waits 0.
  delay(
    if (currentTime >= introMs) 0L
    else introMs - currentTime
  )

  // A missing repeatCount gives 0 rounds, so nothing runs after the intro; the same holds when
  // startRound already reaches repeatCount.
  val repeatCount = treatment.repeatCount ?: 0
  // Length of one round in ms, with the pause between repeats. It is null when there are no steps.
  val allStepTime = treatment.steps?.sumOf { (it.time ?: 0) * 1000 }
    ?.plus((treatment.pauseTimeDuringRepeat ?: 0) * 1000)
  val passedTime =
    if (currentTime < introMs) {
      0L
    } else {
      currentTime - introMs
    }
  // For example, steps of 10 s and 20 s with a 5 s pause give 35000 ms per round. With startTime
  // 80000 and a 5000 ms intro, 75000 ms have passed, so playback starts at round 2 with 5000 ms of
  // it already done.
  val startRound =
    if (allStepTime != null && allStepTime != 0) {
      (passedTime / allStepTime).toInt()
    } else {
      0
    }

  var currentTimeInTreatmentTime = passedTime
  if (allStepTime != null) {
    currentTimeInTreatmentTime -= (allStepTime * startRound).toLong()
  }

  var round = startRound
  while (round < repeatCount) {
    // Every step is still sent, even one whose time has fully passed; only its wait shrinks. In
    // the example, the 10 s step has 5000 ms left, so it waits 5000 ms.
    steps?.forEach { step ->
      repository.executeTreatmentStep(device, treatment, step)
      val base = (step.time ?: 0) * 1000L
      if (currentTimeInTreatmentTime > 0) {
        currentTimeInTreatmentTime -= base
        if (currentTimeInTreatmentTime > 0)
          android.util.Log.d("startTreatmentCMD", "当前步骤已经走过了，忽略")
        else {
          android.util.Log.d(
            "startTreatmentCMD",
            "当前步骤还差${(Math.abs(currentTimeInTreatmentTime))}才能执行完"
          )
          delay(Math.abs(currentTimeInTreatmentTime))
        }
      } else {
        android.util.Log.d("startTreatmentCMD", "正常执行")
        delay(base)
      }

      treatment.ems?.uuid?.stop?.let {
        ble.writeDataToDevice(Bear2CommandConstants.REMOTE_CONTROL_UUID, it)
      }
      treatment.motor?.uuid?.stop?.let {
        ble.writeDataToDevice(Bear2CommandConstants.REMOTE_CONTROL_UUID, it)
      }
    }

    // Any leftover is clamped to 0 before the pause is subtracted, so the pause is normally waited
    // in full. Resetting to 0 afterwards makes later rounds run at full length.
    currentTimeInTreatmentTime = currentTimeInTreatmentTime.coerceAtLeast(0L)
    currentTimeInTreatmentTime -= (treatment.pauseTimeDuringRepeat ?: 0) * 1000L
    if (currentTimeInTreatmentTime > 0) {
      android.util.Log.d(
        "startTreatmentCMD",
        "startRound:$startRound" +
            " 按道理不可能进这里，如果进了就算有bug"
      )
      delay(0)
    } else {
      android.util.Log.d(
        "startTreatmentCMD", " startRound:$startRound" +
            " 当前步骤还差 pauseTimeDuringRepeat：$currentTimeInTreatmentTime"
      )
      delay(
        (
          Math.abs(
            currentTimeInTreatmentTime
          )
          )
      )
    }
    currentTimeInTreatmentTime = 0
    round++
  }
}
