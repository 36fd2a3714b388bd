/*
 * Derives levels, commands, colour, NIR support and plan visibility from possibly null patterns
 * and parameters, falling back to null, false, an empty list or a default instead of throwing.
 */
@file:JvmName("PatternKt")

package com.dorrefen.common.model.common

import android.graphics.Color


val Pattern?.ledLevelsKeyList: List<String?>? get() = this?.levels?.map { it.key }

/**
 * An index past the end falls back to the first level, so with three levels index 5 gives
 * levels[0]; null or empty levels give null.
 */
fun Pattern?.findLevelOrFirst(index: Int): LevelsParameter? {
    return this?.levels?.getOrNull(index) ?: this?.levels?.firstOrNull()
}

// Falls back to -1 (white) when show_rgb cannot be parsed
val Pattern?.patternColor: Int get() {
    // A null show_rgb is parsed as "#ffffff", which also gives -1, so missing and malformed
    // colours look alike.
    return kotlin.runCatching { Color.parseColor(this?.show_rgb ?: "#ffffff") }.getOrDefault(-1)
}


fun Pattern?.findLevelList(isPro: Boolean): List<LevelsParameter> {
    // Reads levels from the pro or basic Parameter rather than Pattern.levels; a missing one gives
    // an empty list.
    val levelParameter = (if (isPro) this?.pro else this?.basic)
    return levelParameter?.levels ?: emptyList()
}

fun Pattern?.getSaveCommands(motorIndex: Int): List<String>? {
    val saveCmd = this?.save_cmd
    val level = findLevelOrFirst(motorIndex)
    val motors = level?.motorParameters
    return saveCmd.replaceWriteCmd(motors, null)
}

/**
 * The comparison ignores case; a null on matches only a null nirValue.
 */
fun NirParametersValue?.nirChecked(nirValue: String?): Boolean = this?.on.equals(nirValue, true)

val NirParametersValue?.supportNir: Boolean get() {
    return !this?.on.isNullOrBlank()
}

fun Pattern?.nirChecked(nirValue: String?): Boolean = this?.nirParameters.nirChecked(nirValue)

val Pattern?.supportNir: Boolean get() = this?.nirParameters.supportNir

/**
 * With pro_setting_available 2 and a supported but inactive subscription, the plan and its icon
 * show while planAvailable stays false; value 1 shows the plan without the icon.
 */
fun Parameter?.isShowPlan(isSupportSubscription: Boolean, isSubscriptionActive: Boolean) : Boolean =
    when (this?.pro_setting_available) {
        1 -> true
        2 -> isSubscriptionActive || isSupportSubscription
        else -> false
    }

fun Parameter?.isShowPlanIcon(isSupportSubscription: Boolean, isSubscriptionActive: Boolean): Boolean =
    when (this?.pro_setting_available) {
        1 -> false
        2 -> isSubscriptionActive || isSupportSubscription
        else -> false
    }

fun Parameter?.planAvailable(isSubscriptionActive: Boolean): Boolean =
    when (this?.pro_setting_available) {
        2 -> isSubscriptionActive
        else -> true
    }
