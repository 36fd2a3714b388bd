/*
 * Starts a massage program on a LUNA 4 or LUNA 4 plus through Luna4Repository, reusing the
 * Luna3Treatment type for the program. StopLuna4MassageUseCase ends it, and
 * Luna4PTreatmentEmsSwitchControlUseCase toggles the microcurrent during the run.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs a massage program on a LUNA 4 or LUNA 4 plus.
 */
class StartLuna4TreatmentUseCase @Inject constructor(
    private val repository: Luna4Repository
) : SuspendUseCase<StartLuna4TreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startLuna4Treatment(params.device, params.treatment)
    }

    data class Params(
        val device: Device,
        val treatment: Luna3Treatment
    )
}
