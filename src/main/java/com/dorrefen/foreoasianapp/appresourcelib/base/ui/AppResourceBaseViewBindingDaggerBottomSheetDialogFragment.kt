package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Base modal bottom sheet built on [BaseViewBindingDaggerBottomSheetDialogFragment].
 *
 * The window is made full screen with a transparent background and themed system bars in [onStart].
 * The sheet opens expanded, skips the collapsed state and is dismissed when hidden or on back press.
 *
 * [getTheme] picks the FAQ or global bottom-sheet style from the app theme, falling back to
 * [AppResourceConfig.appResourceBottomSheetDialogStyle] when no theme is set.
 */
abstract class AppResourceBaseViewBindingDaggerBottomSheetDialogFragment<VB : ViewBinding> : BaseViewBindingDaggerBottomSheetDialogFragment<VB>() {

    override fun getTheme(): Int {
        // FAQ and LELO share the FAQ sheet style and every other theme gets the global one. Only a
        // null theme falls back to the configured default.
        return appTheme?.let {
            when (it) {
                ThemeStyle.FAQ, ThemeStyle.LELO -> R.style.Theme_AppResource_Faq_BottomSheetDialog
                else -> R.style.Theme_AppResource_Global_BottomSheetDialog
            }
        } ?: AppResourceConfig.getAppResourceBottomSheetDialogStyle()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so these window settings are applied last. All of it is
        // skipped when there is no dialog.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // The window is transparent and full screen, so only the sheet's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            StatusBarUtils.setTextDark(this, true)
            immersive(0, null)
            statusBar().color(Color.TRANSPARENT)
            // The navigation bar is black in dark mode and white otherwise. System bars are light
            // only outside dark mode, to match the white bar.
            navigationBar().color(if (isDark) Color.BLACK else Color.WHITE)
            systemBars().light(!isDark)
        }
        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optimizationBottomSheetDialog(view)
        // Only the UP event of a back press is consumed, so dismissal runs once per press. DOWN
        // events and other keys fall through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                true // Return `true` to indicate that you've handled the event and don't want it to propagate further.
            } else {
                false // Let other listeners or default handlers process this key event.
            }
        }
    }

    /**
     * Optimizes the BottomSheetDialog to handle user interactions more effectively:
     *
     * 1. **Dismiss on swipe down:**
     *    The sheet is hideable and the dialog is dismissed once it reaches the hidden state.
     *
     * 2. **Open expanded:**
     *    The sheet fits its contents and starts in the expanded state.
     *
     * 3. **Skip collapsed state:**
     *    Swiping down goes straight to hidden instead of stopping at the peek height.
     *
     * @param bottomSheet The root view whose parent is the BottomSheet.
     */
    private fun optimizationBottomSheetDialog(bottomSheet: View) {
        // The root view's direct parent must carry a BottomSheetBehavior, or from() throws
        // IllegalArgumentException.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet.parent as View)
        bottomSheetBehavior.apply {
            isHideable = true
            // Together with isHideable, a swipe down goes straight to hidden and never stops at
            // the peek height.
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet alone would leave the transparent full-screen dialog up, so it
                // is dismissed here.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }


    // Extension function to find CoordinatorLayout in the view's parent hierarchy
    fun View.findCoordinatorLayout(): CoordinatorLayout? {
        // The search starts at the direct parent and returns the nearest CoordinatorLayout
        // ancestor. It returns null once the root is passed.
        var current: ViewParent? = parent
        while (current != null) {
            if (current is CoordinatorLayout) {
                return current
            }
            current = current.parent
        }
        return null
    }
}
