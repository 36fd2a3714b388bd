package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

import com.dorrefen.foreoasianapp.commonresourcelib.bean.TryNow
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate

/**
 * Toggles the running state of the specified [tryNow] entry.
 *
 * When the feature is already running it is stopped, and vice-versa.
 * The local state flag is only flipped when the command succeeds.
 * For any other [tryNow] value, all currently running features are stopped;
 * their flags are cleared only if the corresponding stop command succeeds.
 *
 * @receiver The [Faq411SettingsViewModel] that owns the try-now state.
 * @param tryNow The feature to toggle, or any other value to stop all running features.
 */
suspend fun Faq411SettingsViewModel.updateTryNowState(tryNow: TryNow) {
    // Each named feature is toggled on its own; any other TryNow value stops all running features.
    when (tryNow) {
        TryNow.Redled -> {
            val isStart = isTryNowState.value?.isRedledRunning
            // A null state leaves isStart null, so start is true without any command being sent,
            // and the toggle is still passed to mutate. The T-Sonic and microcurrent branches
            // behave the same way.
            val start = when (isStart) {
                true -> stopTryNow(TryNow.Redled)
                false -> startTryNow(TryNow.Redled)
                else -> true
            }
            // only toggle the flag when the command succeeded
            if (start) {
                isTryNowState.mutate(RedledRunningToggle)
            }
        }
        TryNow.Tsonic -> {
            val isStart = isTryNowState.value?.isTsonicRunning
            val start = when (isStart) {
                true -> stopTryNow(TryNow.Tsonic)
                false -> startTryNow(TryNow.Tsonic)
                else -> true
            }
            // only toggle the flag when the command succeeded
            if (start) {
                isTryNowState.mutate(TsonicRunningToggle)
            }
        }
        TryNow.Microcurrent -> {
            val isStart = isTryNowState.value?.isMicrocurrentRunning
            val start = when (isStart) {
                true -> stopTryNow(TryNow.Microcurrent)
                false -> startTryNow(TryNow.Microcurrent)
                else -> true
            }
            // only toggle the flag when the command succeeded
            if (start) {
                isTryNowState.mutate(MicrocurrentRunningToggle)
            }
        }
        else -> {
            // With no state there is nothing to stop, so no command is sent and no flags are
            // written. Otherwise the stops are awaited one at a time: T-Sonic, then red LED, then
            // microcurrent. A failed stop does not skip the later ones.
            val state = isTryNowState.value ?: return
            // stop each feature and keep its flag true if the stop command fails
            val isTsonicStillRunning = if (state.isTsonicRunning) {
                !stopTryNow(TryNow.Tsonic)
            } else {
                false
            }
            val isRedledStillRunning = if (state.isRedledRunning) {
                !stopTryNow(TryNow.Redled)
            } else {
                false
            }
            val isMicrocurrentStillRunning = if (state.isMicrocurrentRunning) {
                !stopTryNow(TryNow.Microcurrent)
            } else {
                false
            }
            // set the flags explicitly from the stop results
            isTryNowState.mutate(
                TryNowFlagsMutation(
                    isRedledRunning = isRedledStillRunning,
                    isTsonicRunning = isTsonicStillRunning,
                    isMicrocurrentRunning = isMicrocurrentStillRunning,
                )
            )
        }
    }
}
