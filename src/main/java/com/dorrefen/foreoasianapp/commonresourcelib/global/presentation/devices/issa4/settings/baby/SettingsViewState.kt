package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.baby

/**
 * The settings shown on the baby settings page: the T-Sonic mode and level and the duration, as
 * indices. The fields are changed in place while editing.
 */
data class SettingsViewState(
    var durationIndex: Int = 0,
    var tsonicModeIndex: Int = 0,
    var tsonicIndex: Int = 0
)
