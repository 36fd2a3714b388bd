/*
 * Returns a copy of the find-device view state with its connection state set to DeviceReady and
 * every other field unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import com.dorrefen.common.state.ConnectionState

internal object DeviceReadyMutation : (FindDeviceViewState) -> FindDeviceViewState {

    override fun invoke(state: FindDeviceViewState): FindDeviceViewState =
        state.copy(connectionState = ConnectionState.DeviceReady)
}
