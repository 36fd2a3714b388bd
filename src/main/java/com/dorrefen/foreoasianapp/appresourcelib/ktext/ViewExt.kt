/*
 * View helpers that read a view's bounds in screen coordinates, hit-test a screen point against
 * those bounds, and install an insets listener that pads a view for the status bar, navigation bar
 * and keyboard.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * View 在屏幕上, 左/上/右/下的坐标
 */
val View.getViewScreenRect: Rect
    get() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        // A view at screen position (10, 20) sized 100x50 gives Rect(10, 20, 110, 70).
        return Rect(location[0], location[1], location[0] + width, location[1] + height)
    }

/**
 * 当前手指落点是否在View区域内
 */
fun View.isTouchOnScreenInView(touchScreenX: Float, touchScreenY: Float): Boolean {
    val viewRect = getViewScreenRect
    // The edges are inclusive, so a touch exactly on the right or bottom edge counts as inside.
    return (touchScreenX >= viewRect.left && touchScreenX <= viewRect.right) && (touchScreenY >= viewRect.top && touchScreenY <= viewRect.bottom)
}

/**
 * 根据系统栏/输入法的 insets 设置 View 的上/下内边距
 */
fun View?.applyWindowInsets(
    onApplyWindowInsets: ((View, WindowInsetsCompat) -> WindowInsetsCompat?)? = null,
    isApplyStatusBar: Boolean = true,
    isApplyNavigationBar: Boolean = true
) {
    this ?: return
    // A non-null result from onApplyWindowInsets replaces the default padding entirely. The
    // paddings below are applied only when the callback is absent or returns null.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        return@setOnApplyWindowInsetsListener onApplyWindowInsets?.invoke(v, windowInsets)
            ?: run {
                val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val isActivity = v.context is Activity
                v.updatePadding(
                    left = v.paddingLeft,
                    top = if (isApplyStatusBar) bars.top else v.paddingTop,
                    right = v.paddingRight,
                    bottom = if (isApplyNavigationBar) {
                        // In an Activity context, the bottom padding is the larger of the keyboard
                        // and bar insets, so 800 against 48 gives 800. In any other context the
                        // keyboard is ignored.
                        if (isActivity) ime.bottom.coerceAtLeast(bars.bottom) else bars.bottom
                    } else {
                        v.paddingBottom
                    },
                )
                windowInsets
            }
    }
}
