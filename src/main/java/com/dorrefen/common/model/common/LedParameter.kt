package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * LED parameters of one level of a pattern.
 */
data class LedParameter(
    val key: String?,
    val value: String?,
    val show_rgb: String?
) : Serializable
