/*
 * Calling the use case reloads the user's devices through the repository; disconnectAllDevice is a
 * separate plain call on the same repository and does not go through invoke.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Reloads the user's devices after one was registered or removed.
 */
class RefreshDevicesUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun doWork(params: Unit) {
        devicesRepository.refreshDevices()
    }

    /**
     * It does not suspend, so it can be called outside a coroutine.
     */
    fun disconnectAllDevice() {
        devicesRepository.disconnectAllDevice()
    }
}
