/*
 * Reads ranges and lookups from a possibly null CleansingMode and builds the write commands for
 * its four face areas. The min and max helpers read the first and last Level entries, and the find
 * helpers search by level number or by value string. The area command functions turn the chosen
 * level numbers into value strings and substitute them into each command's write list.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Min and max are just the first and last entries, so the list must be in ascending order; with no
 * data both T-Sonic bounds fall back to 0.
 */
val CleansingMode?.minTsonicLevel: Int get() = (this?.tSonicLevel?.firstOrNull()?.level ?: 0).toInt()

val CleansingMode?.maxTsonicLevel: Int get() = (this?.tSonicLevel?.lastOrNull()?.level ?: 0).toInt()

val CleansingMode?.minTsonicShowLevel: String get() = this?.tSonicLevel?.firstOrNull()?.show_level ?: "0"

val CleansingMode?.maxTsonicShowLevel: String get() = this?.tSonicLevel?.lastOrNull()?.show_level ?: "5"

val CleansingMode?.minDurationLevel: Int get() = (this?.durationLevel?.firstOrNull()?.level ?: 0).toInt()

/**
 * Unlike the T-Sonic maximum, the duration maximum falls back to 5 without data.
 */
val CleansingMode?.maxDurationLevel: Int get() = (this?.durationLevel?.lastOrNull()?.level ?: 5).toInt()

val CleansingMode?.minDurationShowLevel get() = this?.durationLevel?.firstOrNull()?.show_level ?: "0"

val CleansingMode?.maxDurationShowLevel get() = this?.durationLevel?.lastOrNull()?.show_level ?: "5"

/**
 * Value matching ignores case; String?.equals treats two nulls as equal, so a null value matches
 * the first entry whose value is null.
 */
fun CleansingMode?.findTSonicLevel(value: String?): Int? = this?.tSonicLevel?.firstOrNull { it.value.equals(value, ignoreCase = true) }?.level?.toInt()

fun CleansingMode?.findTSonicShowLevel(level: Int?) = this?.tSonicLevel?.firstOrNull { it.level?.toInt() == level }?.show_level

/**
 * Gives -1 when no entry has the level, but 0 when the mode or its list is null.
 */
fun CleansingMode?.findTSonicIndex(level: Int?): Int = this?.tSonicLevel?.indexOfFirst { it.level?.toInt() == level } ?: 0

fun CleansingMode?.findTsonicLevelValue(level: Int?): String? = this?.tSonicLevel?.firstOrNull { it.level?.toInt() == level }?.value

fun CleansingMode?.findDurationLevel(value: String?): Int? = this?.durationLevel?.firstOrNull { it.value.equals(value, ignoreCase = true) }?.level?.toInt()

fun CleansingMode?.findDurationShowLevel(level: Int?) = this?.durationLevel?.firstOrNull { it.level?.toInt() == level }?.show_level

fun CleansingMode?.findDurationIndex(level: Int?): Int = this?.durationLevel?.indexOfFirst { it.level?.toInt() == level } ?: 0

fun CleansingMode?.foreheadCmd(tsonicLevel: Int?, durationLevel: Int?): List<String>? = getWriteCommand(this?.forehead_cmd, tsonicLevel, durationLevel)

fun CleansingMode?.jawCmd(tsonicLevel: Int?, durationLevel: Int?): List<String>? = getWriteCommand(this?.jaw_cmd, tsonicLevel, durationLevel)

fun CleansingMode?.leftCheekCmd(tsonicLevel: Int?, durationLevel: Int?): List<String>? = getWriteCommand(this?.leftCheek_cmd, tsonicLevel, durationLevel)

fun CleansingMode?.rightCheekCmd(tsonicLevel: Int?, durationLevel: Int?): List<String>? = getWriteCommand(this?.rightCheek_cmd, tsonicLevel, durationLevel)

/**
 * A level with no matching entry yields a null value, which the placeholder step replaces with an
 * empty string; a null command gives null.
 */
private fun CleansingMode?.getWriteCommand(command: Command?, tsonicLevel: Int?, durationLevel: Int?): List<String>? {
    val tsonicValue = this?.tSonicLevel?.firstOrNull { it.level?.toInt() == tsonicLevel }?.value
    val durationValue = this?.durationLevel?.firstOrNull { it.level?.toInt() == durationLevel }?.value
    return command?.write.replaceCleansingModeWriteCmd(tsonicValue, durationValue)
}

// Fills the duration and T-Sonic placeholders of each write command
private fun List<String>?.replaceCleansingModeWriteCmd(tsonicLevel: String?, durationValue: String?): List<String>? = this?.map {
    // Every occurrence is replaced, e.g. "x_TSonicLevel_y" with T-Sonic value "07" becomes "x07y".
    it.replace("_durationLevel_", durationValue ?: "").replace("_TSonicLevel_", tsonicLevel ?: "")
}

/**
 * Cleansing mode of a device: T-Sonic and duration levels and the write commands of the four face
 * areas.
 */
data class CleansingMode(
    val tSonicLevel: List<Level>? = null,
    val durationLevel: List<Level>? = null,
    val duration: Duration? = null,
    val uuid: String? = null,
    val write_method: String? = null,
    val cleansing_mode_cmd: Command? = null,
    val forehead_cmd: Command? = null,
    val jaw_cmd: Command? = null,
    val leftCheek_cmd: Command? = null,
    val rightCheek_cmd: Command? = null,
    val title_key: String? = null,
    val sort: String? = null,
    val icon: String? = null
) : Serializable
