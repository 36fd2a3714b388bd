/*
 * Maps any battery level to BatteryLevel.Unknown, discarding the input, for use wherever a
 * (BatteryLevel) -> BatteryLevel transform is expected.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

internal object BatteryLevelUnknown : (BatteryLevel) -> BatteryLevel {
    override fun invoke(batteryLevel: BatteryLevel): BatteryLevel = BatteryLevel.Unknown
}
