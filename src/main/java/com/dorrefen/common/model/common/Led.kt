package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * LED light setting of a device: the free and paid patterns, the near-infrared option, the two
 * LED groups and the commands. led_setting_available 1 makes the setting free, 2 needs a plan.
 */
data class Led(
    val led_setting_available: Int?,
    val free_patterns: List<Pattern>?,
    val paid_patterns: List<Pattern>?,
    val pattern: List<Pattern>?,
    val title_key: String?,
    val led_intensity_title_key: String?,
    val led_color_title_key: String?,
    val technical_desc: Technical?,
    val group_technical_desc: Technical?,
    val sort: String?,
    val icon: String?,
    val type: Int?,
    val intensityType: String?,
    val save_cmd: SaveCommand?,
    val try_cmd: TryCommand?,
    val hasNir: Int?,
    val nir_title: String?,
    val nir_desc: String?,
    val group1: LevelsParameterGroup?,
    val group2: LevelsParameterGroup?,
    val group1_title_key: String?,
    val group2_title_key: String?,
    val group3_title_key: String?,
    val images: List<LedImage>?,
    val breathing_time_high: Int?,
    val breathing_time_medium: Int?,
    val breathing_time_low: Int?,
    val selector_switch: Int? = null,
    val intensity_title_key: String? = null,
    val nirParameters: NirParametersValue? = null
) : Serializable

val Led?.isShowTip: Boolean get() = this?.technical_desc != null

fun Led?.isSegment(): Boolean = this?.intensityType.equals("Segment", ignoreCase = true)

fun Led?.findPattern(patternId: Int?): Pattern? =
    (this?.free_patterns.orEmpty() + this?.paid_patterns.orEmpty() + this?.pattern.orEmpty())
        .firstOrNull { it.pattern_id == patternId }

fun Led?.getStopTryCmds(): List<String>? = this?.try_cmd?.cmd?.stop

@JvmName("isShowTipOf")
fun Led?.isShowTip(): Boolean = this?.technical_desc != null

/**
 * Start commands of the pattern patternId at the level whose intensity matches (else its last
 * level), with the near-infrared parameter nirParameters filled in.
 */
fun Led?.getStartTryCmds(patternId: Int?, intensity: Int?, nirParameters: String?): List<String>? {
    val levelsParameter = findPattern(patternId)?.levels?.let { levels ->
        levels.firstOrNull { it.intensity == intensity } ?: levels.lastOrNull()
    }
    return this?.try_cmd?.cmd?.start?.map {
        it.replace("_ledParameters_", levelsParameter?.ledParameters ?: "")
            .replace("_nirParameters_", nirParameters ?: "")
    }
}

/**
 * Start commands of the pattern patternId at the level whose key is levelKey, with the
 * near-infrared parameter nirParameters filled in. An unknown pattern or level leaves its
 * parameter empty.
 */
fun Led?.getStartTryCmds(patternId: Int?, levelKey: String?, nirParameters: String?): List<String>? {
    val ledParameters = findPattern(patternId)?.levels?.firstOrNull { it.key == levelKey }?.ledParameters
    return this?.try_cmd?.cmd?.start?.map {
        it.replace("_ledParameters_", ledParameters ?: "")
            .replace("_nirParameters_", nirParameters ?: "")
    }
}

/**
 * Save commands of the pattern patternId at the level whose key is levelKey, with the
 * near-infrared parameter nirParameters filled in, as getStartTryCmds does.
 */
fun Led?.getWriteCmds(patternId: Int?, levelKey: String?, nirParameters: String?): List<String>? {
    val ledParameters = findPattern(patternId)?.levels?.firstOrNull { it.key == levelKey }?.ledParameters
    return this?.save_cmd?.cmd?.write?.map {
        it.replace("_ledParameters_", ledParameters ?: "")
            .replace("_nirParameters_", nirParameters ?: "")
    }
}

/**
 * Whether nirValue is the near-infrared "on" value of the pattern patternId.
 */
fun Led?.nirChecked(patternId: Int?, nirValue: String?): Boolean = findPattern(patternId).nirChecked(nirValue)
