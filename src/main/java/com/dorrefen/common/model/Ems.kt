package com.dorrefen.common.model

import java.io.Serializable

/**
 * Microcurrent (EMS) or red-LED function of a treatment: its level range, patterns and commands.
 */
data class Ems(
    val levels: LevelsX? = null,
    val pattern: List<EmsPatternX?>? = null,
    val hasPattern: Int? = null,
    val uuid: UuidCommand? = null,
    val title_key: String? = null
) : Serializable
