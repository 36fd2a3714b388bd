package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

/**
 * What the smart control runs: the selected colour, the intensity index and the NIR switch, with
 * the free and paid colours read from the device. The selection fields are changed in place.
 */
data class SmartControlViewState(
    var ledLightPatternId: Int? = null,
    var ledLightIntensityIndex: Int = 0,
    var nirChecked: Boolean = false,
    val freePatterns: List<LedLightPattern>? = null,
    val paidPatterns: List<LedLightPattern>? = null
)
