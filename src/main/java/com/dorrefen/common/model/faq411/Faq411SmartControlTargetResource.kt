package com.dorrefen.common.model.faq411

import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import java.io.Serializable

/**
 * Remote control of an FAQ 411: T-Sonic, microcurrent and LED.
 */
data class Faq411SmartControlTargetResource(
    val motor: Motor? = null,
    val microcurrent: Microcurrent? = null,
    val led: Led? = null
) : Serializable
