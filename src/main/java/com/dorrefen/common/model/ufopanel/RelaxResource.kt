package com.dorrefen.common.model.ufopanel

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.TryCommand
import java.io.Serializable

/**
 * Relax mode of a UFO LED panel: rhythm, light and duration. relaxMode_available 1 makes it free,
 * 2 needs a plan.
 */
data class RelaxResource(
    val relaxMode_title_key: String? = null,
    val relaxMode_desc_key: String? = null,
    val relaxMode_available: Int? = null,
    val relax_rhythm: Led? = null,
    val relax_light: Led? = null,
    val relax_duration: Duration? = null,
    val try_cmd: TryCommand? = null
) : Serializable
