/*
 * Writes a CleansingHeatTreatment, the combined cleansing and heat settings, to a LUNA 3 plus
 * through Luna3PlusRepository. Params hold the device, the settings and an optional
 * BleWriteCallback that reports whether the write succeeded or failed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3PlusRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the cleansing and heat settings to a LUNA 3 plus.
 */
class SaveLuna3PlusCleansingDataUseCase @Inject constructor(
    private val repository: Luna3PlusRepository
) : SuspendUseCase<SaveLuna3PlusCleansingDataUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // The callback is passed on as given, null included. This call does not check the write's
        // result itself, so a caller that needs the outcome must supply a callback.
        repository.saveCleansingData(params.device, params.cleansingHeatTreatment, params.callback)
    }

    data class Params(
        val device: Device,
        val cleansingHeatTreatment: CleansingHeatTreatment,
        val callback: BleWriteCallback?
    )
}
