/*
 * Reads the cleansing settings of a LUNA fofo by handing the device to LUNAfofoRepository and
 * returning the CleansingTreatment it gives back, unchanged. It is a SuspendUseCase whose Params
 * hold only the device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The cleansing settings stored on a LUNA fofo.
 */
class GetLunaFofoCleansingDataUseCase @Inject constructor(
    private val repository: LUNAfofoRepository
) : SuspendUseCase<GetLunaFofoCleansingDataUseCase.Params, CleansingTreatment>() {

    /**
     * This suspends until the repository answers, and each run asks the repository again. Nothing
     * is caught, so a failed read leaves doWork as an exception.
     */
    override suspend fun doWork(params: Params): CleansingTreatment =
        repository.getCleansingTreatmentData(params.device)

    data class Params(
        val device: Device
    )
}
