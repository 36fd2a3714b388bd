package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The last scanned device the backend knows, or null while none has been found.
 */
class ObserveScannedDevicesUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, StateFlow<Device?>>() {

    override fun doWork(params: Unit): StateFlow<Device?> = devicesRepository.scannedDevices
}
