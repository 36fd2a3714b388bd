package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Produces a complete [TryNowState] from explicit running-flags.
 *
 * @property isRedledRunning Whether the red-LED feature is currently active.
 * @property isTsonicRunning Whether the T-Sonic feature is currently active.
 * @property isMicrocurrentRunning Whether the microcurrent feature is currently active.
 */
class TryNowFlagsMutation(
    private val isRedledRunning: Boolean,
    private val isTsonicRunning: Boolean,
    private val isMicrocurrentRunning: Boolean,
) : (TryNowState) -> TryNowState {
    /**
     * Sets all three flags outright whatever their previous values, unlike the toggle objects;
     * copy keeps every other TryNowState field unchanged.
     */
    override fun invoke(state: TryNowState): TryNowState =
        state.copy(
            isRedledRunning = isRedledRunning,
            isTsonicRunning = isTsonicRunning,
            isMicrocurrentRunning = isMicrocurrentRunning,
        )
}
