package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

/**
 * The settings read from the device: duration index, motor, LED and microcurrent patterns with
 * their intensities, and which microcurrent mode (regular or advance) is in use.
 */
data class SettingsViewState(
    var durationIndex: Int = 0,
    var motorPatternId: Int? = null,
    var motorIntensityKey: String? = null,
    var ledPatternId: Int? = null,
    var ledIntensityKey: String? = null,
    var nirParametersValue: String? = null,
    var microcurrentPatternId: Int? = null,
    var isMicrocurrentPro: Boolean = false,
    var isRegularMode: Boolean = true,
    var isSupportAdvanceMode: Boolean = false,
    var mustUpdateOTA: Boolean = false,
    var regularText: String? = null,
    var advanceText: String? = null
)
