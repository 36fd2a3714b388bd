package com.dorrefen.common.model.treatment

import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.PulsedLight
import java.io.Serializable

/**
 * Settings of an AI treatment for one firmware: T-Sonic, microcurrent, LED (red LED or laser),
 * the FAQ 500 LED and the full-spectrum pulsed light.
 */
data class RegularTreatment(
    val type: String? = null,
    val motor: Motor? = null,
    val microcurrent: Microcurrent? = null,
    val led: Led? = null,
    val faq500Led: Led? = null,
    val fullSpectrumPulsedLight: PulsedLight? = null
) : Serializable {

    fun isLaserType(): Boolean = "laser".equals(type, true)

    fun isRedLedType(): Boolean = "redLed".equals(type, true)
}
