package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection

import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState

/**
 * What a device screen shows about its connection: the connection state, the Bluetooth and
 * retry-scan prompts, and whether an update is required. The retry popup is offered while a
 * retry scan is required. The FAQ screens also start it with the device, an error message and
 * the flags of an update bubble, a restart after reconnecting, a device that is off or blocked, a
 * retry and a state to clear.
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
    val showRetryScanRequired: Boolean = false,
    val error: String? = null,
    val device: Device? = null,
    val updateDeviceUpdateBubble: Boolean = false,
    val deviceRestartingFromReconnect: Boolean = false,
    val isDeviceOff: Boolean = false,
    val isDeviceInBlockedState: Boolean = false,
    val isRetryState: Boolean = false,
    val shouldClearState: Boolean = false
) {
    val showRetryOption: Boolean
        get() = showRetryScanRequired
}
