package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

object BarUtils {

    private const val KEY_OFFSET = -123

    /**
     * Colours the status bar. alpha (0 to 255) darkens the colour towards black; 0 keeps it as
     * given.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getAlphaColor(color, alpha)
    }

    /**
     * Light mode gives dark status-bar icons for a light background.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        val decorView = activity.window.decorView
        var vis = decorView.systemUiVisibility
        vis = if (isLightMode) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }

    /**
     * The same for a window of its own, e.g. a dialog's.
     */
    @JvmStatic
    fun setStatusBarLightMode(window: Window, isLightMode: Boolean) {
        val decorView = window.decorView
        var vis = decorView.systemUiVisibility
        vis = if (isLightMode) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }

    /**
     * Pushes the view down by the status bar height. The view remembers it was moved, so a second
     * call does not add the height again.
     */
    @JvmStatic
    fun addMarginTopEqualStatusBarHeight(view: View) {
        if (view.getTag(KEY_OFFSET) == true) return
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + getStatusBarHeight(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.layoutParams = layoutParams
        view.setTag(KEY_OFFSET, true)
    }

    private fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun getAlphaColor(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val a = 1 - alpha / 255f
        val red = (Color.red(color) * a + 0.5).toInt()
        val green = (Color.green(color) * a + 0.5).toInt()
        val blue = (Color.blue(color) * a + 0.5).toInt()
        return Color.argb(255, red, green, blue)
    }
}
