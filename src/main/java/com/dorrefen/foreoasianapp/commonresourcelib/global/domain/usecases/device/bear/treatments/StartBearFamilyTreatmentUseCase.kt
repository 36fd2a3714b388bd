/*
 * Passes every setting of a BEAR treatment to the repository's startTreatment in one call; no work
 * of its own is done here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear.treatments

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Runs a BEAR treatment with the user's pulsation and microcurrent settings. emsStopCMD and
 * motorStopCMD end its steps on the device; empty when the treatment has none.
 */
class StartBearFamilyTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<StartBearFamilyTreatmentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // The arguments are positional: device, pulse, level, preflight EMS levels, action item,
        // EMS stop command, then motor stop command, so this order must match startTreatment.
        repository.startTreatment(
            params.device,
            params.pulse,
            params.microcurrentIntensityLevel,
            params.preflightAdditionalEmsLevels,
            params.actionDataItem,
            params.emsStopCMD,
            params.motorStopCMD
        )
    }

    /**
     * The stop commands default to empty strings, so a caller with no stop steps can leave them
     * out; StopBearFamilyTreatmentUseCase uses the same defaults.
     */
    data class Params(
        val device: Device,
        val pulse: Boolean,
        val microcurrentIntensityLevel: Int,
        val preflightAdditionalEmsLevels: CommonTreatmentEmsData,
        val actionDataItem: CommonTreatmentActionDataItem,
        val emsStopCMD: String = "",
        val motorStopCMD: String = ""
    )
}
