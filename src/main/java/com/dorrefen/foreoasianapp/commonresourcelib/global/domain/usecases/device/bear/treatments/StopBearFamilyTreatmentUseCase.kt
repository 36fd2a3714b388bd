package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Ends the BEAR treatment started by StartBearFamilyTreatmentUseCase; emsStopCMD and motorStopCMD
 * are the treatment's stop commands, empty when it has none.
 */
class StopBearFamilyTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<StopBearFamilyTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopTreatment(params.device, params.emsStopCMD, params.motorStopCMD)
    }

    data class Params(
        val device: Device,
        val emsStopCMD: String = "",
        val motorStopCMD: String = ""
    )
}
