package com.dorrefen.common.model.bear

import com.dorrefen.common.model.Ems
import com.dorrefen.common.model.Motor

/**
 * Remote control of a BEAR 2: the motor and microcurrent functions.
 */
data class BearSmartControlActionData(
    val motor: Motor? = null,
    val ems: Ems? = null
)
