/*
 * Copies a connection view state with its connection state set to DeviceReady and keeps every
 * other field as it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal object ResetToDeviceReady : Function1<ConnectionViewState, ConnectionViewState> {
    override fun invoke(state: ConnectionViewState): ConnectionViewState {
        return state.copy(connectionState = ConnectionState.DeviceReady)
    }
}
