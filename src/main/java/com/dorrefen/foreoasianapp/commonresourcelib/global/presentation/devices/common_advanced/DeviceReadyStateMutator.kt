/*
 * A state mutator that ignores the ConnectionState it is given and always returns
 * ConnectionState.DeviceReady.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import com.dorrefen.common.state.ConnectionState

private object DeviceReadyStateMutator : (ConnectionState) -> ConnectionState {
    override fun invoke(state: ConnectionState) = ConnectionState.DeviceReady
}
