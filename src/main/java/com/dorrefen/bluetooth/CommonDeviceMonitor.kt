/*
 * Declares callbacks for device events: failed reads, writes and notifications, connection state
 * changes, readiness, battery level and device-information values. Every property is a getter that
 * returns an empty lambda by default. An implementer overrides only the events it handles, and the
 * rest are silently ignored.
 */
package com.dorrefen.bluetooth

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.bluetooth.MacAddress
import com.dorrefen.common.state.ConnectionState

interface CommonDeviceMonitor {
    /**
     * The failure callbacks take an Int whose meaning is set by whoever calls them, not by this
     * interface.
     */
    val readFailed: (Int) -> Unit get() = {}
    val writeFailed: (Int) -> Unit get() = {}
    val notifyFailed: (Int) -> Unit get() = {}
    val connectionStateChanged: (state: ConnectionState) -> Unit get() = {}
    val deviceReady: () -> Unit get() = {}
    val batteryLevelUpdated: (BatteryLevel) -> Unit get() = {}
    val batteryLevelSubscribeUpdated: (Boolean) -> Unit get() = {}
    val manufacturerNameUpdated: (ManufacturerName) -> Unit get() = {}
    val serialNumberUpdated: (SerialNumber) -> Unit get() = {}
    val hardwareRevisionUpdated: (HardwareRevision) -> Unit get() = {}
    val firmwareRevisionUpdated: (FirmwareRevision) -> Unit get() = {}
    val softwareRevisionUpdated: (SoftwareRevision) -> Unit get() = {}
    val modelNumberUpdated: (ModelNumber) -> Unit get() = {}
    val systemIdUpdated: (SystemId) -> Unit get() = {}
    val pnpIdUpdated: (PnpId) -> Unit get() = {}
    val ieeeCertificationUpdated: (IeeeCertification) -> Unit get() = {}
    val macAddressUpdated: (MacAddress) -> Unit get() = {}
    val chipIdUpdated: (ChipId) -> Unit get() = {}
}
