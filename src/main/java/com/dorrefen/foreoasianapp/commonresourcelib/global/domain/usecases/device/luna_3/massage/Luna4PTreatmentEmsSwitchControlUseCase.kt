/*
 * Turns the microcurrent of a LUNA 4 plus massage on or off through Luna4Repository. It mirrors
 * Luna3PTreatmentEmsSwitchControlUseCase, but it calls treatmentEmsControl on the LUNA 4
 * repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Turns the microcurrent of a running LUNA 4 plus massage on or off.
 */
class Luna4PTreatmentEmsSwitchControlUseCase @Inject constructor(
    private val repository: Luna4Repository
) : SuspendUseCase<Luna4PTreatmentEmsSwitchControlUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.treatmentEmsControl(params.device, params.emsSwitch)
    }

    /**
     * When emsSwitch is true the microcurrent is switched on, and when it is false it is switched
     * off.
     */
    data class Params(
        val device: Device,
        val emsSwitch: Boolean
    )
}
