package com.dorrefen.common.model.flipplay

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import java.io.Serializable

/**
 * Settings of a FLIP PLAY: the LED light and the auto-off time.
 */
data class FlipPlaySettingsTargetResource(
    val setting_desc_key: String? = null,
    val led: Led? = null,
    val duration: Duration? = null
) : Serializable
