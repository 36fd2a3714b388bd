/*
 * Shared handler for characteristic updates that discards every update it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic

internal object DevicesMonitorCharacteristicUpdated : (DeviceCharacteristic) -> Unit {
    override fun invoke(it: DeviceCharacteristic) {}
}
