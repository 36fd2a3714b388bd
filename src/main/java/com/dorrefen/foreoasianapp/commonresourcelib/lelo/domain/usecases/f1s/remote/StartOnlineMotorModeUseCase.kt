package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote

import com.dorrefen.bluetooth.f1s.Motor
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Runs one motor of an F1s V2 in a pattern (mode) at a speed, leaving the other motor as it is.
 * True when the write succeeded.
 */
class StartOnlineMotorModeUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<StartOnlineMotorModeUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return false
        val motor = if (params.motorType == Motor.MotorMain) F1SCharacteristics.MAIN_MOTOR else F1SCharacteristics.SMALL_MOTOR
        return commonDevice.writeDataToDevice(
            F1SCharacteristics.ONLINE_MODE,
            String.format("%02X%02X%02X", motor, params.motorMode and 0xFF, params.motorSpeed and 0xFF)
        )
    }

    data class Params(val device: Device, val motorType: Motor, val motorMode: Int, val motorSpeed: Int)
}
