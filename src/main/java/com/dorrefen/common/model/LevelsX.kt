package com.dorrefen.common.model

import java.io.Serializable

/**
 * Range of the intensity levels of a function.
 */
data class LevelsX(
    val min: Int? = null,
    val max: Int? = null
) : Serializable
