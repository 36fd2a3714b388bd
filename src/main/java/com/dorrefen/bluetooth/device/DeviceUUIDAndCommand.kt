package com.dorrefen.bluetooth.device

/**
 * The characteristics and the command strings of one protocol generation.
 */
interface DeviceUUIDAndCommand {
    var uuid: DeviceUUID
    var command: DeviceCommand
}
