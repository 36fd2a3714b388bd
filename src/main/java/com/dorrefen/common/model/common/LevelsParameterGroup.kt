package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * LED values of one LED group of a level.
 */
data class LevelsParameterGroup(
    val key: String?,
    val ledParameters: String?,
    val show_rgb: String?,
    val free_patterns: List<Pattern>? = null
) : Serializable
