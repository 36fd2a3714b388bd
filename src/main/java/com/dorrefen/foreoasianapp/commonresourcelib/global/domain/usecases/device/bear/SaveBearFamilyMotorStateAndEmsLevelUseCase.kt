/*
 * Writes the pulsation switch and microcurrent level of the last BEAR treatment through the
 * repository, on the caller's thread, since this is a plain UseCase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.UseCase
import javax.inject.Inject

/**
 * Keeps the last pulsation and microcurrent settings of the BEAR treatment for the next one.
 */
class SaveBearFamilyMotorStateAndEmsLevelUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : UseCase<SaveBearFamilyMotorStateAndEmsLevelUseCase.Params, Unit>() {

    override fun doWork(params: Params) {
        // Only the two settings are handed on, pulsation first and level second.
        repository.saveMotorStateAndEMSLevel(params.isPulsationEnabledLast, params.microcurrentIntensityLevelLast)
    }

    data class Params(
        val device: Device,
        val isPulsationEnabledLast: Boolean,
        val microcurrentIntensityLevelLast: Int
    )
}
