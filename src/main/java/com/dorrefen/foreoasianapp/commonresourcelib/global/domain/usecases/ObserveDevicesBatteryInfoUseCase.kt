package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Changes each time the battery of one of the user's devices is read from a scan; -1 until the
 * first reading.
 */
class ObserveDevicesBatteryInfoUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, StateFlow<Int>>() {

    override fun doWork(params: Unit): StateFlow<Int> = devicesRepository.refreshDeviceChargingStatus
}
