package com.dorrefen.common.bluetooth

/**
 * Whether the phone's Bluetooth adapter is switched on.
 */
sealed class BluetoothState {

    object On : BluetoothState()

    object Off : BluetoothState()
}
