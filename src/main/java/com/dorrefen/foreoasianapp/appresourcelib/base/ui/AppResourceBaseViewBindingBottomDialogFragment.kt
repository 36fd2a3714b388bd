/*
 * Shows a dialog anchored to the bottom with a transparent, full-size window, a theme-dependent
 * dim and a slide animation, and it cannot be cancelled. getTheme picks the style from appTheme,
 * and onStart reapplies the window settings each time the fragment starts.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.viewbinding.ViewBinding

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar

/**
 * 底部采用anim
 */
abstract class AppResourceBaseViewBindingBottomDialogFragment<VB : ViewBinding> : AppResourceBaseViewBindingDaggerDialogFragment<VB>() {

    /**
     * FAQ or LELO uses the Faq style, any other non-null style uses Global, and a null appTheme
     * uses the AppResourceConfig default.
     */
    override fun getTheme(): Int = appTheme?.let {
        if (it == ThemeStyle.FAQ || it == ThemeStyle.LELO) R.style.Theme_AppResource_Faq_BottomSheetDialog
        else R.style.Theme_AppResource_Global_BottomSheetDialog
    } ?: AppResourceConfig.getAppResourceBottomSheetDialogStyle()

    /**
     * Runs after super.onStart, so the dialog window exists; it repeats on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            attributes = attributes?.apply {
                //设置背景色的透明度
                dimAmount = if (isDark) 0.8f else 0.5f
            }
            setWindowAnimations(R.style.AppResourceDialogBottomAnimator)
            setGravity(Gravity.BOTTOM)
            //设置背景为透明
            setBackgroundDrawableResource(android.R.color.transparent)
            val onTextDark = !isDark
            // Status bar text is dark only on light themes.
            StatusBarUtils.setTextDark(this, onTextDark)
            immersive(0, null)
            val tint = !isDark
            // Dark themes get a black bar with light-icon mode off; light themes get a white bar
            // with light-icon mode on.
            navigationBar().color(if (isDark) Color.BLACK else Color.WHITE)
            navigationBar().light(tint)
        }
        // Back presses and outside touches no longer dismiss the dialog, so the subclass has to
        // close it.
        isCancelable = false
    }
}
