package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Runs both motors of an F1s in the patterns of a slot at one intensity, to try the slot out.
 * True when both writes succeeded.
 */
class StartOnlineModeUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StartOnlineModeUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return false
        return commonDevice.writeOnlineMode(F1SCharacteristics.MAIN_MOTOR, params.mode1, params.intensity) &&
            commonDevice.writeOnlineMode(F1SCharacteristics.SMALL_MOTOR, params.mode2, params.intensity)
    }

    data class Params(val device: Device, val mode1: Int, val mode2: Int, val intensity: Int)
}
