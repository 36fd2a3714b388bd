package com.dorrefen.common.model.faq300

import com.dorrefen.common.model.common.Command
import java.io.Serializable

/**
 * A setting with levels and the commands that write it ("_level_" is replaced by the level's
 * value) or let the user try it.
 */
data class SettingsModeCmd(
    val uuid: String?,
    val write_method: String?,
    val level: List<SettingsLevelEntity>?,
    val cmd: Command?,
    val try_cmd: Command?
) : Serializable
