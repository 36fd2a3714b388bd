package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.sunset

/**
 * The sunset settings: the duration and light intensity indices and whether the mode is on. The
 * fields are changed in place while editing.
 */
data class SunsetViewState(
    var durationIndex: Int = 0,
    var lightIntensityIndex: Int = 0,
    var isEnable: Boolean = false
)
