/*
 * Null-safe extension helpers read a Microcurrent setting and its save command, returning false or
 * null when the receiver is null. Efficacy lookup by index falls back to the first efficacy when
 * the index is out of range. Pattern, pattern-list and try-command lookups all resolve their
 * efficacy through that same fallback.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * True only when pro_setting_available is exactly 2 and subscription is supported; a null receiver
 * or a null field gives false.
 */
fun MicrocurrentSaveCommand?.showPlanIcon(isSupportSubscription: Boolean): Boolean {
    return this?.pro_setting_available == 2 && isSupportSubscription
}

fun Microcurrent?.isShowTip(): Boolean {
    return this?.technical_desc != null
}

/**
 * Example: with two efficacies, index 5 returns the first one; an empty or null list returns null.
 */
fun Microcurrent?.findEfficacy(index: Int): Efficacy? {
    return this?.efficacy?.getOrNull(index) ?: this?.efficacy?.firstOrNull()
}

fun Microcurrent?.getEfficacyNameKeyList(): List<String?>? {
    return this?.efficacy?.map { it.efficacy_name_key }
}

/**
 * Null if no pattern of the resolved efficacy has this id; a null patternId matches only a pattern
 * whose pattern_id is null.
 */
fun Microcurrent?.findPattern(efficacyIndex: Int, patternId: Int?): Pattern? {
    return patternList(efficacyIndex)?.firstOrNull { patternId == it.pattern_id }
}

/**
 * Pattern 列表
 */
fun Microcurrent?.patternList(efficacyIndex: Int): List<Pattern>? {
    return findEfficacy(efficacyIndex)?.pattern
}


fun Microcurrent?.findTryCmd(efficacyIndex: Int): TryCommand? {
    return findEfficacy(efficacyIndex)?.try_cmd
}

/**
 * Microcurrent setting of a device: its effects with their patterns and levels, the commands and
 * the texts.
 */
data class Microcurrent(
    val efficacy: List<Efficacy>?,
    val technical_desc: Technical?,
    val title_key: String?,
    val efficacy_title_key: String?,
    val sort: String?,
    val icon: String?,
    val type: Int?,
    val hasPattern: Int?,
    val ems: com.dorrefen.common.model.Ems?,
    val emsOld: com.dorrefen.common.model.Ems?,
    val extentedModeMicrocurrentDesc: String?,
    val emsModeLedIndicator_popup: List<EmsModeLedIndicatorPopup>?,
    val save_cmd: MicrocurrentSaveCommand?,
    val try_cmd: TryCommand?
) : Serializable

/**
 * Save commands of a microcurrent setting; pro_setting_available 2 means the pro levels need a
 * plan.
 */
data class MicrocurrentSaveCommand(
    val cmd: Command?,
    val pro_setting_available: Int?
) : Serializable
