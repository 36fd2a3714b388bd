/*
 * A state transform that copies TryNowState with only isRedledRunning set to the given value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings

private class SetRedledRunning(private val value: Boolean) : (TryNowState) -> TryNowState {
    override fun invoke(state: TryNowState): TryNowState = state.copy(isRedledRunning = value)
}
