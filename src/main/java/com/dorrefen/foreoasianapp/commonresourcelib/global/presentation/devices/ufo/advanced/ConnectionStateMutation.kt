/*
 * Replaces the connection state in a connection view state and keeps every other field through
 * copy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal class ConnectionStateMutation(
    private val connectionState: ConnectionState
) : (ConnectionViewState) -> ConnectionViewState {

    override fun invoke(state: ConnectionViewState): ConnectionViewState {
        // The value is fixed at construction, so each mutation carries exactly one state.
        return state.copy(connectionState = connectionState)
    }

}
