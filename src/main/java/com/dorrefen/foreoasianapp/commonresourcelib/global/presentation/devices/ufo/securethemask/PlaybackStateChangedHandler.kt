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
