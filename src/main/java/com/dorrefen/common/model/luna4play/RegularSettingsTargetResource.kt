package com.dorrefen.common.model.luna4play

import java.io.Serializable

/**
 * Regular settings of a LUNA 4 play: its cleansing mode.
 */
data class RegularSettingsTargetResource(
    val regular_setting_desc_key: String? = null,
    val cleansing_mode: RegularCleansingMode? = null
) : Serializable
