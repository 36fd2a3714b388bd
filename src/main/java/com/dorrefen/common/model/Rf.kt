package com.dorrefen.common.model

import java.io.Serializable

/**
 * Radio-frequency function of a basic treatment: its level range and patterns.
 */
data class Rf(
    val levels: LevelsX? = null,
    val pattern: List<EmsPatternX?>? = null,
    val hasPattern: Int? = null,
    val uuid: UuidCommand? = null
) : Serializable
