/*
 * A state transform that ignores the current connection state and always returns the state given
 * at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.common.state.ConnectionState

class ConnectionStateMutation(private val state: ConnectionState) : (ConnectionState) -> ConnectionState {

    override fun invoke(current: ConnectionState) = state
}
