package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

/**
 * The level indices read from the device: T-Sonic and duration per zone of a circular page, or
 * the single pair of a linear page.
 */
data class CommandIndex(
    val upperLeftTsonicIndex: Int = 0,
    val upperRightTsonicIndex: Int = 0,
    val lowerRightTsonicIndex: Int = 0,
    val lowerLeftTsonicIndex: Int = 0,
    val upperLeftDurationIndex: Int = 0,
    val upperRightDurationIndex: Int = 0,
    val lowerRightDurationIndex: Int = 0,
    val lowerLeftDurationIndex: Int = 0,
    val tsonicIndex: Int = 0,
    val durationIndex: Int = 0
)
