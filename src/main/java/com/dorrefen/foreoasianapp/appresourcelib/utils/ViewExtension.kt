package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackError
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor

/**
 * Lets the window's content draw under a status bar of the given colour. isLight true gives dark
 * status-bar icons, false light ones, and null leaves them as they are.
 */
fun Window.immersive(@ColorInt color: Int = Color.TRANSPARENT, isLight: Boolean? = null) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    statusBarColor = color
    isLight?.let { statusBar().light(it) }
}

/**
 * The activity window's immersive; see Window.immersive.
 */
fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, isLight: Boolean? = null) {
    window.immersive(color, isLight)
}

/**
 * Height of the status bar in pixels, 0 when the system declares none.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * Hides the soft keyboard from the activity's focused view.
 */
fun Activity.closeKeyboard() {
    com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.closeKeyboard(this)
}

/**
 * The drawable resource a theme attribute points to, resolved in themeResId or, without one, in
 * the library's current theme. 0 when there is no context or the attribute does not resolve to a
 * resource.
 */
@DrawableRes
fun Context?.getThemeAttrDrawable(@AttrRes attrResId: Int, themeResId: Int? = null): Int {
    val context = this ?: return 0
    val result = TypedValue()
    ContextThemeWrapper(context, themeResId ?: AppThemeUtils.getThemeResId(null)).theme
        .resolveAttribute(attrResId, result, true)
    return result.resourceId
}

/**
 * An error snackbar that stays until it is dismissed, e.g. by snackDismiss; onDismissed runs
 * when it goes away.
 */
fun View.snackErrorIndefinite(message: String, onDismissed: () -> Unit = {}) {
    snackError(message, onDismissed)
}

/**
 * Makes each link text inside the view's text clickable, in the colour resource, running its
 * paired action.
 */
fun TextView.makeLinks(links: Array<Pair<String, () -> Unit>>, @ColorRes colorRes: Int) {
    links.forEach { makeLinks(it, colorRes) }
}

/**
 * The colour a theme attribute points to, read in the view's context; see
 * Context.getThemeAttrColor.
 */
fun View.getThemeAttrColor(@AttrRes attrResId: Int, themeResId: Int? = null): Int =
    context.getThemeAttrColor(attrResId, themeResId)
