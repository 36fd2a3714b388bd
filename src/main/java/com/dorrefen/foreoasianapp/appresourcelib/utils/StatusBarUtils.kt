package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.view.View
import android.view.Window

object StatusBarUtils {

    /**
     * Dark status-bar text and icons for a light background, or light ones when dark is false.
     * Only the light-status-bar flag of the window's decor view changes.
     */
    @JvmStatic
    fun setTextDark(window: Window, dark: Boolean) {
        val decorView = window.decorView
        val visibility = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
