/*
 * Forwards each connection state it receives into the view model's devicesMonitorState value, so
 * whatever observes that holder sees the change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.state.ConnectionState

internal class ConnectionStateHandler(private val viewModel: Faq400DeviceSettingsViewModel) : (ConnectionState) -> Unit {
    override fun invoke(state: ConnectionState) {
        viewModel.devicesMonitorState.value = state
    }
}
