package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.hairbrush.HairbrushSettingsTargetResource

/**
 * The settings page of an LED hairbrush as configured in its product function: the regular and
 * premium modes and the command that reads and switches the mode (byte 0, "01" is premium).
 */
data class FlipLedSettingsTargetResource(
    val regular: HairbrushSettingsTargetResource? = null,
    val premium: HairbrushSettingsTargetResource? = null,
    val change_mode_cmd: SaveCommand? = null
)
