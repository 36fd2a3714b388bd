package com.dorrefen.common.model.ufopanel

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Parameter
import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * Wake-up light of a UFO LED panel (for the firmware versions in fwVersion): its duration and
 * intensity levels and texts.
 * wakeUp_light_title_available 1 makes it free, 2 needs a plan.
 */
data class UfoPanelWakeUpTargetResource(
    val title_key: String? = null,
    val wakeUp_light_desc_key: String? = null,
    val wakeUp_light_title_available: Int? = null,
    val wakeUp_light: WakeUpLight? = null,
    val wakeUp_light_intensity: Parameter? = null,
    val fwVersion: List<String>? = null
) : Serializable {

    data class WakeUpLight(
        val duration: Duration? = null,
        val save_cmd: SaveCommand? = null
    ) : Serializable
}
