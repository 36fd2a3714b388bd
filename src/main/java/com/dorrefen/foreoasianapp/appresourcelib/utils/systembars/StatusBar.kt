/*
 * Applies the Bar settings to a window's status bar: its colour through window flags, overlay and
 * light icons through setStatusBarOverlay and setStatusBarLight, and contrast enforcement from
 * Android Q on. Each setter returns this same bar, so calls chain.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

class StatusBar(private val window: Window) : Bar {

    override fun color(@ColorInt color: Int): Bar {
        // The bar colour is drawn only with the system-bar backgrounds flag and without the
        // translucent flag.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        return this
    }

    override fun overlay(value: Boolean): Bar {
        setStatusBarOverlay(window, value)
        return this
    }

    override fun light(value: Boolean): Bar {
        setStatusBarLight(window, value)
        return this
    }

    override fun contrast(value: Boolean): Bar {
        // Before Android Q the window has no contrast setting, so the value is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = value
        }
        return this
    }
}
