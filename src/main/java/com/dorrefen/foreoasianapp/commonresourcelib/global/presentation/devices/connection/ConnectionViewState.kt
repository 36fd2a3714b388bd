package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection

import com.dorrefen.common.state.ConnectionState

/**
 * What a device screen shows about its connection: the connection state, the Bluetooth and
 * retry-scan prompts, and whether an update is required. The retry popup is offered while a
 * retry scan is required.
 */
data class ConnectionViewState(
    val initialFunctionNameKey: String? = null,
    val connectionState: ConnectionState,
    val showBluetoothRequired: Boolean = false,
    val navigateUpdateRequired: Boolean = false,
    val isDirectConnectSuccess: Boolean = false,
    val isUpdate: Boolean = false,
    val bluetoothOff: Boolean = false,
    val isScanning: Boolean = false,
    val showRetryScanRequired: Boolean = false
) {
    val showRetryOption: Boolean
        get() = showRetryScanRequired
}
