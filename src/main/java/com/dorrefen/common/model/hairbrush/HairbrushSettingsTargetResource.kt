package com.dorrefen.common.model.hairbrush

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import java.io.Serializable

/**
 * Settings of an LED hairbrush: the LED light and the auto-off time, with the texts of the regular
 * and premium modes. premium_setting_available 1 makes the premium mode free, 2 needs a plan.
 */
data class HairbrushSettingsTargetResource(
    val regular_title_key: String? = null,
    val premium_title_key: String? = null,
    val regular_setting_desc_key: String? = null,
    val premium_setting_desc_key: String? = null,
    val premium_setting_available: Int? = null,
    val led: Led? = null,
    val duration: Duration? = null
) : Serializable
