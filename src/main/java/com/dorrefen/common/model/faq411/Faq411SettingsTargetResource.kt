package com.dorrefen.common.model.faq411

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import java.io.Serializable

/**
 * Settings of an FAQ 411 for the firmware versions in fwVersion: T-Sonic, microcurrent, LED and
 * auto-off time.
 */
data class Faq411SettingsTargetResource(
    val fwVersion: List<String>? = null,
    val setting_desc_key: String? = null,
    val motor: Motor? = null,
    val microcurrent: Microcurrent? = null,
    val led: Led? = null,
    val duration: Duration? = null
) : Serializable
