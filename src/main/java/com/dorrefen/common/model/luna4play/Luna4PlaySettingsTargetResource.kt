/*
 * Wraps the optional regular settings target resource of a device.
 */
package com.dorrefen.common.model.luna4play

data class Luna4PlaySettingsTargetResource(
    val regular : RegularSettingsTargetResource?
)
