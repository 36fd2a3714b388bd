/*
 * Discards changed-characteristic notifications, so values pushed by the device are never read
 * here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic

internal object NotifyChangedNoOp : (DeviceCharacteristic) -> Unit {
    override fun invoke(deviceCharacteristic: DeviceCharacteristic) {
        // no op
    }

}
