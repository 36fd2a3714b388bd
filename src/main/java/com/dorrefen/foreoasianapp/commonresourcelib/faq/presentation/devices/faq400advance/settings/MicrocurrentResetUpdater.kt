/*
 * Reducer that clears the microcurrent try-now pattern, marks it not running, and keeps the other
 * fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal object MicrocurrentResetUpdater : (MicrocurrentTryNowState) -> (MicrocurrentTryNowState) {
    override fun invoke(state: MicrocurrentTryNowState) = state.copy(pattern = null, isRunning = false)
}
