/*
 * Tracks whether the red LED and T-Sonic try-nows run; both start off.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular

data class TryNowState(
    val isRedledRunning: Boolean = false,
    val isTsonicRunning: Boolean = false,
)
