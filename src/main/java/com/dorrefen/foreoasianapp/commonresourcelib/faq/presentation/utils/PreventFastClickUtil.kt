package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils

/**
 * Tells a second tap that follows the last one too quickly, so it can be ignored.
 */
object PreventFastClickUtil {

    private const val MIN_CLICK_INTERVAL_MILLIS = 500L

    private var lastClickTime = 0L

    /**
     * True when less than half a second has passed since the last tap that was let through;
     * otherwise the tap is let through and its time kept.
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MILLIS) return true
        lastClickTime = now
        return false
    }
}
