package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Whether a pattern can be switched off, and the command values for on and off.
 */
data class IsEnable(
    val on: String?,
    val off: String?
) : Serializable
