package com.dorrefen.common.model

import java.io.Serializable

/**
 * One function (motor, microcurrent, LED, pulsed light) of a treatment step: what it runs, its
 * default and its commands.
 */
data class MotorX(
    var execute: Execute? = null,
    val defaultValue: Execute? = null,
    val uuid: UuidCommand? = null
) : Serializable
