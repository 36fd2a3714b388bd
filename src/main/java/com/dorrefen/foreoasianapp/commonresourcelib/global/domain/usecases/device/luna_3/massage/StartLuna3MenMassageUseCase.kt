/*
 * Starts the massage of a LUNA 3 men through Luna3Repository, using a CleansingTreatment as the
 * segments to run. StopLuna3MenMassageUseCase ends it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs the massage of a LUNA 3 men with the given segments.
 */
class StartLuna3MenMassageUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<StartLuna3MenMassageUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startLuna3MenMassage(params.device, params.cleansingTreatment)
    }

    /**
     * The segments come as a CleansingTreatment, the same type GetLuna3CleansingDataUseCase
     * returns.
     */
    data class Params(
        val device: Device,
        val cleansingTreatment: CleansingTreatment
    )
}
