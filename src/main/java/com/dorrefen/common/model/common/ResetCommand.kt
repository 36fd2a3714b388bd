package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Commands that put a setting of the device back to its factory value.
 */
data class ResetCommand(
    val cmd: Command?,
    val uuid: String? = null,
    val write_method: String? = null
) : Serializable
