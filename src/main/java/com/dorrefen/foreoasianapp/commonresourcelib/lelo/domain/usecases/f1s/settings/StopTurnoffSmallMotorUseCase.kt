package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Turns the small motor of an F1s off, leaving the other motor running. True when the write
 * succeeded.
 */
class StopTurnoffSmallMotorUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StopTurnoffSmallMotorUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean =
        devicesRepository.getCommonDevice(params.device)
            ?.writeOnlineMode(F1SCharacteristics.SMALL_MOTOR, 0, 0) ?: false

    data class Params(val device: Device)
}
