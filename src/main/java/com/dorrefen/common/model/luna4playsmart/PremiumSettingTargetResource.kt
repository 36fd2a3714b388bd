package com.dorrefen.common.model.luna4playsmart

import com.dorrefen.common.model.common.CleansingMode
import com.dorrefen.common.model.common.Command
import com.dorrefen.common.model.common.findTsonicLevelValue
import java.io.Serializable

/**
 * Premium settings of a LUNA 4 play smart: the cleansing mode and the command that tries it.
 */
data class PremiumSettingTargetResource(
    val premium_setting_desc_key: String? = null,
    val cleansing_mode: CleansingMode? = null,
    val try_cmd: Command? = null
) : Serializable

/**
 * The try commands with the T-Sonic level filled in; an unknown level leaves an empty string in
 * its place.
 */
fun PremiumSettingTargetResource?.getStartTryCmds(tsonicLevel: Int?): List<String>? =
    this?.try_cmd?.start?.map {
        it.replace("_TSonicLevel_", cleansing_mode.findTsonicLevelValue(tsonicLevel) ?: "")
    }
