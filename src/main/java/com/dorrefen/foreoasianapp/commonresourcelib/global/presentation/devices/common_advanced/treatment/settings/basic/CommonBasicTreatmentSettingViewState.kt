package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.basic

/**
 * The values of the basic treatment settings page. motorIntensityType is the motor pattern id;
 * the microcurrent and pulsed-light values are those of the efficacy selected by efficacyIndex and
 * pulsedLightEfficacyIndex; redledIntensityIndex is the chosen red LED level.
 */
data class CommonBasicTreatmentSettingViewState(
    val motorIntensityType: Int?,
    var motorIntensity: Int,
    val emsIntensity: Int,
    val microcurrentList: List<Efficacy>,
    val pulsedLightList: List<Efficacy>,
    var redledIntensityIndex: Int,
) {
    var efficacyIndex: Int = 0
    var pulsedLightEfficacyIndex: Int = 0

    val motorPatternId: Int?
        get() = motorIntensityType

    val efficacy: Efficacy?
        get() = microcurrentList.getOrNull(efficacyIndex)

    val microcurrentPatternId: Int?
        get() = efficacy?.efficacyType

    /**
     * Without a microcurrent efficacy, emsIntensity.
     */
    var microcurrentIntensity: Int
        get() = efficacy?.intensityIndex ?: emsIntensity
        set(value) {
            efficacy?.intensityIndex = value
        }

    val pulsedLightEfficacy: Efficacy?
        get() = pulsedLightList.getOrNull(pulsedLightEfficacyIndex)

    val pulsedLightPatternId: Int?
        get() = pulsedLightEfficacy?.efficacyType

    var pulsedLightIntensity: Int
        get() = pulsedLightEfficacy?.intensityIndex ?: 0
        set(value) {
            pulsedLightEfficacy?.intensityIndex = value
        }
}
