package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState

/**
 * Where finding and connecting a toy stands.
 */
data class LeloConnectionViewState(
    val scanState: ScanState,
    val connectionState: ConnectionState
)
