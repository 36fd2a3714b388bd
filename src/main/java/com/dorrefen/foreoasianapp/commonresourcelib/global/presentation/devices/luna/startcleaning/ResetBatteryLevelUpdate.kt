/*
 * Resets a battery view state's level to BatteryLevel.Unknown while keeping its other fields; as
 * an object, one shared instance serves every caller.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

internal object ResetBatteryLevelUpdate : (BatteryViewState) -> BatteryViewState {

    override fun invoke(batteryViewState: BatteryViewState): BatteryViewState {
        return batteryViewState.copy(batteryLevel = BatteryLevel.Unknown)
    }
}
