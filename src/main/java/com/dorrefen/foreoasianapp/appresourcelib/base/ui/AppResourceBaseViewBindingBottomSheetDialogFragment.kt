/*
 * Shows a bottom sheet that opens fully expanded, skips the collapsed state and closes through
 * dismissDialog when it is swiped hidden or the back key is released. getTheme chooses the sheet
 * style from getThemeStyle. onStart then makes the window full-size and transparent, forces dark
 * status bar text and colours the navigation bar from isDarkTheme.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.viewbinding.ViewBinding

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class AppResourceBaseViewBindingBottomSheetDialogFragment<VB : ViewBinding> : BaseViewBindingBottomSheetDialogFragment<VB>() {
    /**
     * These are public aliases for the parent's isDarkTheme and getThemeStyle.
     */
    fun isDark() = isDarkTheme()
    fun getAppTheme() = getThemeStyle()

    /**
     * FAQ or LELO uses the Faq sheet style, any other non-null style uses Global, and null uses
     * the AppResourceConfig default.
     */
    override fun getTheme(): Int = getAppTheme()?.let {
        if (it == ThemeStyle.FAQ || it == ThemeStyle.LELO) R.style.Theme_AppResource_Faq_BottomSheetDialog
        else R.style.Theme_AppResource_Global_BottomSheetDialog
    } ?: AppResourceConfig.getAppResourceBottomSheetDialogStyle()

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            // The colour is resolved with the fragment's context theme, which is null when the
            // fragment has no context.
            setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent, this@AppResourceBaseViewBindingBottomSheetDialogFragment.context?.theme)))
            // Status bar text stays dark whatever the theme is.
            val onTextDark = true
            StatusBarUtils.setTextDark(this, onTextDark)
            immersive(0, null)
            val tint = !isDarkTheme()
            navigationBar().color(if (isDarkTheme()) Color.BLACK else Color.WHITE)
            navigationBar().light(tint)
        }
        // Outside touches can close the sheet; the key listener below handles the back key.
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optimizationBottomSheetDialog(view)
        // Only the release of the back key dismisses; returning true stops the dialog's own
        // handling of it, while the press and other keys return false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Expands the sheet fully and dismisses the dialog once it is swiped hidden.
     */
    private fun optimizationBottomSheetDialog(rootView: View) {
        // This relies on the root's parent being the sheet view that carries the
        // BottomSheetBehavior.
        val parent = rootView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        // With hideable and skipCollapsed both set, a downward drag from expanded goes straight to
        // hidden.
        behavior.skipCollapsed = true
        // With fit-to-contents on, the expanded height matches the content height.
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away ends in the same dismissDialog path as the back key.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissDialog()
                }
            }

            // The slide offset is not used.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

}
