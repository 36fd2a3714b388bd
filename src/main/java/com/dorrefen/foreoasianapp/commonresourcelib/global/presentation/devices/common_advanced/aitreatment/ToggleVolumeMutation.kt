/*
 * Reducer that copies the view state with isVolumeOn set to the negation of the constructor
 * argument, without reading the state's current isVolumeOn.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

class ToggleVolumeMutation(private val isVolumeOn: Boolean) : (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {
    override fun invoke(state: GlobalCommonTreatmentViewState) =
        state.copy(isVolumeOn = !isVolumeOn)

}
