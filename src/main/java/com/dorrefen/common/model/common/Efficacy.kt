/*
 * Extension functions on a nullable Efficacy test its popupType and intensityType strings and look
 * up a pattern and its levels. The three start-command builders follow one path: find the pattern
 * by id, take its basic, pro or own levels, pick one LevelsParameter, then map try_cmd.cmd.start,
 * replacing three placeholder tokens with that level's ems, pulsed-light and LED parameters, or
 * with an empty string when no level is found. A null receiver gives false, null or an empty list
 * instead of throwing.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

fun Efficacy?.isSelectMode(): Boolean {
    // A null receiver or null popupType gives false, because a null String compared with a
    // non-null literal is not equal.
    return this?.popupType.equals("select_mode", ignoreCase = true)
}

fun Efficacy?.findPattern(patternId: Int?): Pattern? {
    return this?.run {
        // This inner return leaves findPattern directly with the first pattern whose id matches,
        // so when ids repeat the first one wins.
        return pattern?.find {
            it.pattern_id == patternId
        }
    }
}

fun Efficacy?.findLevelList(patternId: Int?, isPro: Boolean): List<LevelsParameter> {
    this?.apply {
        val pattern = pattern?.find {
            it.pattern_id == patternId
        }
        // A missing pattern, a missing basic or pro section, or null levels all end in an empty
        // list.
        return (if (isPro) pattern?.pro else pattern?.basic)?.levels ?: emptyList()
    }
    return listOf()
}

fun Efficacy?.getStartTryCmds(patternId: Int?, isPro: Boolean, levelKey: String?): List<String>? {
    var levelsParameter: LevelsParameter? = null
    // With a null patternId or a blank levelKey no level is looked up, but the start commands are
    // still returned with every placeholder emptied.
    if (patternId != null && !levelKey.isNullOrBlank()) {
        this?.apply {
            val pattern = pattern?.find {
                it.pattern_id == patternId
            }
            levelsParameter = (if (isPro) pattern?.pro else pattern?.basic)?.levels?.find {
                it.key == levelKey
            }
        }
    }
    // Each start string gets all three replacements. For example, "A_emsParameters_B" with
    // emsParameters "12" becomes "A12B".
    return this?.try_cmd?.cmd?.start?.map {
        it
            .replace("_emsParameters_", levelsParameter?.emsParameters ?: "")
            .replace("_pulsedLightParameters_", levelsParameter?.pulsedLightParameters ?: "")
            .replace("_ledParameters_", levelsParameter?.ledParameters ?: "")
    }
}

fun Efficacy?.getBasicProStartTryCmds(
    patternId: Int?,
    isPro: Boolean,
    intensity: Int?,
): List<String>? {
    var levelsParameter: LevelsParameter? = null
    if (patternId != null && intensity != null) {
        this?.apply {
            val pattern = pattern?.find {
                it.pattern_id == patternId
            }
            val levels = (if (isPro) pattern?.pro else pattern?.basic)?.levels
            // An unmatched intensity falls back to the last level. For example, intensity 9
            // against levels 1 to 3 uses level 3. An empty list leaves the level null.
            levelsParameter = levels?.find {
                it.intensity == intensity
            } ?: levels?.lastOrNull()
        }
    }
    return this?.try_cmd?.cmd?.start?.map {
        it
            .replace("_emsParameters_", levelsParameter?.emsParameters ?: "")
            .replace("_pulsedLightParameters_", levelsParameter?.pulsedLightParameters ?: "")
            .replace("_ledParameters_", levelsParameter?.ledParameters ?: "")
    }
}

fun Efficacy?.getStartTryCmds(patternId: Int?, intensity: Int?): List<String>? {
    var levelsParameter: LevelsParameter? = null
    if (patternId != null && intensity != null) {
        this?.apply {
            val pattern = pattern?.find {
                it.pattern_id == patternId
            }
            // Unlike the other builders, this one ignores basic and pro and reads levels straight
            // from the pattern.
            val levels = pattern?.levels
            levelsParameter = levels?.find {
                it.intensity == intensity
            } ?: pattern?.levels?.lastOrNull()
        }
    }
    return this?.try_cmd?.cmd?.start?.map {
        it
            .replace("_emsParameters_", levelsParameter?.emsParameters ?: "")
            .replace("_pulsedLightParameters_", levelsParameter?.pulsedLightParameters ?: "")
            .replace("_ledParameters_", levelsParameter?.ledParameters ?: "")
    }
}

fun Efficacy?.isSegment(): Boolean {
    // The comparison ignores case, so "segment" and "SEGMENT" also match.
    return this?.intensityType.equals("Segment", ignoreCase = true)
}

fun Efficacy?.isStepper(): Boolean {
    return this?.intensityType.equals("stepper", ignoreCase = true)
}

/**
 * One effect (efficacy) of a microcurrent or pulsed-light setting with its patterns and levels.
 */
data class Efficacy(
    val efficacy_name_key: String,
    val efficacy_title_key: String?,
    val popupType: String?,
    val intensityType: String?,
    val pattern: List<Pattern>?,
    val try_cmd: TryCommand?,
    val efficacy_save_cmd: SaveCommand?,
    val technical_desc: Technical?
) : Serializable
