/*
 * Supplies a reusable view-state mutation that keeps every field of a ConnectionViewState and
 * changes only its connection state to DeviceReady.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

/** The `mutatePost { copy(connectionState = DeviceReady) }` state mutation. */
internal object DeviceReadyMutation : (ConnectionViewState) -> ConnectionViewState {
    /**
     * copy leaves the old state as it was and returns a new instance.
     */
    override fun invoke(old: ConnectionViewState): ConnectionViewState =
        old.copy(connectionState = ConnectionState.DeviceReady)
}
