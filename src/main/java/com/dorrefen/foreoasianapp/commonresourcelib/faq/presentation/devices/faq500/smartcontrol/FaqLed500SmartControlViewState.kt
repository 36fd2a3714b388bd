package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.smartcontrol

/**
 * What the smart control runs: the red LED intensity with NIR on or off, and the pulsed light
 * flash mode, its basic (0) or pro (1) intensity and its level. The view model changes the fields
 * in place.
 */
data class FaqLed500SmartControlViewState(
    var nirChecked: Boolean = false,
    var redledIntensityIndex: Int = 0,
    var pulsedLightIndex: Int = 0,
    var pulsedLightIntensityIndex: Int = 0,
    var pulsedLightLevelIndex: Int = 0
)
