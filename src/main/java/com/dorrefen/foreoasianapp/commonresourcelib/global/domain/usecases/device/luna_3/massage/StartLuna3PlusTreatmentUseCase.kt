/*
 * Starts a Luna3Treatment massage program on a LUNA 3 plus through Luna3PlusRepository, together
 * with the microcurrent level to run it at. StopLuna3PlusMassageTreatmentUseCase ends it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs a massage program on a LUNA 3 plus with the given microcurrent level.
 */
class StartLuna3PlusTreatmentUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<StartLuna3PlusTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startLuna3PlusTreatment(params.device, params.treatment, params.emsLevel)
    }

    /**
     * emsLevel is passed as given, with no range check here. During the run,
     * Luna3PTreatmentEmsSwitchControlUseCase can switch the microcurrent on or off.
     */
    data class Params(
        val device: Device,
        val treatment: Luna3Treatment,
        val emsLevel: Int
    )
}
