package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

import com.dorrefen.common.state.ConnectionState

/**
 * Writes each [ConnectionState] reported by the connection monitor into
 * [Faq411SettingsViewModel.devicesMonitorState].
 *
 * @property model The [Faq411SettingsViewModel] whose devices monitor state is updated.
 */
class ConnectionStateSetter(
    private val model: Faq411SettingsViewModel,
) : (ConnectionState) -> Unit {

    /**
     * Updates the device monitor state with the new [connectionState].
     *
     * @param connectionState The reported [ConnectionState].
     */
    override fun invoke(connectionState: ConnectionState) {
        // Every reported state overwrites the previous value as it arrives, including repeats of
        // the same state; nothing is filtered here.
        model.devicesMonitorState.value = connectionState
    }
}
