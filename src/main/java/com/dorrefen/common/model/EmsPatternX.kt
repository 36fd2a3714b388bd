package com.dorrefen.common.model

import java.io.Serializable

/**
 * A microcurrent (EMS) pattern: its value and frequency written to the device and the EMS level
 * values used at each intensity.
 */
data class EmsPatternX(
    val patternId: Int? = null,
    val patternTitle: String? = null,
    val patternDesc: String? = null,
    val patternIcon: String? = null,
    val patternIconUnselected: String? = null,
    val value: Int? = null,
    val frequency: Int? = null,
    val patternEmsLevel: List<List<Int>>? = null
) : Serializable
