/*
 * View-state mutation that returns a copy of a LeloConnectionViewState with only connectionState
 * replaced by the value captured at construction, leaving every other field as it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState

internal class ConnectionStateMutation(private val connectionState: ConnectionState) :
    (LeloConnectionViewState) -> LeloConnectionViewState {
    override fun invoke(viewState: LeloConnectionViewState): LeloConnectionViewState = viewState.copy(
        connectionState = connectionState
    )
}
