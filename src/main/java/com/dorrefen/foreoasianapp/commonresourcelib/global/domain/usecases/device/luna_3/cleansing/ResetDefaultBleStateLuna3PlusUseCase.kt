package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the motor and the heating of a LUNA 3 plus, as it is right after connecting.
 */
class ResetDefaultBleStateLuna3PlusUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<ResetDefaultBleStateLuna3PlusUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.resetDefaultBleState(params.device)
    }

    data class Params(
        val device: Device
    )
}
