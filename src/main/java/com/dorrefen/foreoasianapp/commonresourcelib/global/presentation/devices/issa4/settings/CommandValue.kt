package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

/**
 * The T-Sonic and duration parts of a settings read, as hex.
 */
data class CommandValue(
    val tsonicValue: String? = null,
    val durationValue: String? = null
)
