package com.dorrefen.common.model

import java.io.Serializable

/**
 * The modes and levels of a toy with one or two motors.
 */
data class ModesAndLevelsEntity(
    val modes: List<ModeEntity>? = null,
    val levels: List<LevelEntity>? = null
) : Serializable {

    /**
     * A mode: its number, name and what each motor does.
     */
    data class ModeEntity(
        val no: Int = 0,
        val name: String? = null,
        val nameKey: String? = null,
        val motor1: ModeMotorEntity? = null,
        val motor2: ModeMotorEntity? = null
    ) : Serializable

    /**
     * A level: its number and each motor's power range.
     */
    data class LevelEntity(
        val no: Int = 0,
        val motor1: ModeMotorEntity? = null,
        val motor2: ModeMotorEntity? = null
    ) : Serializable
}

/**
 * What a motor does in a mode (pattern, times t1 and t2) or at a level (power range).
 */
data class ModeMotorEntity(
    val patternNo: Int? = null,
    val t1: Int = 0,
    val t2: Int = 0,
    val pMax: Int? = null,
    val pMin: Int? = null
) : Serializable

/**
 * The settings of a toy: its modes, the power of each level, the auto-off times offered (in
 * seconds) and the default values a reset restores.
 */
data class LeloSettingsEntity(
    val modesData: ModesData? = null,
    val motorLevel: List<ModesAndLevelsEntity.LevelEntity>? = null,
    val autoOffTime: List<Int>? = null,
    val default: DefaultSettings? = null
) : Serializable {

    /**
     * The default auto-off time (seconds), intensity and enabled modes ("1" per enabled mode, in
     * mode order).
     */
    data class DefaultSettings(
        val autoOffTimeDefault: Int? = null,
        val intensity: Int? = null,
        val modeDefault: String? = null
    ) : Serializable

    /**
     * The modes and how the device reports which of them are enabled (type).
     */
    data class ModesData(
        val type: Int? = null,
        val modes: List<ModesAndLevelsEntity.ModeEntity>? = null
    ) : Serializable
}

/**
 * The motor power per level of a toy in continuous and wave mode.
 */
data class MotorParameters(
    val continueModeParameters: List<String> = emptyList(),
    val waveModeParameters: List<String> = emptyList()
) : Serializable
