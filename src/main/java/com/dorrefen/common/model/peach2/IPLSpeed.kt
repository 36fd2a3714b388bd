package com.dorrefen.common.model.peach2

import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.Technical
import java.io.Serializable

/**
 * Flash speeds of a PEACH 2 for the firmware versions in fwVersion, with the title, icon and
 * technical description of the setting.
 */
data class IPLSpeed(
    val title_key: String? = null,
    val icon: String? = null,
    val technical_desc: Technical? = null,
    val fwVersion: List<String>? = null,
    val speedMode: List<SpeedMode>? = null
) : Serializable {

    data class SpeedMode(
        val title_key: String? = null,
        val save_cmd: SaveCommand? = null
    ) : Serializable
}
