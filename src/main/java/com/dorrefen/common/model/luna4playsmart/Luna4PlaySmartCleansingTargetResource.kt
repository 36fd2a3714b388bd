package com.dorrefen.common.model.luna4playsmart

import com.dorrefen.common.model.common.CleansingMode
import java.io.Serializable

/**
 * Cleansing page of a LUNA 4 play smart (or ISSA 4): the cleansing mode.
 */
data class Luna4PlaySmartCleansingTargetResource(
    val cleansing_desc_key: String? = null,
    val cleansing_mode: CleansingMode? = null
) : Serializable
