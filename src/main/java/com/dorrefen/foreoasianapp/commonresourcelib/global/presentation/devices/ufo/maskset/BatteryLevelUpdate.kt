/*
 * Update function for the battery LiveData that ignores the current level and always returns the
 * level given at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

internal class BatteryLevelUpdate(private val level: BatteryLevel) : (BatteryLevel) -> BatteryLevel {

    override fun invoke(current: BatteryLevel): BatteryLevel {
        return level
    }

}
