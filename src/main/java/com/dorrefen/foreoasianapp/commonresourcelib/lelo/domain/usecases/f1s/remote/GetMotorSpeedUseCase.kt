/*
 * Reads the two-byte MOTOR_SPEED characteristic once. Byte index 0 is taken for the main motor and
 * index 1 for the small one. Each raw level is turned into a percent of the top level, MAX_SPEED.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.remote

import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.f1s.MotorSpeed
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.F1SCharacteristics
import javax.inject.Inject

/**
 * Reads the speed of both motors of an F1s, as a share of the highest speed in percent. Both are 0
 * when the read fails.
 */
class GetMotorSpeedUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<GetMotorSpeedUseCase.Params, GetMotorSpeedUseCase.MotorSpeeds>() {

    override suspend fun doWork(params: Params): MotorSpeeds {
        val result = devicesRepository.getCommonDevice(params.device)
            ?.readDataFromDevice(F1SCharacteristics.MOTOR_SPEED)
        // A missing device or a result that is not Success leaves data null. What
        // fromByteToSpeedLevel returns then is its own rule, and any null level counts as 0.
        val data = (result as? BaseResult.Success)?.value
        return MotorSpeeds(
            toPercentage(MotorSpeed.fromByteToSpeedLevel(data, 0)),
            toPercentage(MotorSpeed.fromByteToSpeedLevel(data, 1))
        )
    }

    /**
     * Integer division truncates: level 15 gives 100, level 7 gives 700 / 15 = 46, and level 0
     * gives 0.
     */
    private fun toPercentage(speed: Int?): Int = (speed ?: 0) * 100 / MAX_SPEED

    data class Params(val device: Device)

    data class MotorSpeeds(val firstMotorSpeed: Int, val secondMotorSpeed: Int)

    private companion object {
        /**
         * The raw level that maps to 100 percent.
         */
        const val MAX_SPEED = 15
    }
}
