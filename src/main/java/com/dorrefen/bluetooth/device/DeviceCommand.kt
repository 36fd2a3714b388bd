package com.dorrefen.bluetooth.device

/**
 * The command strings of one device model, for the software revision it runs.
 */
interface DeviceCommand {
    var softVersion: String

    fun isOldSoftVersion(): Boolean
}
