package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol.v2

/**
 * What the smart control runs: the colour of each of the two wavelength groups, the NIR switch
 * and the intensity index. The fields are changed in place while editing.
 */
data class SmartControlViewState(
    var ledWavelength1PatternId: Int? = null,
    var ledWavelength2PatternId: Int? = null,
    var nirChecked: Boolean = false,
    var ledLightIntensityIndex: Int = 0
)
