/*
 * Builds a mutation that replaces only connectionState in the view state with the state captured
 * at construction; one instance is created for each change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal class ConnectionStateMutation(private val state: ConnectionState) :
    (ConnectionViewState) -> ConnectionViewState {
    override fun invoke(thisMutatePost: ConnectionViewState) = thisMutatePost.copy(
        connectionState = this.state
    )
}
