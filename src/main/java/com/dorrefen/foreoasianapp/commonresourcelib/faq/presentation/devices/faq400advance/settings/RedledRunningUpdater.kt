/*
 * Reducer that sets only the try-now state's isRedledRunning flag to a fixed value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal class RedledRunningUpdater(private val value: Boolean) : (TryNowState) -> (TryNowState) {
    override fun invoke(state: TryNowState) = state.copy(isRedledRunning = value)
}
