package com.dorrefen.common.model.bear

import com.dorrefen.common.model.Motor

/**
 * Offline settings of a BEAR: the motor, and the microcurrent values of each basic and pro level.
 */
data class BearSettingsActionData(
    val motor: Motor? = null,
    val basicEmsLevel: List<List<Int>>? = null,
    val proEmsLevel: List<List<Int>>? = null,
    val maxAutoOffTime: Int? = null
)
