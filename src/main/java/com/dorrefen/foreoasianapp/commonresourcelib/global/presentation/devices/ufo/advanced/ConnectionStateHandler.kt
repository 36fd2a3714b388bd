/*
 * Wraps each reported connection state in a ConnectionStateMutation and posts it to the view
 * model's connectionStateEvent through mutatePost.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class ConnectionStateHandler(private val viewModel: GlobalUFOAdvancedViewModel) :
    (ConnectionState) -> Unit {

    override fun invoke(state: ConnectionState) {
        // One mutation is posted for each incoming state.
        viewModel.connectionStateEvent.mutatePost(
            ConnectionStateMutation(
                state
            )
        )
    }

}
