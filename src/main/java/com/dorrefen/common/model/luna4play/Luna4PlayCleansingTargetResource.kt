package com.dorrefen.common.model.luna4play

import com.dorrefen.common.model.common.Command
import java.io.Serializable

/**
 * Cleansing page of a LUNA 4 play: the cleansing mode and the remote control commands.
 */
data class Luna4PlayCleansingTargetResource(
    val cleansing_desc_key: String? = null,
    val cleansing_mode: RegularCleansingMode? = null,
    val remote_control_cmd: Command? = null
) : Serializable
