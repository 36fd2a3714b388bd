/*
 * Sets the heat of a LUNA 3 plus by passing the device and an integer temperature straight to
 * Luna3PlusRepository. It returns nothing once the call is made.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Sets the heat of a LUNA 3 plus.
 */
class ChangeLuna3PlusTemperatureUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<ChangeLuna3PlusTemperatureUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.changeTemperature(params.device, params.temperature)
    }

    /**
     * temperature is sent exactly as given, with no range check at this layer.
     */
    data class Params(
        val device: Device,
        val temperature: Int
    )
}
