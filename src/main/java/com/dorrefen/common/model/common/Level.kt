package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * One selectable level of a setting: the number the app works with, the text shown for it and
 * the value or parameters written to the device for it.
 */
data class Level(
    val level: Int?,
    val show_level: String?,
    val show_step_level: String?,
    val value: String?,
    val durationParameters: String?,
    val motorParameters: String?
) : Serializable
