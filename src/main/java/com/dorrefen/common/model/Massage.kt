package com.dorrefen.common.model

/**
 * A massage mode in a usage log: the device's auto-off time, intensity, pattern code and EMS
 * level.
 */
data class Massage(
    val deviceAutoOfTime: Int?,
    val intensity: Int?,
    val patternType: Int?,
    val emsLevel: Int? = null
)
