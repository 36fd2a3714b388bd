/*
 * Reads the cleansing settings of a LUNA smart 2 from LUNASmart2Repository and returns the
 * CleansingTreatment as it comes. Params carry only the device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The cleansing settings stored on a LUNA smart 2.
 */
class GetLunaSmart2CleansingDataUseCase @Inject constructor(
    private val repository: LUNASmart2Repository
) : SuspendUseCase<GetLunaSmart2CleansingDataUseCase.Params, CleansingTreatment>() {

    /**
     * Nothing is cached or changed, so each run reads again. Any failure leaves doWork as an
     * exception.
     */
    override suspend fun doWork(params: Params): CleansingTreatment =
        repository.getCleansingTreatmentData(params.device)

    data class Params(
        val device: Device
    )
}
