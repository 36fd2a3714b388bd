package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs the steps of a treatment on the device from startTime (ms into the treatment) on.
 */
class StartCommonTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<StartCommonTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startCommonTreatment(params.device, params.treatment, params.startTime)
    }

    data class Params(
        val device: Device,
        val treatment: Treatment,
        val startTime: Long = 0
    )
}
