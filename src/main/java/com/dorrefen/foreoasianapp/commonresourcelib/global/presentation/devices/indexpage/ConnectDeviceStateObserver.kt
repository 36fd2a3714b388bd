/*
 * On each connection change, posts a view-state copy carrying the new state and also forwards the
 * raw state to uiConnectionState, so both consumers receive it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

private class ConnectDeviceStateObserver(private val model: GlobalAllDevicesViewModel) :
    (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        model.viewState.mutatePost(ConnectionStateMutation(it))
        model.uiConnectionState.postValue(it)
    }
}
