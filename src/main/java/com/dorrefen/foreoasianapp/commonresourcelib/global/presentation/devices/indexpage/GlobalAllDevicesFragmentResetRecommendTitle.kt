/*
 * Waits 100 ms, then resets the recommend title offset and scrolls the list to the top before
 * reattaching the slide listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import kotlinx.android.synthetic.main.global_all_devices_fragment.*
import kotlinx.coroutines.delay

private suspend inline fun GlobalAllDevicesFragment.resetRecommendTitle() {
    delay(100L)
    this.recommend_title_layout?.translationY = 0f
    this.bottom_sheet_recycler_view?.scrollToPosition(0)
    setSideAnimationListener()
}
