package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import javax.inject.Inject

/**
 * The pulsation switch and the microcurrent level of the last BEAR treatment; until one has been
 * saved, pulsation is on and the level is the lowest.
 */
class GetBearFamilyMotorStateAndEMSLevelUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : UseCase<GetBearFamilyMotorStateAndEMSLevelUseCase.Params, Pair<Boolean, Int>>() {

    companion object {
        private const val DEFAULT_EMS_LEVEL = 1
        private const val DEFAULT_MOTOR_STATE = true
    }

    override fun doWork(params: Params): Pair<Boolean, Int> =
        repository.getMotorStateAndEMSLevel(DEFAULT_EMS_LEVEL, DEFAULT_MOTOR_STATE)

    data class Params(val device: Device)
}
