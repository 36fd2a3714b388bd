package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3

import com.dorrefen.common.state.ConnectionState

/**
 * Connection state of a Luna family screen; showProgress tells whether the screen shows its
 * progress indicator while the connection changes.
 */
data class ConnectionViewState(
    val connectionState: ConnectionState,
    val showProgress: Boolean
)
