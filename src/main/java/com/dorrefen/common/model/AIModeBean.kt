package com.dorrefen.common.model

import java.io.Serializable

/**
 * AI (camera guided) part of a treatment step: the key of the face area it works on, the keys of
 * the paths the device follows there, whether the area blinks (faceAreaBlink 1) and how many
 * times the paths are drawn (loopNumber, null for no limit).
 */
data class AIModeBean(
    val faceArea: String? = null,
    val fingerPath: List<String>? = null,
    val faceAreaBlink: Int? = null,
    val loopNumber: Int? = null
) : Serializable
