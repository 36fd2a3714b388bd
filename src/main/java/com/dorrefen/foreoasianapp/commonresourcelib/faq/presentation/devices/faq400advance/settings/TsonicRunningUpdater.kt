/*
 * Reducer that sets only the try-now state's isTsonicRunning flag to a fixed value.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

internal class TsonicRunningUpdater(private val value: Boolean) : (TryNowState) -> (TryNowState) {
    override fun invoke(state: TryNowState) = state.copy(isTsonicRunning = value)
}
