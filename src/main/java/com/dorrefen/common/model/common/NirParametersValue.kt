package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Near-infrared values of a pattern: the parameter for on and the one for off. A pattern without
 * an on value has no near-infrared.
 */
data class NirParametersValue(
    val on: String?,
    val off: String?
) : Serializable
