package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Flips the red-LED running flag.
 */
object RedledRunningToggle : (TryNowState) -> TryNowState {
    /**
     * Touches only the red-LED flag; applying it twice restores the original state.
     */
    override fun invoke(p: TryNowState): TryNowState =
        p.copy(isRedledRunning = !p.isRedledRunning)
}
