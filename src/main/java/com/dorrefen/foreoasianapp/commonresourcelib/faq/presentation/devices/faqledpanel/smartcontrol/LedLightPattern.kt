package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

import com.dorrefen.common.model.common.Pattern

/**
 * One LED colour of the panel as read from the device: whether it is switched off, whether it
 * offers NIR and whether NIR is on.
 */
data class LedLightPattern(
    val pattern: Pattern,
    var isOff: Boolean,
    val hasNir: Boolean,
    val nirChecked: Boolean
)
