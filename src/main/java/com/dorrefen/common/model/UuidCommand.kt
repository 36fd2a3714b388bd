package com.dorrefen.common.model

import java.io.Serializable

/**
 * Command strings (hex) of one device function: the characteristic and the start and stop
 * values written to it.
 */
data class UuidCommand(
    val uuid: String? = null,
    val start: String? = null,
    val stop: String? = null
) : Serializable
