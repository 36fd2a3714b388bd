/*
 * Reducer that copies the view state with only minutesLeft and secondsLeft replaced by the
 * constructor values, which the caller applies as a function to get the next state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState

class UpdateMinutesAndSecondsLeftMutation(private val minutesLeft: Long,
                                          private val secondsLeft: Long) : (GlobalCommonTreatmentViewState) -> GlobalCommonTreatmentViewState {
    override fun invoke(state: GlobalCommonTreatmentViewState) =
        state.copy(
            minutesLeft = minutesLeft,
            secondsLeft = secondsLeft
            )
}
