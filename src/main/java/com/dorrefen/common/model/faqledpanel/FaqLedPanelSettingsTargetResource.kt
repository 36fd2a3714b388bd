package com.dorrefen.common.model.faqledpanel

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import java.io.Serializable

/**
 * Settings of an FAQ LED panel: the LED light and the auto-off time.
 */
data class FaqLedPanelSettingsTargetResource(
    val setting_desc_key: String? = null,
    val led: Led? = null,
    val duration: Duration? = null
) : Serializable
