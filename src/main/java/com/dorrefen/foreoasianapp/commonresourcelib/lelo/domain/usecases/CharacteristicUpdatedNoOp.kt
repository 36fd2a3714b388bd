/*
 * Discards characteristic-updated events; the monitor callbacks hand it out so these updates are
 * ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.bluetooth.DeviceCharacteristic

internal object CharacteristicUpdatedNoOp : (DeviceCharacteristic) -> Unit {
    override fun invoke(deviceCharacteristic: DeviceCharacteristic) {
        // no op
    }
}
