/*
 * Maps any connection state to Disconnected, ignoring the input, so it works as a constant state
 * transform.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import com.dorrefen.common.state.ConnectionState

internal object OnDeviceDisconnectedDisconnected: ((ConnectionState) -> ConnectionState) {
    override fun invoke(data: ConnectionState): ConnectionState {
        return ConnectionState.Disconnected
    }
}
