/*
 * Reads the cleansing settings of a LUNA 3 from Luna3Repository and returns the CleansingTreatment
 * as the repository gives it. Params carry only the device to read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The cleansing settings stored on a LUNA 3.
 */
class GetLuna3CleansingDataUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<GetLuna3CleansingDataUseCase.Params, CleansingTreatment>() {

    /**
     * Nothing is cached or changed here, so each run asks the repository again.
     */
    override suspend fun doWork(params: Params): CleansingTreatment =
        repository.getCleansingTreatmentData(params.device)

    data class Params(
        val device: Device
    )
}
