package com.dorrefen.common.model.faq400

import java.io.Serializable

/**
 * Settings resource of an FAQ 400.
 */
data class Faq400SettingsTargetResource(
    val settings: Faq400SettingsMode? = null
) : Serializable
