package com.dorrefen.kotlin.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * Status bar helpers for full-screen (edge to edge) pages.
 */
class StatusBarUtil {

    /**
     * Moves the view below the status bar by adding the status bar height to its top margin.
     */
    fun addMarginTopEqualStatusBarHeight(view: View?) {
        view ?: return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += getStatusBarHeight(view)
        view.layoutParams = params
    }

    private fun getStatusBarHeight(view: View): Int {
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        /**
         * Dark status bar icons (for a light page).
         */
        @JvmStatic
        fun darkMode(activity: Activity) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
    }
}
