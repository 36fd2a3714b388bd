package com.dorrefen.common.model

import java.io.Serializable

/**
 * Radio-frequency function of a treatment step: what it runs, its default, frequency and
 * commands; in the remote control, its level range and the RF duty of each level.
 */
data class RfX(
    var execute: Execute? = null,
    val defaultValue: Execute? = null,
    val frequency: Int? = null,
    val uuid: UuidCommand? = null,
    val levels: LevelsX? = null,
    val level: List<Int>? = null
) : Serializable
