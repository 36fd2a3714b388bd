/*
 * Ends the notifications started by GetTempAndPressureUseCase on the TEMPERATURE_AND_PRESSURE
 * characteristic.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Ends the temperature and pressure notifications of the F1s.
 */
class StopTempAndPressureUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StopTempAndPressureUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // Does nothing when the repository holds no CommonDevice for the toy, for example once it
        // is disconnected.
        devicesRepository.getCommonDevice(params.device)?.stopNotify(F1SCharacteristics.TEMPERATURE_AND_PRESSURE)
    }

    data class Params(val device: Device)
}
