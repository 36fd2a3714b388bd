/*
 * Sends an online mode frame with pattern 0 and speed 0 to the main motor and then to the small
 * motor of an F1s. The two writes are joined with &&, so a failed main motor write means the small
 * motor frame is never sent and the result is false; no device also gives false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Stops both motors of an F1s that run in online mode. True when both writes succeeded.
 */
class StopOnlineModeUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StopOnlineModeUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return false
        return commonDevice.writeOnlineMode(F1SCharacteristics.MAIN_MOTOR, 0, 0) &&
            commonDevice.writeOnlineMode(F1SCharacteristics.SMALL_MOTOR, 0, 0)
    }

    data class Params(val device: Device)
}
