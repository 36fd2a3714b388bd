package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.premium

/**
 * Red LED, T-Sonic and duration level of each head area.
 */
data class GlobalFaqPremiumModeViewState(
    val topRedledLevel: Int = 1,
    val topTSonicLevel: Int = 1,
    val topDurationLevel: Int = 1,
    val leftRedledLevel: Int = 1,
    val leftTSonicLevel: Int = 1,
    val leftDurationLevel: Int = 1,
    val rightRedledLevel: Int = 1,
    val rightTSonicLevel: Int = 1,
    val rightDurationLevel: Int = 1,
    val backRedledLevel: Int = 1,
    val backTSonicLevel: Int = 1,
    val backDurationLevel: Int = 1,
)
