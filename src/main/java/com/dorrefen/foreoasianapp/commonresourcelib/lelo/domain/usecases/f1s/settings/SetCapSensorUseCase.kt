/*
 * Writes the cap sensor characteristic of an F1s as the text "01" for on or "00" for off, through
 * the common device the repository finds for the given device. With no such device nothing is
 * written and the result is false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.settings

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Switches the cap sensor of an F1s on or off. True when the write succeeded.
 */
class SetCapSensorUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<SetCapSensorUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean =
        devicesRepository.getCommonDevice(params.device)
            ?.writeDataToDevice(F1SCharacteristics.CAP_SENSOR, if (params.capSensor) "01" else "00") ?: false

    data class Params(val device: Device, val capSensor: Boolean)
}
