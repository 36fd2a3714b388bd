package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * One selectable level of a setting: the number the app works with, the text shown for it, the
 * value or parameters written to the device for it, and its own save and try commands where it
 * has them.
 */
data class Level(
    val level: Int?,
    val show_level: String?,
    val show_step_level: String?,
    val value: String?,
    val durationParameters: String?,
    val motorParameters: String?,
    val save_cmd: SaveCommand? = null,
    val try_cmd: TryCommand? = null
) : Serializable
