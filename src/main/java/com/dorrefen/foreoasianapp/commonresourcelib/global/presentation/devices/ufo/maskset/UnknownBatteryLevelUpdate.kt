/*
 * Stateless update function for the battery LiveData that resets the value to
 * BatteryLevel.Unknown, whatever the current level is.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

internal object UnknownBatteryLevelUpdate : (BatteryLevel) -> BatteryLevel {

    override fun invoke(current: BatteryLevel): BatteryLevel {
        return BatteryLevel.Unknown
    }

}
