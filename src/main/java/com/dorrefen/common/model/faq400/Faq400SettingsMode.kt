package com.dorrefen.common.model.faq400

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * Settings page of an FAQ 400: the easy and extended modes (each of the same shape), the
 * firmware versions without the extended mode, and the settings of each function.
 */
data class Faq400SettingsMode(
    val title_key: String? = null,
    val setting_desc_key: String? = null,
    val change_mode_cmd: SaveCommand? = null,
    val easyMode: Faq400SettingsMode? = null,
    val extentedMode: Faq400SettingsMode? = null,
    val excludeFwVersion: List<String>? = null,
    val duration: Duration? = null,
    val motor: Motor? = null,
    val microcurrent: Microcurrent? = null,
    val led: Led? = null
) : Serializable
