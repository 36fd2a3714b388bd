package com.dorrefen.common.model

import java.io.Serializable

/**
 * Radio-frequency function of a treatment step: what it runs, its default, frequency and
 * commands.
 */
data class RfX(
    var execute: Execute? = null,
    val defaultValue: Execute? = null,
    val frequency: Int? = null,
    val uuid: UuidCommand? = null
) : Serializable
