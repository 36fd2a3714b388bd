/*
 * Writes a received connection state into the view model's connection-state event, changing only
 * that field of its current value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class ConnectionStateHandler(private val viewModel: GlobalLunaFamilyStartCleaningViewModel) :
    (ConnectionState) -> Unit {

    override fun invoke(connectionState: ConnectionState) {
        viewModel.connectionStateEvent.mutatePost {
            // Throws a NullPointerException if the event holds no value when this runs.
            this!!.copy(
                connectionState = connectionState,
            )
        }
    }
}
