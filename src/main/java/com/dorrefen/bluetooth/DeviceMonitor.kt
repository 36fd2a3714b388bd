package com.dorrefen.bluetooth

import com.dorrefen.common.state.ConnectionState

/**
 * Listener of a BaseDevice, registered with registerMonitor. Implementations provide each callback
 * as a property returning a lambda.
 */
interface DeviceMonitor {
    val connectionStateChanged: (ConnectionState) -> Unit
    val servicesUpdated: (List<DeviceService>) -> Unit
    val characteristicUpdated: (DeviceCharacteristic) -> Unit
    val notifyChanged: (DeviceCharacteristic) -> Unit
    val readFailed: (Int) -> Unit
    val notifyFailed: (Int) -> Unit
    val writeFailed: (Int) -> Unit
}
