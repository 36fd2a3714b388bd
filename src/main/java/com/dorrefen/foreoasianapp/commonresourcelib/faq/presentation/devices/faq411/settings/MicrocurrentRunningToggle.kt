/*
 * Stateless transform that updateTryNowState applies only after a microcurrent start or stop
 * command succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Flips the microcurrent running flag.
 */
object MicrocurrentRunningToggle : (TryNowState) -> TryNowState {
    /**
     * copy leaves every other flag unchanged.
     */
    override fun invoke(state: TryNowState): TryNowState =
        state.copy(isMicrocurrentRunning = !state.isMicrocurrentRunning)
}
