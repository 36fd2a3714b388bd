package com.dorrefen.common.model.ufopanel

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Parameter
import com.dorrefen.common.model.common.TryCommand
import java.io.Serializable

/**
 * Sunset mode of a UFO LED panel: duration and light intensity. sunsetMode_available 1 makes it
 * free, 2 needs a plan.
 */
data class SunsetResource(
    val sunsetMode_title_key: String? = null,
    val sunsetMode_desc_key: String? = null,
    val sunsetMode_available: Int? = null,
    val sunset_duration: Duration? = null,
    val sunset_light_intensity: Parameter? = null,
    val try_cmd: TryCommand? = null
) : Serializable
