/*
 * Reads the LED/NIR heating state of a LUNA 3 plus from Luna3PlusRepository as a pair. The first
 * value tells whether heating is on, and the second gives its gear.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Whether the LED/NIR heating of a LUNA 3 plus is on, and its gear.
 */
class GetLuna3PlusLedNirHeatingSetUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<GetLuna3PlusLedNirHeatingSetUseCase.Params, Pair<Boolean, Int>>() {

    override suspend fun doWork(params: Params): Pair<Boolean, Int> =
        repository.getLedNirHeatingSet(params.device, params.luna4MassageBean)

    /**
     * luna4MassageBean may be null, and it is passed along with the device unchanged.
     * SaveLuna3PlusLedNirHeatingSetUseCase takes the same pair of inputs for the write.
     */
    data class Params(
        val device: Device,
        val luna4MassageBean: Luna4MassageBean?
    )
}
