package com.dorrefen.bluetooth

import android.bluetooth.BluetoothGattService
import java.util.UUID

/**
 * A GATT service of a connected device, with its characteristics as found at service discovery.
 */
class DeviceService(val service: BluetoothGattService) {

    val uuid: UUID get() = service.uuid

    val characteristics: List<DeviceCharacteristic> =
        service.characteristics.map { DeviceCharacteristic(it) }
}
