/*
 * Returns a copy of a connection view state with its connection state set to DeviceReady; a null
 * input throws.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

private val DeviceReadyStateMapper = { state: ConnectionViewState? ->
    state!!.copy(connectionState = ConnectionState.DeviceReady)
}
