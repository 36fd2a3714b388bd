/*
 * Applies Bar settings to a window's navigation bar. Each setter returns this, so calls can be
 * chained. overlay and light pass the work to shared helper functions. color and contrast write
 * window properties directly, and skip the properties that need newer API levels.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import android.os.Build
import android.view.Window
import androidx.annotation.ColorInt

class NavigationBar(private val window: Window) : Bar {

    override fun color(@ColorInt color: Int): Bar {
        window.navigationBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The divider colour setter exists only from API 28, so older devices change only the
            // bar colour.
            window.navigationBarDividerColor = color
        }
        return this
    }

    override fun overlay(value: Boolean): Bar {
        setNavigationBarOverlay(window, value)
        return this
    }

    override fun light(value: Boolean): Bar {
        setNavigationBarLight(window, value)
        return this
    }

    override fun contrast(value: Boolean): Bar {
        // Below API 29 the value is ignored, but the call still returns this so a chain keeps
        // going.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = value
        }
        return this
    }
}
