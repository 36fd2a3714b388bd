/*
 * Wraps one ConnectionState in a data class, so equal states compare equal.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import com.dorrefen.common.state.ConnectionState

data class ConnectDeviceState(
    val connectionState: ConnectionState
)
