/*
 * Reducer for the pre-treatment countdown: each instance holds the value to store and acts as a
 * function from view state to view state, which the caller applies to get the next state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

/**
 * Copies the state with only preTreatmentCountDownValue changed, set to remainingMilliseconds as
 * passed.
 */
class UpdatePreTreatmentSecondsUntilFinishedMutation(
    private val remainingMilliseconds: Long) : (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {
    override fun invoke(state: GlobalCommonTreatmentViewState) =
        state.copy(preTreatmentCountDownValue = remainingMilliseconds)

}
