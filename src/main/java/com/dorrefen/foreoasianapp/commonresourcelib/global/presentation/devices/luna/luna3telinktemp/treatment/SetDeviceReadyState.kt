/*
 * Reducer-style function that returns a copy of a ConnectionViewState with connectionState set to
 * DeviceReady and every other field carried over; the input instance itself is not modified.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState

object SetDeviceReadyState : (ConnectionViewState) -> ConnectionViewState {
    override fun invoke(mutate: ConnectionViewState): ConnectionViewState {
        return mutate.copy(connectionState = ConnectionState.DeviceReady)
    }
}
