/*
 * Returns a copy of the connection view state with bluetoothOff cleared, for use as a mutatePost
 * mutation, and keeps all other fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

internal object BluetoothOnMutation :
    (ConnectionViewState) -> ConnectionViewState {
    override fun invoke(thisMutatePost: ConnectionViewState) =
        thisMutatePost.copy(bluetoothOff = false)
}
