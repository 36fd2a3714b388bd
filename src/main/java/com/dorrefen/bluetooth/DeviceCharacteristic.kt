package com.dorrefen.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

/**
 * A GATT characteristic of a connected device.
 */
class DeviceCharacteristic(val characteristic: BluetoothGattCharacteristic) {

    val uuid: UUID get() = characteristic.uuid
}
