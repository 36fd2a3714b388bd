package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Commands that let the user try a setting on the device (start, stop) without saving it.
 */
data class TryCommand(
    val cmd: Command?
) : Serializable
