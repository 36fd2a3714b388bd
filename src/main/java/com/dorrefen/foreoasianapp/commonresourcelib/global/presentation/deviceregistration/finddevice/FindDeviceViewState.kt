package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState

data class FindDeviceViewState(
    val scanState: ScanState,
    val hasError: Boolean,
    val connectionState: ConnectionState
) {
    /**
     * The retry popup is offered while the error flag is set.
     */
    val showRetryOption: Boolean
        get() = hasError
}
