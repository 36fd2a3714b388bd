package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.basicmode

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedColor

/**
 * The basic mode settings read from the hairbrush: the auto-off time index, the free and paid
 * colours and the NIR switch. durationIndex and nirChecked are changed in place while editing.
 */
data class DeviceSettingsViewState(
    var durationIndex: Int = 0,
    val freeColors: List<LedColor>? = null,
    val paidColors: List<LedColor>? = null,
    var nirChecked: Boolean = false,
    val hasNir: Boolean = false
)
