package com.dorrefen.common.model

import java.io.Serializable

/**
 * A command a treatment step writes: characteristic, write method and value (cmdNew replaces cmd
 * on newer firmware). fwVersion names the firmware it is for; value is a command template with
 * placeholders and newValue the whole list of commands to write.
 */
data class CmdParametet(
    val uuid: String? = null,
    val writeMethod: String? = null,
    val cmd: String? = null,
    val cmdNew: String? = null,
    val fwVersion: String? = null,
    val value: String? = null,
    val newValue: List<String>? = null
) : Serializable
