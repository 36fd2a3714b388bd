/*
 * Maps every connection state to DeviceReady, ignoring its argument; it behaves the same as
 * CheckFaqDeviceReadyState.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState

internal object FaqOtaCancelDeviceReady : (ConnectionState) -> ConnectionState {
    override fun invoke(connectionState: ConnectionState) = ConnectionState.DeviceReady
}
