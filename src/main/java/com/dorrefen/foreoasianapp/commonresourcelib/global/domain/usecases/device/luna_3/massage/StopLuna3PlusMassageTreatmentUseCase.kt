/*
 * Stops the massage program of a LUNA 3 plus through Luna3PlusRepository.stopLuna3PlusTreatment,
 * ending what StartLuna3PlusTreatmentUseCase started. Params carry only the device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the massage program of a LUNA 3 plus.
 */
class StopLuna3PlusMassageTreatmentUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<StopLuna3PlusMassageTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopLuna3PlusTreatment(params.device)
    }

    data class Params(
        val device: Device
    )
}
