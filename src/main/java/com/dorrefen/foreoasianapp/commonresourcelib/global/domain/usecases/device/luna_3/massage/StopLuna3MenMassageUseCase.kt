/*
 * Stops a LUNA 3 men massage through Luna3Repository.stopLuna3MenMassage, as the counterpart of
 * StartLuna3MenMassageUseCase. It uses a different repository call from StopLuna3MassageUseCase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the massage of a LUNA 3 men.
 */
class StopLuna3MenMassageUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<StopLuna3MenMassageUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopLuna3MenMassage(params.device)
    }

    data class Params(
        val device: Device
    )
}
