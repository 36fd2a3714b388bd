package com.dorrefen.common.model.ufopanel

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.TryCommand
import com.google.gson.annotations.SerializedName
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
    // the sleep light page holds both modes: sunset's start is try_cmd, relax's its own
    @SerializedName("relax_try_cmd") val try_cmd: TryCommand? = null
) : Serializable
