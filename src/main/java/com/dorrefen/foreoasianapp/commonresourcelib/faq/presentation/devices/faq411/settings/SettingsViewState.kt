package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * The settings read from the device and edited on screen: duration level, motor, LED and
 * microcurrent patterns with their levels. The view model changes most fields in place.
 * motorCycleId, redLedCycleId, redLedSegmentLevel, nirLevel and efficacies are the fields
 * [ReadSettingValueMutation] fills.
 */
data class SettingsViewState(
    var durationLevel: Int = 0,
    var motorPatternId: Int? = null,
    var motorStepperLevelKey: String? = null,
    var ledPatternId: Int? = null,
    var ledSegmentLevelKey: String? = null,
    var nirParametersValue: String? = null,
    var efficacyIndex: Int = 0,
    var microcurrentPatternId: Int? = null,
    var isMicrocurrentPro: Boolean = false,
    var motorCycleId: Int? = null,
    var redLedCycleId: Int? = null,
    var redLedSegmentLevel: String? = null,
    var nirLevel: String? = null,
    var efficacies: List<Efficacy> = listOf(),
)
