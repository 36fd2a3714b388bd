/*
 * Hands out the StateFlow of massage program phases that Luna3Repository keeps for a device.
 * Callers can watch the phase change while a program runs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The phase of the massage program the device is running.
 */
class GetLuna3MassagePhaseStateFlowUseCase @Inject constructor(
    private val repository: Luna3Repository
) : SuspendUseCase<GetLuna3MassagePhaseStateFlowUseCase.Params, StateFlow<MassageProgramPhase>>() {

    /**
     * This returns the flow itself, not a snapshot of it. A collector gets the current phase at
     * once and then each later phase the repository publishes.
     */
    override suspend fun doWork(params: Params): StateFlow<MassageProgramPhase> =
        repository.getMassagePhaseStateFlow(params.device)

    data class Params(
        val device: Device
    )
}
