package com.dorrefen.common.model

import java.io.Serializable

/**
 * AI (camera guided) part of a treatment step: the key of the face area it works on and the
 * keys of the paths the device follows there.
 */
data class AIModeBean(
    val faceArea: String? = null,
    val fingerPath: List<String>? = null
) : Serializable
