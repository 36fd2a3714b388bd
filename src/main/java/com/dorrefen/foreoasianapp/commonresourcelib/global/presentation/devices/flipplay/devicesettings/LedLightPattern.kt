package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.devicesettings

import com.dorrefen.common.model.common.Pattern
import java.io.Serializable

/**
 * One LED colour of a FLIP PLAY and whether it is switched off; isOff is toggled while editing.
 */
data class LedLightPattern(
    val pattern: Pattern,
    var isOff: Boolean
) : Serializable
