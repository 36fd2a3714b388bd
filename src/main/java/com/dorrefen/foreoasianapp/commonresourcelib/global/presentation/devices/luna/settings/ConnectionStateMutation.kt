/*
 * A state mutation that ignores the current connection state and always returns the one it was
 * constructed with.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.state.ConnectionState

internal class ConnectionStateMutation(private val connectionState: ConnectionState) :
    (ConnectionState) -> ConnectionState {
    override fun invoke(current: ConnectionState): ConnectionState {
        return connectionState
    }
}
