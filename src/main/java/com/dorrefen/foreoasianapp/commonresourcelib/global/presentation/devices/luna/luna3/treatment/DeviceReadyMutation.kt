/*
 * Reducer that returns a copy of any ConnectionViewState with connectionState set to DeviceReady
 * and every other field kept as it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState

object DeviceReadyMutation : (ConnectionViewState) -> ConnectionViewState {
    override fun invoke(mutate: ConnectionViewState): ConnectionViewState {
        return mutate.copy(
            connectionState = ConnectionState.DeviceReady
        )
    }
}
