/*
 * Maps a connection view state to a copy whose connection state is DeviceReady, with all other
 * fields unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState

val checkFirmwareVersionAndBatteryLevelMutate: ConnectionViewState.() -> ConnectionViewState = {
    copy(
        connectionState = ConnectionState.DeviceReady
    )
}
