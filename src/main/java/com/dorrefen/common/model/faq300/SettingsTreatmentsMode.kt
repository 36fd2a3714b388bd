package com.dorrefen.common.model.faq300

import com.dorrefen.common.model.common.Command
import java.io.Serializable

/**
 * The treatment modes of a setting: red LED (or laser), T-Sonic and duration levels, and the
 * write commands of the four areas (top, right, back, left).
 */
data class SettingsTreatmentsMode(
    val levelSettingsLevelEntity: List<SettingsLevelEntity>?,
    val tSonicLevel: List<SettingsLevelEntity>?,
    val durationLevel: List<SettingsLevelEntity>?,
    val top_cmd: Command?,
    val right_cmd: Command?,
    val back_cmd: Command?,
    val left_cmd: Command?,
    val uuid: String? = null,
    val write_method: String? = null
) : Serializable
