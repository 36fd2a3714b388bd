package com.dorrefen.common.model.faq300

import java.io.Serializable

/**
 * One level of a setting: the number the app works with, the text shown and the value written.
 */
data class SettingsLevelEntity(
    val level: Int?,
    val show_level: String?,
    val value: String?
) : Serializable
