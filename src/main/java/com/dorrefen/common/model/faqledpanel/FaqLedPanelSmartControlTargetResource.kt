package com.dorrefen.common.model.faqledpanel

import com.dorrefen.common.model.common.Led
import java.io.Serializable

/**
 * Remote control of an FAQ LED panel: the LED light.
 */
data class FaqLedPanelSmartControlTargetResource(
    val led: Led? = null
) : Serializable
