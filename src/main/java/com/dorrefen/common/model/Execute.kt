package com.dorrefen.common.model

import java.io.Serializable

/**
 * What a treatment step runs on one function: the pattern and the intensity (both changed when
 * the user edits the step).
 */
data class Execute(
    var pattern: Int? = null,
    var intensity: Int? = null,
    var basicPro: Int? = null
) : Serializable
