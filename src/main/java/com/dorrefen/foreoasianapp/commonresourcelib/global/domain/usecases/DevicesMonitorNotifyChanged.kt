/*
 * Shared handler for notify changes that discards every characteristic passed in.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic

internal object DevicesMonitorNotifyChanged : (DeviceCharacteristic) -> Unit {
    override fun invoke(it: DeviceCharacteristic) {}
}
