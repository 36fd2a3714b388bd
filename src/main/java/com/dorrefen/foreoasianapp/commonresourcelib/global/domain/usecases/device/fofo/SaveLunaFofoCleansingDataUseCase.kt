/*
 * Writes a CleansingTreatment to a LUNA fofo through LUNAfofoRepository. It is a SuspendUseCase
 * whose Params bundle the device, the settings and an optional BleWriteCallback that hears how the
 * write went.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo

import com.clj.fastble.callback.BleWriteCallback
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the cleansing settings to a LUNA fofo.
 */
class SaveLunaFofoCleansingDataUseCase @Inject constructor(
    private val repository: LUNAfofoRepository
) : SuspendUseCase<SaveLunaFofoCleansingDataUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // The callback reaches the repository as given, null included. This method does not check
        // the write's result itself.
        repository.saveCleansingData(params.device, params.cleansingTreatment, params.callback)
    }

    data class Params(
        val device: Device,
        val cleansingTreatment: CleansingTreatment,
        val callback: BleWriteCallback?
    )
}
