package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Which try-now previews run on the device.
 */
data class TryNowState(
    val isRedledRunning: Boolean = false,
    val isTsonicRunning: Boolean = false,
    val isMicrocurrentRunning: Boolean = false,
)
