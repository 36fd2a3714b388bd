package com.dorrefen.common.model

import java.io.Serializable

/**
 * A command a treatment step writes: characteristic, write method and value (cmdNew replaces cmd
 * on newer firmware).
 */
data class CmdParametet(
    val uuid: String? = null,
    val writeMethod: String? = null,
    val cmd: String? = null,
    val cmdNew: String? = null
) : Serializable
