package com.dorrefen.common.model

import java.io.Serializable

/**
 * Description of the LED light of a treatment step: the text keys of its title and its benefit.
 */
data class LedLightDescbean(
    val title: String? = null,
    val benefit: String? = null
) : Serializable
