/*
 * Calls stopBatteryLevelNotifications for one device; StopBatteryLevelNotificationsUseCase makes
 * the same repository call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Ends the subscription made by GetBearFamilyBatteryLevelUseCase.
 */
class StopBearFamilyBatteryLevelNotificationsUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<StopBearFamilyBatteryLevelNotificationsUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // Only the device is passed, not the callback given when the subscription started.
        repository.stopBatteryLevelNotifications(params.device)
    }

    data class Params(
        val device: Device
    )
}
