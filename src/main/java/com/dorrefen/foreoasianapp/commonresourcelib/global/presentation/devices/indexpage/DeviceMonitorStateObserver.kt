/*
 * Forwards connection states only to uiConnectionState, without updating the view state as
 * ConnectDeviceStateObserver does.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState

private class DeviceMonitorStateObserver(private val model: GlobalAllDevicesViewModel) :
    (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        model.uiConnectionState.postValue(it)
    }
}
