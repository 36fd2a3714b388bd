/*
 * Stateless singleton reducer that fits wherever a function from BatteryViewState to
 * BatteryViewState is expected; it returns a copy and leaves its input untouched.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

/**
 * Sets the battery level to [BatteryLevel.Unknown]
 */
internal object GlobalLunaFofoMeasureViewModelRefreshBatteryLevelUnknown : (BatteryViewState) -> BatteryViewState {

	override fun invoke(state: BatteryViewState): BatteryViewState = state.copy(
		batteryLevel = BatteryLevel.Unknown
	)


}
