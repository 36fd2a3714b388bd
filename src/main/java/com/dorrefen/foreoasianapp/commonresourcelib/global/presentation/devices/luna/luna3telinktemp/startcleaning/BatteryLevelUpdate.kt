/*
 * Reducer that returns a copy of a battery view state carrying the level supplied at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

internal class BatteryLevelUpdate(private val readBatteryLevel: BatteryLevel) :
        (BatteryViewState) -> BatteryViewState {
    /**
     * The level is passed positionally, so it fills the first copy parameter and every other
     * property keeps its value.
     */
    override fun invoke(viewState: BatteryViewState): BatteryViewState =
            viewState.copy(readBatteryLevel)
}
