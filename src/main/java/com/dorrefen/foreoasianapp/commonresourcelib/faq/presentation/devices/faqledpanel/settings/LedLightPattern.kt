package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.settings

import com.dorrefen.common.model.common.Pattern

/**
 * One LED colour of the panel and whether it is switched off; isOff is toggled while editing.
 */
data class LedLightPattern(
    val pattern: Pattern,
    var isOff: Boolean
)
