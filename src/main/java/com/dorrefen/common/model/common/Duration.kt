/*
 * Extension helpers that look up entries in a Duration's ordered level list and build write
 * commands by filling placeholders in save_cmd's write templates. Every helper accepts a null
 * Duration or null levels and then returns null, -1, a caller default or a fixed fallback. The
 * min/max helpers read the first and last entries, so they depend on list order.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

data class Duration(
    val duration_desc_key: String?,
    val duration_title_key: String?,
    val levels: List<Level>?,
    val save_cmd: SaveCommand?,
    val unit_key: String?,
    val sort: String?,
    val icon: String?,
    val title_key: String?
) : Serializable

fun Duration?.getMinLevel(): Int {
    return this?.levels?.firstOrNull()?.level ?: 0
}

fun Duration?.getMaxLevel(): Int {
    // With no levels this gives 5, while getMinLevel gives 0.
    return this?.levels?.lastOrNull()?.level ?: 5
}

fun Duration?.getMinShowLevel(): String {
    // With no levels this falls back to "0", the stringified getMinLevel result.
    return this?.levels?.firstOrNull()?.show_level ?: getMinLevel().toString()
}

fun Duration?.getMaxShowLevel(): String {
    return this?.levels?.lastOrNull()?.show_level ?: getMaxLevel().toString()
}

fun Duration?.findShowStepLevel(level: Int?): String? {
    return this?.levels?.firstOrNull { it.level == level }?.show_step_level
}

fun Duration?.findLevel(value: String?): Int? {
    return this?.levels?.firstOrNull {
        // Matching ignores case, unlike findIndexOfValue, which compares exactly.
        it.value.equals(
            value,
            ignoreCase = true
        )
    }?.level
}

fun Duration?.findShowLevel(level: Int?): String? {
    return this?.levels?.firstOrNull { it.level == level }?.show_level
}

fun Duration?.findValue(level: Int?): String? {
    return this?.levels?.firstOrNull { it.level == level }?.value
}

fun Duration?.findLevelIndex(command: String?, default: Int? = null): Int {
    val index = this?.levels?.indexOfFirst { it.durationParameters == command } ?: -1
    // A miss yields -1 unless a default is given, which then replaces it.
    return if (index == -1 && default != null) default else index
}

fun Duration?.findIndexOfLevel(level: Int?, default: Int? = null): Int {
    // A null level never matches, so the result is -1 or the default.
    val index = this?.levels?.indexOfFirst { level != null && it.level == level } ?: -1
    return if (index == -1 && default != null) default else index
}

fun Duration?.findIndexOfValue(value: String?, default: Int? = null): Int {
    val index = this?.levels?.indexOfFirst { !value.isNullOrBlank() && it.value == value } ?: -1
    return if (index == -1 && default != null) default else index
}

fun Duration?.findLevel(index: Int): Level? {
    return this?.levels?.getOrNull(index)
}

fun Duration?.findLevelOrFirst(index: Int): Level? {
    // An out-of-range index, for example 7 with three levels, yields the first level.
    return this.findLevel(index) ?: this?.levels?.firstOrNull()
}

fun Duration?.getWriteCmds(level: Int?): List<String>? {
    val writeCmds = this?.save_cmd?.cmd?.write?.map {
        // If no level matches, "_value_" is replaced with an empty string instead of being left in
        // place.
        val value = this.findValue(level) ?: ""
        it.replace("_value_", "$value")
    }
    return writeCmds
}

fun Duration?.getWriteCmdsOfIndex(index: Int, placeholder: String): List<String>? {
    // Returns null for an out-of-range index, a null value or a blank value.
    val value = this?.levels?.getOrNull(index)?.value ?: return null
    return if (value.isNullOrBlank()) {
        null
    } else {
        val writeCmds = this?.save_cmd?.cmd?.write?.map {
            it.replace(placeholder, value)
        }

        writeCmds
    }
}

fun Duration?.getWriteCmdsOfIndex(index: Int): List<String>? {
    // Same checks as above, but substitutes durationParameters into the fixed
    // "_durationParameters_" placeholder.
    val parameter = this?.levels?.getOrNull(index)?.durationParameters ?: return null
    return if (parameter.isNullOrBlank()) {
        null
    } else {
        val writeCmds = this?.save_cmd?.cmd?.write?.map {
            it.replace("_durationParameters_", parameter)
        }

        writeCmds
    }
}
