/*
 * Returns a copy of an advanced-mode view state whose device field is set to that same state's own
 * device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode.AdvancedModeViewState

internal object DeviceUserTreatmentMutation : (AdvancedModeViewState) -> AdvancedModeViewState {
    override fun invoke(state: AdvancedModeViewState): AdvancedModeViewState {
        return state.copy(device = state.device)
    }
}
