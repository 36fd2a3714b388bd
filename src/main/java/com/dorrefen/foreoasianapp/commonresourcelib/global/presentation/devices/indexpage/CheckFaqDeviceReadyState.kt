/*
 * Maps every connection state to DeviceReady, ignoring the argument, as a (ConnectionState) ->
 * ConnectionState function.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState

internal object CheckFaqDeviceReadyState : (ConnectionState) -> ConnectionState {
    override fun invoke(connectionState: ConnectionState) = ConnectionState.DeviceReady
}
