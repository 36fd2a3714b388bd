/*
 * Listener that turns each reported ConnectionState into a ConnectionStateUpdate and posts it to
 * the view model's connection LiveData, so only the connection field of the view state changes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class ConnectionStateHandler(private val viewModel: GlobalUfoMaskSetViewModel) : (ConnectionState) -> Unit {

    override fun invoke(state: ConnectionState) {
        viewModel.deviceConnectionStateLiveData.mutatePost(ConnectionStateUpdate(state))
    }

}
