/*
 * Sets a battery view state's level to the reading captured at construction, leaving its other
 * fields as they were.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

internal class BatteryLevelUpdate(val readBatteryLevel: BatteryLevel) :
    (BatteryViewState) -> BatteryViewState {

    /**
     * The same captured reading is applied on every call.
     */
    override fun invoke(batteryViewState: BatteryViewState): BatteryViewState =
        batteryViewState.copy(
            batteryLevel = readBatteryLevel,
        )
}
