/*
 * Stops the massage program of a LUNA 3 through Luna3Repository.stopLuna3Treatment, ending what
 * StartLuna3TreatmentUseCase started. Params carry only the device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the massage program of a LUNA 3.
 */
class StopLuna3MassageUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<StopLuna3MassageUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopLuna3Treatment(params.device)
    }

    data class Params(
        val device: Device
    )
}
