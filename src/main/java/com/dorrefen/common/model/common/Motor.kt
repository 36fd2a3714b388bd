/*
 * Null-safe extensions on a serializable motor description that turn its pattern and level data
 * into device command strings. Most lookups pick a pattern by id, often falling back to the first
 * pattern. They then pick a level by key, intensity or index and put that level's parameters in
 * place of the "_motorParameters_" marker in each start or write template. The microcurrent
 * builder fills "_emsParameters_" instead. Some builders return null when no parameters are found,
 * while others put in an empty string and still return the templates.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Motor(
    val pattern: List<Pattern>?,
    val save_cmd: SaveCommand?,
    val try_cmd: TryCommand?,
    val sort: String?,
    val technical_desc: Technical?,
    val icon: String?,
    val title_key: String?,
    val intensityType: String?,
    @SerializedName("has_pattern")
    val hasPattern: Int?,
    val mode: List<Mode>?
) : Serializable

/**
 * A null receiver gives a null intensityType, and the nullable equals then returns false rather
 * than throwing; the match ignores case.
 */
fun Motor?.isStepper() = this?.intensityType.equals("stepper", true)

/**
 * return the level index to display
 */
fun Motor?.findLevelIndex(patternId: Int? = null, cmd: String?, defaultIndex: Int? = null): Int {
    this?.let {
        val pattern = findPatternOrFirst(patternId)
        val levels = pattern?.levels
        if (levels != null) {
            val index = levels.indexOfFirst { motorCmd ->
                motorCmd.motorParameters == cmd
            }
            // indexOfFirst gives -1 when no level's motorParameters equals cmd, so the code falls
            // through to defaultIndex, or to -1 when that is null. For levels with parameters
            // "a","b" and cmd "b", the result is 1.
            if (index != -1) {
                return index
            }
        }
    }
    return defaultIndex ?: -1
}

fun Motor?.getStartTryCmds(patternId: Int?, levelKey: String?): List<String>? {
    var motorParameters: String? = null
    // The lookup runs only when every input is present. Otherwise the marker is replaced by an
    // empty string, but the start templates are still returned.
    if(patternId != null && !levelKey.isNullOrBlank() && this != null){
        val pattern = this.pattern?.firstOrNull { pattern ->
            pattern.pattern_id == patternId
        }
        val motorCmd = pattern?.levels?.firstOrNull { motorCmd ->
            motorCmd.key == levelKey
        }
        motorParameters = motorCmd?.motorParameters
    }
    return this?.try_cmd?.cmd?.start?.map {  cmd ->
        cmd.replace("_motorParameters_",motorParameters?:"")
    }
}

fun Motor?.getStartTryCmds(patternId: Int?, intensity: Int?): List<String>? {
    var levelMotorCmd: LevelsParameter? = null
    if(patternId != null && intensity != null && this != null){
        val pattern = this.pattern?.firstOrNull { pattern ->
            pattern.pattern_id == patternId
        }
        pattern?.let {
            // If no level has the exact intensity, the last level is used. For example, with
            // intensities 1, 2, 3, a request for 5 picks level 3.
            levelMotorCmd = it.levels?.firstOrNull { levelMotorCmd ->
                levelMotorCmd.intensity == intensity
            }?:it.levels?.lastOrNull()
        }
    }
    return this?.try_cmd?.cmd?.start?.map {  cmd ->
        cmd.replace("_motorParameters_",levelMotorCmd?.motorParameters?:"")
    }
}

fun Motor?.getStartTryCmdsOfIndex(patternId:Int? = null,levelIndex:Int): List<String>? {
    val pattern = findPatternOrFirst(patternId)
    val motorParameters = pattern?.levels?.getOrNull(levelIndex)?.motorParameters

    // Unlike the key-based builders, a level index out of range or blank parameters yield null
    // instead of templates with an empty substitution.
    if (motorParameters.isNullOrBlank() || this == null){
        return null
    }
    return this.try_cmd?.cmd?.start?.map {  cmd ->
        cmd.replace("_motorParameters_",motorParameters)
    }
}

fun Motor?.getStartTryCmdOfMode(modeIndex: Int,patternId:Int? = null,levelIndex:Int): List<String>? {
    // Picks the mode by index, then its pattern, then the level. A missing link at any step gives
    // null parameters, which getStartTryCmd turns into a null result.
    val motorParameters = this?.mode?.getOrNull(modeIndex)?.findPatternOrFirst(patternId)?.levels?.getOrNull(levelIndex)?.motorParameters
    return this.getStartTryCmd(motorParameters)
}

fun Motor?.getStartTryCmd(motorParameters: String? = null): List<String>? {
    if (motorParameters.isNullOrBlank() || this == null){
        return null
    }
    return this.try_cmd?.cmd?.start?.map {  cmd ->
        cmd.replace("_motorParameters_",motorParameters)
    }
}

/**
 * Stop templates are returned as stored, with no marker substitution.
 */
fun Motor?.getStopTryTsonicCmds(): List<String>? {
    return this?.try_cmd?.cmd?.stop
}

fun Motor?.getReallyStopTryTsonicCmds(): List<String>? {
    return this?.try_cmd?.cmd?.reallyStop
}
fun Motor?.getStartTryMicrocurrentCmds(patternId: Int?, levelIndex: Int?): List<String>? {
    var emsParameters: String? = null
    if(patternId != null && levelIndex != null && this != null){
        // The parameter is taken from the pattern's emsParameters list at levelIndex, not from its
        // levels.
        emsParameters = this.pattern?.find { pattern ->
            pattern.pattern_id == patternId
        }?.emsParameters?.getOrNull(levelIndex)
    }
    return this?.try_cmd?.cmd?.start?.map {  cmd ->
        cmd.replace("_emsParameters_",emsParameters?:"")
    }
}
fun Motor?.getStopTryMicrocurrentCmds(): List<String>? {
    return this?.try_cmd?.cmd?.stop
}
fun Motor?.getWriteCmds(patternId: Int?, levelKey: String?): List<String>? {
    var motorParameters: String? = null
    if(patternId != null && !levelKey.isNullOrBlank() && this != null){
        val pattern = this.pattern?.firstOrNull { pattern ->
            pattern.pattern_id == patternId
        }
        val motorCmd = pattern?.levels?.firstOrNull { motorCmd ->
            motorCmd.key == levelKey
        }
        motorParameters = motorCmd?.motorParameters
    }
    // Same lookup as getStartTryCmds by key, but fills the save write templates.
    return this?.save_cmd?.cmd?.write?.map {  cmd ->
        cmd.replace("_motorParameters_",motorParameters?:"")
    }
}

fun Motor?.getWriteCmd(motorCmd: String? = null): List<String>? {
    if (motorCmd.isNullOrBlank() || this == null){
        return null
    }
    return this.save_cmd?.cmd?.write?.map {  cmd ->
        cmd.replace("_motorParameters_",motorCmd)
    }
}

fun Motor?.findPattern(patternId: Int?): Pattern? {
    val pattern = this?.pattern?.firstOrNull { pattern ->
        pattern.pattern_id == patternId
    }
    return pattern
}

fun Motor?.findPatternOrFirst(patternId: Int? = null): Pattern? {
    // When no pattern matches the id, the first pattern is used, so a non-empty list always yields
    // a pattern.
    return this?.findPattern(patternId)?:this?.pattern?.firstOrNull()
}

fun Motor?.isShowTip(): Boolean {
    // The tip is shown only when a technical description is present.
    return this?.technical_desc != null
}
