package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

object KeyboardUtils {

    /**
     * Calls onSoftInputChanged with the height of the soft keyboard in pixels, 0 when it is hidden,
     * each time that height changes. The height is what the keyboard covers of the window's decor
     * view. Nothing is registered without a context.
     */
    fun registerSoftInputChangedListener(
        context: Context?,
        window: Window,
        onSoftInputChanged: (Int) -> Unit
    ) {
        if (context == null) return
        val decorView = window.decorView
        var lastHeight = getSoftInputHeight(window)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val height = getSoftInputHeight(window)
            if (height != lastHeight) {
                lastHeight = height
                onSoftInputChanged(height)
            }
        })
    }

    private fun getSoftInputHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val covered = decorView.rootView.height - rect.bottom
        // A small difference is the navigation bar, not a keyboard.
        val navigationBarId = decorView.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarId > 0) decorView.resources.getDimensionPixelSize(navigationBarId) else 0
        return if (covered > navigationBarHeight) covered else 0
    }
}
