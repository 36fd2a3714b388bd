/*
 * Stateless reducer that sets the battery level to BatteryLevel.Unknown, passed positionally into
 * the first copy parameter, while other properties stay unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.BatteryViewState

internal object ResetBatteryLevel : (BatteryViewState) -> BatteryViewState {
    override fun invoke(viewState: BatteryViewState): BatteryViewState =
            viewState.copy(BatteryLevel.Unknown)
}
