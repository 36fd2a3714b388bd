/*
 * Holds the scan progress and one unregistered and one registered device for the scanned-devices
 * screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.scanneddevices

import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ScanState

data class ScannedDevicesViewState(
    val scanState: ScanState,
    val notRegisteredDevices: Device,
    val registeredDevices: Device
)
