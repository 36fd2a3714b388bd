package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning

/**
 * Whether cleaning runs, and whether stopping it should write the stop command to the device.
 */
data class RunState(
    val isRun: Boolean = false,
    val isWriteStopCmd: Boolean = true,
) {
    val writeStopCmd: Boolean get() = isWriteStopCmd
}
