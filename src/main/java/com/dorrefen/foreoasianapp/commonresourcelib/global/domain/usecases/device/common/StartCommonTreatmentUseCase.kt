package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs the steps of a treatment on the device from startTime (ms into the treatment) on. A treatment
 * with advanced or regular data has only the step current at startTime run here, from that data, as
 * ExecuteTreatmentStepUseCase runs each later step on its change of step.
 */
class StartCommonTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository,
    private val executeTreatmentStepUseCase: ExecuteTreatmentStepUseCase
) : SuspendUseCase<StartCommonTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        val treatment = params.treatment
        if (treatment.advancedList.isNullOrEmpty() && treatment.regularList.isNullOrEmpty()) {
            repository.startCommonTreatment(params.device, treatment, params.startTime)
            return
        }
        var stepsEnd = 0L
        treatment.steps?.firstOrNull { step ->
            stepsEnd += (step.time ?: 0) * 1000L
            params.startTime < stepsEnd
        }?.let { executeTreatmentStepUseCase(ExecuteTreatmentStepUseCase.Params(params.device, treatment, it)) }
    }

    data class Params(
        val device: Device,
        val treatment: Treatment,
        val startTime: Long = 0
    )
}
