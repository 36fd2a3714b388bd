/*
 * Reducer that puts the captured connection state into a copy of a connection view state;
 * ConnectionStateHandler builds one for each incoming state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState

internal class ConnectionStateUpdate(private val connectionState: ConnectionState) :
        (ConnectionViewState) -> ConnectionViewState {
    override fun invoke(viewState: ConnectionViewState): ConnectionViewState =
            viewState.copy(connectionState = connectionState)
}
