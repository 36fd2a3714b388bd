package com.dorrefen.common.model.faq300

import com.dorrefen.common.model.common.Command
import java.io.Serializable

/**
 * A remote control function: its characteristic and write method, its levels and the commands
 * that start ("_level_" replaced by the level's value) and stop it.
 */
data class SmartControl(
    val uuid: String?,
    val write_method: String?,
    val level: List<SmartControlLevel>?,
    val cmd: Command?
) : Serializable
