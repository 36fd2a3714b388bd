/*
 * Callback that receives a connection state and hands it to the view model as a
 * ConnectionStateUpdate reducer through connectionStateEvent, rather than writing the view state
 * directly.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.GlobalLunaFamilyStartCleaningViewModel

internal class ConnectionStateHandler(private val viewModel: GlobalLunaFamilyStartCleaningViewModel) :
        (ConnectionState) -> Unit {
    override fun invoke(connectionState: ConnectionState) {
        // A new reducer is built on each call, capturing only the state received in that call.
        viewModel.connectionStateEvent.mutatePost(
                ConnectionStateUpdate(
                        connectionState
                )
        )
    }
}
