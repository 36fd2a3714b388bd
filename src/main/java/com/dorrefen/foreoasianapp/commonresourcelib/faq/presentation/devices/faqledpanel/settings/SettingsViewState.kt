package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.settings

/**
 * The settings read from the LED panel: the auto-off time index, the LED intensity index, the NIR
 * switch and the free and paid colours. The index and NIR fields are changed in place while
 * editing.
 */
data class SettingsViewState(
    var durationIndex: Int = 0,
    var ledLightIntensityIndex: Int = 0,
    var nirChecked: Boolean = false,
    val hasNir: Boolean = false,
    val freePatterns: List<LedLightPattern>? = null,
    val paidPatterns: List<LedLightPattern>? = null
)
