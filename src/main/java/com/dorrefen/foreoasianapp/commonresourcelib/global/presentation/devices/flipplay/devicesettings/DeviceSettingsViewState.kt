package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.devicesettings

/**
 * The settings read from a FLIP PLAY: the auto-off time index and the free and paid LED colours.
 * durationIndex is changed in place while editing.
 */
data class DeviceSettingsViewState(
    var durationIndex: Int = 0,
    val freePatterns: List<LedLightPattern>? = null,
    val paidPatterns: List<LedLightPattern>? = null
)
