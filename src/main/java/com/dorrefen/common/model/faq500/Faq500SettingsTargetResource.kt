package com.dorrefen.common.model.faq500

import com.dorrefen.common.model.common.Calibration
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.PulsedLight
import java.io.Serializable

/**
 * Settings of an FAQ 500 for the firmware versions in fwVersion: red LED, full-spectrum pulsed
 * light, calibration and auto-off time.
 */
data class Faq500SettingsTargetResource(
    val fwVersion: List<String>? = null,
    val setting_desc_key: String? = null,
    val faq500_led: Led? = null,
    val fullSpectrumPulsedLight: PulsedLight? = null,
    val calibration: Calibration? = null,
    val duration: Duration? = null
) : Serializable
