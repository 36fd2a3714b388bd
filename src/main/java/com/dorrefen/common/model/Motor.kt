package com.dorrefen.common.model

import java.io.Serializable

/**
 * T-Sonic (motor) function of a treatment: its level range, patterns and commands.
 */
data class Motor(
    val levels: LevelsX? = null,
    val pattern: List<MotorPatternX>? = null,
    val hasPattern: Int? = null,
    val uuid: UuidCommand? = null,
    val title_key: String? = null
) : Serializable
