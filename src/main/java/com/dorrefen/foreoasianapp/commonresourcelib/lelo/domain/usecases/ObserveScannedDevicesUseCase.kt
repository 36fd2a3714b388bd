package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The toys found by the scan, one at a time; null while none is found.
 */
class ObserveScannedDevicesUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<Unit, Flow<Device?>>() {

    override suspend fun doWork(params: Unit): Flow<Device?> = devicesRepository.scannedDevices
}
