package com.dorrefen.common.model

import java.io.Serializable

/**
 * Radio-frequency function of a treatment with its commands; uuidVersionA holds the commands of
 * the first firmware version.
 */
data class RfCmd(
    val levels: LevelsX? = null,
    val pattern: List<EmsPatternX?>? = null,
    val uuid: UuidCommand? = null,
    val uuidVersionA: UuidCommand? = null
) : Serializable
