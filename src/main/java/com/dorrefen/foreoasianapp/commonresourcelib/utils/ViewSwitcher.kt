package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.view.View

object ViewSwitcher {

    /**
     * Fades the view out over delayFadeAnimateTime ms, runs action to change what it shows, then
     * fades it back in over the same time. With no time given the action runs at once.
     */
    fun switchContent(switchContentView: View, action: () -> Unit, delayFadeAnimateTime: Long) {
        switchContentView.animate().cancel()
        if (delayFadeAnimateTime <= 0) {
            switchContentView.alpha = 1f
            action()
            return
        }
        switchContentView.animate()
            .alpha(0f)
            .setDuration(delayFadeAnimateTime)
            .withEndAction {
                action()
                switchContentView.animate().alpha(1f).setDuration(delayFadeAnimateTime).start()
            }
            .start()
    }
}
