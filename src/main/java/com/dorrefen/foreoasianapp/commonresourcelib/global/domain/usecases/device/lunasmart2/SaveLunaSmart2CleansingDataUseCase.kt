/*
 * Writes a CleansingTreatment to a LUNA smart 2 through LUNASmart2Repository. Unlike the other
 * save use cases shown, it never hands the repository a null callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the cleansing settings to a LUNA smart 2; without a callback nobody hears the outcome.
 */
class SaveLunaSmart2CleansingDataUseCase @Inject constructor(
    private val repository: LUNASmart2Repository
) : SuspendUseCase<SaveLunaSmart2CleansingDataUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // When params.callback is null, an anonymous BleWriteCallback with empty bodies is used in
        // its place. The repository therefore always gets a non-null callback.
        repository.saveCleansingData(
            params.device,
            params.cleansingTreatment,
            params.callback ?: object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}

                // A failure is swallowed as well, so without a caller callback a failed write goes
                // unnoticed at this layer.
                override fun onWriteFailure(exception: BleException?) {}
            }
        )
    }

    data class Params(
        val device: Device,
        val cleansingTreatment: CleansingTreatment,
        val callback: BleWriteCallback?
    )
}
