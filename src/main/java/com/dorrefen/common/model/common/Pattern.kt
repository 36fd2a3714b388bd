/*
 * Holds one pattern's configuration, with its levels, commands, NIR, LED and colour settings, in a
 * serializable data class whose fields may all be null.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * pattern_id is the key that findPattern matches on; levels feed findLevelOrFirst and
 * getSaveCommands.
 */
data class Pattern (
    val pattern_desc: String?,
    val pattern_icon: String?,
    val pattern_icon_unselected: String?,
    val pattern_id: Int?,
    val pattern_title: String?,
    val motorParameters: List<String>?,
    val emsParameters: List<String>?,
    val show_rgb: String?,
    val nirParameters: NirParametersValue?,
    val ledParameters: List<LedParameter>?,
    val save_cmd: SaveCommand?,
    val try_cmd: TryCommand?,
    val basic: Parameter?,
    val pro: Parameter?,
    val levels: List<LevelsParameter>?,
    val levels_title_key: String?,
    val isEnable: IsEnable?,
    val slotIndex: String?,
    val led_try_cmd: TryCommand?,
    val rhythmParameters: String?,
) : Serializable
