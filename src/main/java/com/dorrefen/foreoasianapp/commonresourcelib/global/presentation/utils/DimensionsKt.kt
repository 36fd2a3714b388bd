/*
 * Converts between dp, sp and pixels using a Context's display metrics, reads the screen size and
 * resolves dimension resources. Fragment and View variants delegate to the fragment's activity or
 * the view's context. Fragment variants yield null, 0 or 0f when the fragment has no activity. The
 * file also copies text to and reads text from the system clipboard, and sets a view's layout
 * size.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

val Context.screenWidth get() = resources.displayMetrics.widthPixels

val Context.screenHeight get() = resources.displayMetrics.heightPixels

/**
 * Dp to px
 * @param value dp
 * @return px
 */
fun Context.dip2px(value: Int): Int {
    val density = resources.displayMetrics.density
    // The product is truncated, not rounded: 3 dp at density 1.5 gives 4.5, returned as 4.
    return (value * density).toInt()
}

/**
 * Dp to px
 * @param value dp
 * @return px
 */
fun Context.dip2px(value: Float): Int {
    val density = resources.displayMetrics.density
    return (value * density).toInt()
}

/**
 * Sp to px
 * @param value sp
 * @return px
 */
fun Context.sp2px(value: Int): Int {
    // scaledDensity includes the user's font scale, so at density 2 and font scale 1.3, 10 sp
    // gives 26 px.
    val scaledDensity = resources.displayMetrics.scaledDensity
    return (value * scaledDensity).toInt()
}

fun Context.sp2px(value: Float): Int {
    val scaledDensity = resources.displayMetrics.scaledDensity
    return (value * scaledDensity).toInt()
}

/**
 * Px to dp
 * @param px px
 * @return dp
 */
fun Context.px2dip(px: Int): Float {
    val density = resources.displayMetrics.density
    // No rounding is done here: 3 px at density 1.5 returns 2.0.
    return px / density
}

/**
 * Px to sp
 * @param px px
 * @return sp
 */
fun Context.px2sp(px: Int): Float {
    val scaledDensity = resources.displayMetrics.scaledDensity
    return px / scaledDensity
}

fun Context.dimen2px(resource: Int): Int {
    // Unlike dip2px, this lets the framework round the dimension to a whole pixel.
    return resources.getDimensionPixelSize(resource)
}

// ===================================================================

val Fragment.screenWidth get() = this.activity?.screenWidth

val Fragment.screenHeight get() = this.activity?.screenHeight

/**
 * A detached fragment gives 0, which callers cannot tell apart from a real zero.
 */
fun Fragment.dip2px(value: Int) = this.activity?.dip2px(value) ?: 0

fun Fragment.dip2px(value: Float) = this.activity?.dip2px(value) ?: 0

fun Fragment.sp2px(value: Int) = this.activity?.sp2px(value) ?: 0

fun Fragment.sp2px(value: Float) = this.activity?.sp2px(value) ?: 0

fun Fragment.px2dip(px: Int) = this.activity?.px2dip(px) ?: 0f

fun Fragment.px2sp(px: Int) = this.activity?.px2sp(px) ?: 0f

fun Fragment.dimen2px(resource: Int) = this.activity?.dimen2px(resource) ?: 0

/**
 * Clipboard
 */
fun Fragment.copyTextToClip(text: String) {
    // If there is no context or the service is not a ClipboardManager, the copy is skipped without
    // any error.
    val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val copyText = ClipData.newPlainText("AppCopyText", text)
    cm?.setPrimaryClip(copyText)
}

fun Fragment.getTextFromClip(): String {
    val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    var pasteData: String = ""
    if (manager?.hasPrimaryClip() == true) {
        // Only the first clip item is read. A missing clip or an item without text yields the
        // empty string.
        pasteData = manager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }
    return pasteData
}

// ===================================================================

val View.screenWidth get() = this.context.screenWidth

val View.screenHeight get() = this.context.screenHeight

fun View.dip2px(value: Int) = this.context.dip2px(value)

fun View.dip2px(value: Float) = this.context.dip2px(value)

fun View.sp2px(value: Int) = this.context.sp2px(value)

fun View.sp2px(value: Float) = this.context.sp2px(value)

fun View.px2dip(px: Int) = this.context.px2dip(px)

fun View.px2sp(px: Int) = this.context.px2sp(px)

fun View.dimen2px(resource: Int) = context.dimen2px(resource)

fun View.setWidthAndHeight(w: Int, h: Int) {
    // Views whose params are absent or are not MarginLayoutParams are left unchanged.
    val params = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.width = w
    params.height = h
    // Assigning the params back makes the view request a new layout, so the new size takes effect.
    this.layoutParams = params
}
