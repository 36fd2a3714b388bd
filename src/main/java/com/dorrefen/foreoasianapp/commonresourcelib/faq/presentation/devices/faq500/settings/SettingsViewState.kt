/*
 * Groups selection indices, an NIR flag and optional calibration info in one mutable data class.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

/**
 * redledIntensityIndex alone defaults to -1; the other indices start at 0.
 */
data class SettingsViewState(
    var durationIndex: Int = 0,
    var nirChecked: Boolean = false,
    var redledIntensityIndex: Int = -1,
    var pulsedLightIndex: Int = 0,
    var pulsedLightIntensityIndex: Int = 0,
    var calibrationIndex: Int = 0,
    var deviceCalibrationInfo: DeviceCalibrationInfo? = null
)
