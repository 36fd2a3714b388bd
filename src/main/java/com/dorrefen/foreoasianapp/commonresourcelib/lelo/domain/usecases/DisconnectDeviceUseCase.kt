/*
 * Disconnects a single device by passing the device from its params straight to the repository,
 * adding no checks or logic of its own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject

class DisconnectDeviceUseCase @Inject constructor(private val devicesRepository: DevicesRepository) :
    SuspendUseCase<DisconnectDeviceUseCase.Params, Unit>() {
    override suspend fun doWork(params: Params) {
        // The result is the repository's Unit, and any exception thrown there propagates out of
        // doWork.
        return devicesRepository.disconnectDevice(params.device)
    }

    data class Params(val device: Device)
}
