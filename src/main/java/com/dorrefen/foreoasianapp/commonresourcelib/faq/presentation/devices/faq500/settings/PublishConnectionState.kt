/*
 * A function that stores each connection state it is given as the view model's devicesMonitorState
 * value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

import com.dorrefen.common.state.ConnectionState

private class PublishConnectionState(private val viewModel: Faq500SettingsViewModel) :
        (ConnectionState) -> Unit {
    override fun invoke(connectionState: ConnectionState) {
        viewModel.devicesMonitorState.value = connectionState
    }
}
