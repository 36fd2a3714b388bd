package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import android.os.Build
import android.view.View
import android.view.Window

/**
 * Sets or clears the given system UI flags on the window's decor view, leaving the others.
 */
private fun Window.setSystemUiFlags(flags: Int, value: Boolean) {
    val visibility = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (value) visibility or flags else visibility and flags.inv()
}

internal fun setStatusBarOverlay(window: Window, value: Boolean) {
    window.setSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE, value)
}

internal fun setStatusBarLight(window: Window, value: Boolean) {
    window.setSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, value)
}

internal fun setNavigationBarOverlay(window: Window, value: Boolean) {
    window.setSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE, value)
}

/**
 * Dark navigation-bar icons exist from API 26; older versions keep theirs.
 */
internal fun setNavigationBarLight(window: Window, value: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.setSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, value)
    }
}
