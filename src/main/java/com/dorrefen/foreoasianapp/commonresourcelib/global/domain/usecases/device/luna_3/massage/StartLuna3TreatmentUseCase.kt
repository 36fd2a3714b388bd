/*
 * Starts a Luna3Treatment massage program on a LUNA 3 through Luna3Repository. Unlike the LUNA 3
 * plus variant, it takes no microcurrent level. StopLuna3MassageUseCase ends the program.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs a massage program on a LUNA 3.
 */
class StartLuna3TreatmentUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<StartLuna3TreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startLuna3Treatment(params.device, params.treatment)
    }

    data class Params(
        val device: Device,
        val treatment: Luna3Treatment
    )
}
