/*
 * Passes each observed connection state to mutatePost on the view model's connectionState, as a
 * mutation that replaces the held value with the observed one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

internal class RegisterMonitorConnectionObserver(private val viewModel: GlobalLunaFamilySettingsCleansingModeViewModel) :
    (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        viewModel.connectionState.mutatePost(ConnectionStateMutation(it))
    }
}
