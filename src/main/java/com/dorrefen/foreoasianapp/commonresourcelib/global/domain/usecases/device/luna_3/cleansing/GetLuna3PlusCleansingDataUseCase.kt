package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The cleansing settings stored on a LUNA 3 plus: a CleansingHeatTreatment for firmware version types 0 and 1, a CleansingTreatment for type 2.
 */
class GetLuna3PlusCleansingDataUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<GetLuna3PlusCleansingDataUseCase.Params, Any>() {

    override suspend fun doWork(params: Params): Any =
        repository.getCleansingTreatmentData(params.device)

    data class Params(
        val device: Device
    )
}
