/*
 * Forwards each device connection state it is called with into the view model's
 * devicesMonitorState, replacing the previous value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import com.dorrefen.common.state.ConnectionState

// Device ConnectState listener
internal class UfoPanelWakeUpViewModelConnectMonitor(
    private val model: UfoPanelWakeUpViewModel
) : (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        model.devicesMonitorState.value = it
    }
}
