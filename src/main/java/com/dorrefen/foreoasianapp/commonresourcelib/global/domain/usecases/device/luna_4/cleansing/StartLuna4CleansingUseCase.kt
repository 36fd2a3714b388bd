/*
 * Drives the cleansing of a LUNA 4 by passing the speed level, the mode and a motor flag straight
 * to Luna4Repository.startCleansing. The same use case serves both to start and to stop.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs (speed level above 0) or stops the cleansing of mode modeType on a LUNA 4.
 */
class StartLuna4CleansingUseCase @Inject constructor(
    private val repository: Luna4Repository
) : SuspendUseCase<StartLuna4CleansingUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startCleansing(params.device, params.speedLevel, params.modeType, params.needCloseRegularMotor)
    }

    /**
     * speedLevel, modeType and needCloseRegularMotor reach the repository unchanged. Any meaning
     * beyond what the class comment states is decided there.
     */
    data class Params(
        val device: Device,
        val speedLevel: Int,
        val modeType: Int,
        val needCloseRegularMotor: Boolean
    )
}
