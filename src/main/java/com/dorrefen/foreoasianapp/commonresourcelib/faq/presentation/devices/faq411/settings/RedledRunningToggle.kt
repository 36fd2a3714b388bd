/*
 * Stateless transform that updateTryNowState applies only after a red-LED start or stop command
 * succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Flips the red-LED running flag.
 */
object RedledRunningToggle : (TryNowState) -> TryNowState {
    /**
     * Applying it twice restores the original state.
     */
    override fun invoke(state: TryNowState): TryNowState =
        state.copy(isRedledRunning = !state.isRedledRunning)
}
