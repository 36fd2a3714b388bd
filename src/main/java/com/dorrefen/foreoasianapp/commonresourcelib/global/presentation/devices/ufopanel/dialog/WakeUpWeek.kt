package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.dialog

/**
 * A weekday of the wake-up repeat and whether the wake-up repeats on it; isChecked is flipped
 * while choosing.
 */
data class WakeUpWeek(
    val week: String,
    var isChecked: Boolean
)
