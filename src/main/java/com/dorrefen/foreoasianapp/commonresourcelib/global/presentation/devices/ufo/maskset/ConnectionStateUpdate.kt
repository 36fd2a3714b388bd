/*
 * Update function that returns a copy of the current ConnectionViewState with connectionState
 * replaced, leaving all other fields unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal class ConnectionStateUpdate(private val state: ConnectionState) : (ConnectionViewState) -> ConnectionViewState {

    override fun invoke(current: ConnectionViewState) = current.copy(connectionState = state)

}
