package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

/**
 * Forgets the devices found by earlier scans, so a new scan starts from nothing.
 */
class ClearScannedDevicesUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, Unit>() {

    override fun doWork(params: Unit) {
        devicesRepository.clearScannedDevices()
    }
}
