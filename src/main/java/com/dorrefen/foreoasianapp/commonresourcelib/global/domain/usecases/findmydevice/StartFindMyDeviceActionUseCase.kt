/*
 * Makes a device signal where it is by calling DevicesRepository.startFindMyDevice. The signal
 * lasts until StopFindMyDeviceActionUseCase is run for the same device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Makes the device signal where it is (sound and light) until stopped.
 */
class StartFindMyDeviceActionUseCase @Inject constructor(
    private val repository: DevicesRepository
) : SuspendUseCase<StartFindMyDeviceActionUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        repository.startFindMyDevice(params.device)
    }

    data class Params(
        val device: Device
    )
}
