/*
 * Ends the find-my-device signal by calling DevicesRepository.stopFindMyDevice for the given
 * device, the counterpart of StartFindMyDeviceActionUseCase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Stops the signal started by StartFindMyDeviceActionUseCase.
 */
class StopFindMyDeviceActionUseCase @Inject constructor(
    private val repository: DevicesRepository
) : SuspendUseCase<StopFindMyDeviceActionUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.stopFindMyDevice(params.device)
    }

    data class Params(
        val device: Device
    )
}
