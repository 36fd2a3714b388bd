package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs the glow boost cleansing of a LUNA mini 4: the motor alternates highTime and lowTime in the
 * pattern selfMode at intensity, manualMode being the interval between the two speeds. switchOn
 * false sends the stop, which is the same command with zero speed.
 */
class StartLunaMini4CleansingUseCase @Inject constructor(
    private val repository: Luna4Repository
) : SuspendUseCase<StartLunaMini4CleansingUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startOrStopDeviceMotorWithPattern(
            params.device,
            params.highTime,
            params.lowTime,
            if (params.switchOn) params.intensity else 0,
            params.manualMode,
            params.selfMode
        )
    }

    data class Params(
        val device: Device,
        val highTime: Int,
        val lowTime: Int,
        val intensity: Int,
        val manualMode: Int,
        val selfMode: String,
        val switchOn: Boolean
    )
}
