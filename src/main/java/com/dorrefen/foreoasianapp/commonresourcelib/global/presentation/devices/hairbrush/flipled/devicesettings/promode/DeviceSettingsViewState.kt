package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.promode

/**
 * The pro mode settings read from the hairbrush: the auto-off time index, the NIR switch and the
 * chosen colour of each LED group. The fields are changed in place while editing.
 */
data class DeviceSettingsViewState(
    var durationIndex: Int = 0,
    var nirChecked: Boolean = false,
    var hasNir: Boolean = false,
    var group1ledIndex: Int = 0,
    var group2ledIndex: Int = 0
)
