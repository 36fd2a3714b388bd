package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

/**
 * Updates the battery level with the new [BatteryLevel] provided
 *
 * @property readBatteryLevel The new level
 */
internal class GlobalLunaFofoMeasureViewModelRefreshBatteryLevelCopy(private val readBatteryLevel: BatteryLevel?) :
	(BatteryViewState) -> BatteryViewState {


	/**
	 * A null readBatteryLevel is copied as null, not turned into Unknown. Other fields stay
	 * unchanged.
	 */
	override fun invoke(state: BatteryViewState): BatteryViewState = state.copy(
		batteryLevel = readBatteryLevel
	)


}
