package com.dorrefen.common.model.faq500

import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.PulsedLight
import java.io.Serializable

/**
 * Remote control of an FAQ 500: red LED and full-spectrum pulsed light.
 */
data class Faq500SmartControlTargetResource(
    val faq500_led: Led? = null,
    val fullSpectrumPulsedLight: PulsedLight? = null
) : Serializable
