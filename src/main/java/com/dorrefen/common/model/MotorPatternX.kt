package com.dorrefen.common.model

import java.io.Serializable

/**
 * A T-Sonic (motor) pattern: its pulse timing (t1 on, t2 off, in ms), its value written to the
 * device and the highest motor level allowed at each intensity.
 */
data class MotorPatternX(
    val patternId: Int? = null,
    val patternTitle: String? = null,
    val patternDesc: String? = null,
    val patternIcon: String? = null,
    val patternIconUnselected: String? = null,
    val value: Int? = null,
    val interval: Int? = null,
    val t1: Int? = null,
    val t2: Int? = null,
    val patternMaxMotorLevel: List<Int>? = null
) : Serializable
