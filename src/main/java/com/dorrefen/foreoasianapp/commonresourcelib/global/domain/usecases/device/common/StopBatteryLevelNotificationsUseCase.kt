/*
 * Stops the battery-level notifications of a device through the repository;
 * StopBearFamilyBatteryLevelNotificationsUseCase makes the same call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Ends the subscription made by GetBatteryLevelUseCase.
 */
class StopBatteryLevelNotificationsUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<StopBatteryLevelNotificationsUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // No callback is passed here; the device alone is given to the repository.
        repository.stopBatteryLevelNotifications(params.device)
    }

    data class Params(
        val device: Device
    )
}
