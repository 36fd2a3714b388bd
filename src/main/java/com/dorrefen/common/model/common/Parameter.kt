package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * The levels of a pattern in one mode (basic or pro). pro_setting_available 1 makes the levels
 * free, 2 needs a plan.
 */
data class Parameter(
    val key: String? = null,
    val levels: List<LevelsParameter>?,
    val pro_setting_available: Int?,
    val title_key: String?,
    val try_cmd: TryCommand? = null,
    val save_cmd: SaveCommand? = null
) : Serializable
