/*
 * A state transform that returns a copy of a ConnectionViewState with its connection state set to
 * DeviceReady and every other field unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal val DeviceReadyStateMutator = { it: ConnectionViewState ->
    it.copy(
        connectionState = ConnectionState.DeviceReady
    )
}
