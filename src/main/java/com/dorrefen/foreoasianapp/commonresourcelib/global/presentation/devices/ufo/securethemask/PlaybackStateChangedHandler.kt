package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay

class PlaybackStateChangedHandler(private val fragment: GlobalSecureTheMaskFragment) {
    suspend operator fun invoke() {
        // Sheet masks wait 50 ms; other or null treatments wait 150 ms before the resumed-only
        // action.
        when (fragment.mViewModelGlobal.treatment?.isSheetMask()) {
            true -> delay(50)
            else -> delay(150)
        }
        fragment.lifecycleScope.launchWhenResumed { playbackResumedAction(fragment) }
    }
}

/**
 * Once playback is ready and the screen resumed, the current mute setting is applied again to the
 * video and the install audio through the needMute observer.
 */
private fun playbackResumedAction(fragment: GlobalSecureTheMaskFragment) {
    fragment.mViewModelGlobal.needMute.run { value = value }
}
