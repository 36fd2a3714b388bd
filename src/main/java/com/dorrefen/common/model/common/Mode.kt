/*
 * Extension helpers pick a Mode's pattern and level. A pattern is looked up by id, with the first
 * pattern as the fallback. Levels are matched on their motor parameter string.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

fun Mode?.isStepper(): Boolean {
    // equals is called on a nullable String with ignoreCase true, so a null receiver or a null
    // intensityType gives false instead of throwing.
    return this?.intensityType.equals("stepper", true)
}


fun Mode?.isSegment(): Boolean {
    return this?.intensityType.equals("Segment", true)
}

/**
 * 在指定或第一个 Pattern 的 levels 中按 motorParameters 查找第一个匹配的索引，找不到时返回 fallback
 */
fun Mode?.findLevelIndex(patternId: Int? = null, command: String?, fallback: Int? = null): Int {
    var index = -1
    this?.findPatternOrFirst(patternId)?.levels?.forEachIndexed { idx, l ->
        if (index == -1 && l.motorParameters == command) {
            index = idx
        }
    }

    // Example: with levels whose motorParameters are A, B, B and command B, the result is 1,
    // because index is set only while it is still -1. With no match, fallback is returned if
    // given, else -1.
    return if (index == -1 && fallback != null) fallback else index
}

fun Mode?.findPattern(patternId: Int?): Pattern? {
    return this?.pattern?.firstOrNull { patternId == it.pattern_id }
}

/**
 * 按 patternId 查找 Pattern，找不到时取第一个
 */
fun Mode?.findPatternOrFirst(patternId: Int? = null): Pattern? {
    return findPattern(patternId) ?: this?.pattern?.firstOrNull()
}


fun Mode?.findMotorCmd(index: Int): String? {
    return findPatternOrFirst().findLevelOrFirst(index)?.motorParameters
}

/**
 * One motor mode of a setting with its patterns.
 */
data class Mode(
    val mode_name_key: String?,
    val index: Int?,
    val value: String?,
    val intensityType: String?,
    val isMembership: Boolean?,
    val pattern: List<Pattern>?,
    val save_cmd: SaveCommand?
) : Serializable
