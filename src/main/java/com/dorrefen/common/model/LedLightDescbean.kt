package com.dorrefen.common.model

import java.io.Serializable

/**
 * Description of the LED light of a treatment step.
 */
data class LedLightDescbean(
    val color: String? = null,
    val desc: String? = null
) : Serializable
