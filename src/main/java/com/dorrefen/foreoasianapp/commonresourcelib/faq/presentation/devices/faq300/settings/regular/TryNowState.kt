/*
 * Two read-only flags telling whether each try-now runs; both start false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular

data class TryNowState(
    val isRedledRunning: Boolean = false,
    val isTsonicRunning: Boolean = false,
)
