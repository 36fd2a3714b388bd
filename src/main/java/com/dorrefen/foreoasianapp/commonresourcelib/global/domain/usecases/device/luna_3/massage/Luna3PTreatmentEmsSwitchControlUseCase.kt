/*
 * Turns the microcurrent of a running LUNA 3 plus massage on or off by passing one Boolean to
 * Luna3PlusRepository.treatmentEmsSwitchControl.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Turns the microcurrent of a running LUNA 3 plus massage on or off.
 */
class Luna3PTreatmentEmsSwitchControlUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<Luna3PTreatmentEmsSwitchControlUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.treatmentEmsSwitchControl(params.device, params.emsSwitch)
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
