/*
 * Writes the LED/NIR heating gear of a LUNA 3 plus through Luna3PlusRepository. It is the write
 * side of GetLuna3PlusLedNirHeatingSetUseCase, which reads the same setting back.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the LED/NIR heating gear to a LUNA 3 plus.
 */
class SaveLuna3PlusLedNirHeatingSetUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<SaveLuna3PlusLedNirHeatingSetUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.saveLedNirHeatingSet(params.device, params.gear, params.luna4MassageBean)
    }

    /**
     * Both gear and luna4MassageBean are nullable, and they reach the repository unchanged. No
     * defaulting happens here.
     */
    data class Params(
        val device: Device,
        val gear: Int?,
        val luna4MassageBean: Luna4MassageBean?
    )
}
