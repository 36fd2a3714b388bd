/*
 * Writes the speeds of both motors in one two-byte frame, main motor first, encoded as a hex
 * string. It returns false at once when the repository has no CommonDevice for the toy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Sets the speed of both motors of an F1s at once; 0 stops a motor. True when the write
 * succeeded.
 */
class SetMotorSpeedUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<SetMotorSpeedUseCase.Params, Boolean>() {

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return false
        // Example: main 5 and small 10 give the bytes 05 and 0A, written as "050A". toByte keeps
        // only the low 8 bits, so 300 is sent as 2C.
        return commonDevice.writeDataToDevice(
            F1SCharacteristics.MOTOR_SPEED,
            byteArrayOf(params.mainMotorSpeed.toByte(), params.smallMotorSpeed.toByte()).toHex()
        )
    }

    /**
     * Each byte becomes two uppercase hex digits. For a Byte, a negative value formats as its
     * unsigned form, so -1 becomes FF.
     */
    private fun ByteArray.toHex(): String = joinToString("") { String.format("%02X", it) }

    data class Params(val device: Device, val mainMotorSpeed: Int, val smallMotorSpeed: Int)
}
