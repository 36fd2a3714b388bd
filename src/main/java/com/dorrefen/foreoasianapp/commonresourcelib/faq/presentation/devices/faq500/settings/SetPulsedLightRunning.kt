/*
 * A state transform that copies TryNowState with only isPulsedLightRunning set to the given value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

private class SetPulsedLightRunning(private val value: Boolean) : (TryNowState) -> TryNowState {
    override fun invoke(state: TryNowState): TryNowState = state.copy(isPulsedLightRunning = value)
}
