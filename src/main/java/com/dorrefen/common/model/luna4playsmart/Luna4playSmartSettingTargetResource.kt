/*
 * Wraps the optional premium setting target resource of a device.
 */
package com.dorrefen.common.model.luna4playsmart

data class Luna4playSmartSettingTargetResource(
    val premium : PremiumSettingTargetResource?
)
