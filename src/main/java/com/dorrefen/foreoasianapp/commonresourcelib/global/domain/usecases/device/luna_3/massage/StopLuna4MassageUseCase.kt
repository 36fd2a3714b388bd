/*
 * Stops the massage program of a LUNA 4 or LUNA 4 plus through Luna4Repository.stopLuna4Treatment,
 * ending what StartLuna4TreatmentUseCase started.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the massage program of a LUNA 4 or LUNA 4 plus.
 */
class StopLuna4MassageUseCase @Inject constructor(
    private val repository: Luna4Repository
) : SuspendUseCase<StopLuna4MassageUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopLuna4Treatment(params.device)
    }

    data class Params(
        val device: Device
    )
}
