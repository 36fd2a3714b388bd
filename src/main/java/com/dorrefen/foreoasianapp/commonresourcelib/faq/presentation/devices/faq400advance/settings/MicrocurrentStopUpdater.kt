/*
 * Reducer that drops the microcurrent try-now pattern, sets isRunning false, and leaves everything
 * else unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal object MicrocurrentStopUpdater : (MicrocurrentTryNowState) -> (MicrocurrentTryNowState) {
    override fun invoke(state: MicrocurrentTryNowState) = state.copy(pattern = null, isRunning = false)
}
