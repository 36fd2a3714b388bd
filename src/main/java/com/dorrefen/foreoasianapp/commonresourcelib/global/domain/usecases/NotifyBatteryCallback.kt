/*
 * Stores a battery reading on the shared use case, as batteryPercent when typeID is 0 or as
 * batteryVoltage when it is 1. It then stops the notification for that UUID and reports true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Battery
import com.dorrefen.common.model.Device

class NotifyBatteryCallback(
    private val battery: Battery, private val useCase: ReadUsageLogUseCase,
    private val device: Device, private val block: (Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(batteryValue: String?) {
        // Any other typeID stores nothing, yet still stops notifying and reports true.
        when (battery.typeID) {
            0 -> useCase.batteryPercent = batteryValue
            1 -> useCase.batteryVoltage = batteryValue
        }
        useCase.devicesRepository.stopNotifyBatteryInfo(device, battery.uuid)
        block(true)
    }
}
