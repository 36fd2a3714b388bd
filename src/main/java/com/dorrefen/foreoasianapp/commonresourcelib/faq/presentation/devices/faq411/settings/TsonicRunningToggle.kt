/*
 * Stateless transform that updateTryNowState applies only after a T-Sonic start or stop command
 * succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Flips the T-Sonic running flag.
 */
object TsonicRunningToggle : (TryNowState) -> TryNowState {
    /**
     * copy leaves the red-LED and microcurrent flags untouched.
     */
    override fun invoke(state: TryNowState): TryNowState =
        state.copy(isTsonicRunning = !state.isTsonicRunning)
}
