package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * The microcurrent setting of one efficacy: its pattern and whether the pro levels are used.
 */
data class Efficacy(
    val efficacyNameKey: String?,
    val patternId: Int?,
    val isPro: Boolean,
)
