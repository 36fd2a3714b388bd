/*
 * Sets the battery level of an advanced-mode view state to Unknown and keeps every other field
 * through copy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode.AdvancedModeViewState

internal object UnknownBatteryLevelMutation : (AdvancedModeViewState) -> AdvancedModeViewState {
    override fun invoke(state: AdvancedModeViewState): AdvancedModeViewState {
        // The result never depends on the previous battery level.
        return state.copy(batteryLevel = BatteryLevel.Unknown)
    }
}
