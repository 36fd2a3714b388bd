package com.dorrefen.common.model.peach2

import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * Flash speeds of a PEACH 2 for the firmware versions in fwVersion.
 */
data class IPLSpeed(
    val fwVersion: List<String>? = null,
    val speedMode: List<SpeedMode>? = null
) : Serializable {

    data class SpeedMode(
        val title_key: String? = null,
        val save_cmd: SaveCommand? = null
    ) : Serializable
}
