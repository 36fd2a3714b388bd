/*
 * Does the same as ResetToDeviceReady, copying the view state with connection state DeviceReady;
 * OtaConfirmListener passes it to mutatePost when OTA is cancelled.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal object ResetToDeviceReadyOnCancel : Function1<ConnectionViewState, ConnectionViewState> {
    override fun invoke(state: ConnectionViewState): ConnectionViewState {
        return state.copy(connectionState = ConnectionState.DeviceReady)
    }
}
