package com.dorrefen.common.model

import java.io.Serializable

/**
 * A command a routine step writes.
 */
data class RoutineParametet(
    val uuid: String? = null,
    val writeMethod: String? = null,
    val cmd: String? = null
) : Serializable
