/*
 * Hands the device and a fastble notify callback to the repository; readings arrive later through
 * the callback, so doWork returns nothing, and StopBearFamilyBatteryLevelNotificationsUseCase ends
 * the subscription.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.bear

import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Subscribes to the battery level of a BEAR device; each notified value goes to the callback.
 */
class GetBearFamilyBatteryLevelUseCase @Inject constructor(
    private val repository: CommonDeviceRepository
) : SuspendUseCase<GetBearFamilyBatteryLevelUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // This is the same repository call that GetBatteryLevelUseCase makes; the callback can
        // still receive values after doWork has returned.
        repository.batteryLevelNotifications(params.device, params.callback)
    }

    data class Params(
        val device: Device,
        val callback: BleNotifyCallback
    )
}
