package com.dorrefen.common.model.faq400

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * One mode of the settings page of an FAQ 400 for the firmware versions in fwVersion: its title,
 * the command that switches to it, and the settings of each function.
 */
data class Faq400SettingsMode(
    val title_key: String? = null,
    val setting_desc_key: String? = null,
    val change_mode_cmd: SaveCommand? = null,
    val fwVersion: List<String>? = null,
    val duration: Duration? = null,
    val motor: Motor? = null,
    val microcurrent: Microcurrent? = null,
    val led: Led? = null
) : Serializable
