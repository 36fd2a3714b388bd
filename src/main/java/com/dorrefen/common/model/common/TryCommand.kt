package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Commands that let the user try a setting on the device (start, stop) without saving it, the
 * characteristic (uuid) and how they are written, the icon of the try button, and the firmware
 * versions (fwVersion) they are meant for.
 */
data class TryCommand(
    val cmd: Command?,
    val uuid: String? = null,
    val write_method: String? = null,
    val try_icon: String? = null,
    val fwVersion: List<String>? = null
) : Serializable
