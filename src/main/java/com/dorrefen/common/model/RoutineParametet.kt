package com.dorrefen.common.model

import java.io.Serializable

/**
 * A command a routine step writes; fwVersion lists the firmware versions it is for ("|"
 * between them) and value is the command as hex.
 */
data class RoutineParametet(
    val uuid: String? = null,
    val writeMethod: String? = null,
    val cmd: String? = null,
    val fwVersion: String? = null,
    val value: String? = null
) : Serializable
