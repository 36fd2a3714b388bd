package com.dorrefen.common.model.faq400

import java.io.Serializable

/**
 * Settings resource of an FAQ 400: the easy and extended modes, one entry per firmware (by
 * fwVersion), and the firmware versions that must be upgraded first (easy mode only).
 */
data class Faq400SettingsTargetResource(
    val easyMode: List<Faq400SettingsMode>? = null,
    val extentedMode: List<Faq400SettingsMode>? = null,
    val excludeFwVersion: List<String>? = null
) : Serializable
