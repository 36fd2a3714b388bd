/*
 * Gathers UI helpers as extensions on Activity, Fragment, View, TextView, Context and Glide's
 * RequestManager: status bar styling, keyboard hiding, visibility and margins, ripple backgrounds,
 * theme colors and property animations. File-level state is shared across the process:
 * lastClickTime backs the isSingleClick debounce, and the MutableStateFlows are app-wide signals
 * any code can set and collect. Theme colors resolve through getThemeAttrColor, which
 * getThemeAttrColorStateList wraps, and both fall back to white.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.hasLollipop
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.hasMarshmallow
import com.google.android.material.color.MaterialColors

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 防抖点击
 */
private const val MIN_CLICK_DELAY_TIME = 1000 // 时间间隔 1000毫秒
/**
 * Shared by every isSingleClick caller, so a tap on one view throttles taps on all others;
 * starting at 0 lets the first call pass, since the current time is far past 1000 ms.
 */
private var lastClickTime: Long = 0

/**
 * Held at file level, so every collector sees one value; as a StateFlow it drops a value equal to
 * the current one, so setting true twice emits once unless it is reset to false in between.
 */
val homePageIcon2TopStateFlow = MutableStateFlow(false)

val homePageScroll2TopStateFlow = MutableStateFlow(false)

/**
 * Starts at 0, which convertDeviceTypeToString reads as "DORREFEN".
 */
val deviceTypeStateFlow = MutableStateFlow(0)

/**
 * Makes the status bar transparent from Lollipop on, and from Marshmallow on ORs in the
 * light-status-bar flag so dark icons show; existing flags are kept, and below Marshmallow the
 * visibility flags are left unchanged.
 */
fun Activity.setLightStatusBar() {
    if (hasLollipop()) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    val decorView = window.decorView
    var systemUiVisibility = decorView.systemUiVisibility
    decorView.systemUiVisibility =
        if (hasMarshmallow()) systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    if (hasLollipop()) {
        this.window.statusBarColor = color
    }
}

fun Activity.hideSoftKeyboard(view: View) {
    (this.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call these
 * only while it is.
 */
fun Fragment.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(requireContext(), id)
}

fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), id)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike setVisible(false), which gives GONE and frees the layout space, INVISIBLE keeps the
 * space; passing false makes the view visible.
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setSelectableItemBackgroundBorderless() {
    val outValue = TypedValue()
    // Passing true resolves theme references, so resourceId names the drawable itself rather than
    // another attribute.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}

fun View.setSelectableItemBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun FrameLayout.setSelectableItemForeground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
}

fun View.setMargin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    // Only non-null arguments change; values are raw pixels, start and end follow layout
    // direction, and a view with no layout params or params without margins is left untouched.
    // Reassigning layoutParams makes the view request a new layout.
    val lp = layoutParams
    lp?.let {
        if (lp is ViewGroup.MarginLayoutParams) {
            if (start != null)
                lp.marginStart = start
            if (top != null)
                lp.topMargin = top
            if (end != null)
                lp.marginEnd = end
            if (bottom != null)
                lp.bottomMargin = bottom
            layoutParams = lp
        }
    }
}


/**
 * A 0 id leaves that side empty; start and end swap sides in right-to-left layouts.
 */
fun TextView.setDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Checks only direct children in index order and returns the first match; reified T lets the is
 * check run on the generic type.
 */
inline fun <reified T : View> ViewGroup.getChildOfType(): T? {
    for (i: Int in (0 until childCount)) {
        val child = getChildAt(i)
        if (child is T) return child
    }
    return null
}

fun RequestManager.load(imageUrl: String?, placeholderDrawable: Int): RequestBuilder<Drawable> {
    return load(imageUrl).apply(
        RequestOptions().placeholder(placeholderDrawable))
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Each gap is measured from the previous call, not the last accepted one: for calls 800 ms apart
 * after a long pause, the first returns true and the next two false.
 */
fun isSingleClick(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) flag = true
    lastClickTime = currentClickTime
    return flag
}

fun EditText.setEnabled(value: Boolean) {
    this.isFocusable = value
    this.isFocusableInTouchMode = value
    this.inputType = if (value) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
}

/**
 * Runs task on the calling thread and restores clickable as soon as it returns, so work the task
 * only schedules runs with the view clickable again; an Exception is printed and yields false.
 */
fun View.executeWithClickableDisabled(task: () -> Unit): Boolean {
    // Disable clickable for the view
    isClickable = false

    try {
        task()    // Execute the task
        isClickable = true
    } catch (e: Exception) {
        e.printStackTrace()
        isClickable = true
        return false
    }
    return true
}

/**
 * Retrieves the color associated with a specified theme attribute in the returning [context].
 *
 * This function transform [attrResId] to an integer Color using [MaterialColors.getColor].
 *
 * @param attrResId The theme attribute for which to retrieve the color.
 * @return The color as an integer, or -1 if the [context] is null or the color could not be
 * resolved from [attrResId].
 */
fun Context?.getThemeAttrColor(@AttrRes attrResId: Int, themeResId: Int? = null): Int {
    // A null context and an attribute the theme doesn't define both give Color.WHITE. Without
    // themeResId, CommonLibConfig.getThemeResId() is used.
    return this?.let {
        // The wrapper overlays the given or library theme on the context, so the attribute
        // resolves against that theme rather than the context's own.
        MaterialColors.getColor(
            ContextThemeWrapper(this, themeResId ?: CommonLibConfig.getThemeResId()),
            attrResId,
            Color.WHITE
        )
    } ?: Color.WHITE
}

/**
 * Creates a ColorStateList from the color associated with a specified theme attribute in the returning [context].
 *
 * This function is similar to [getThemeAttrColor], but wraps the resolved color into a
 * [ColorStateList] object.
 *
 * @param attrResId The theme attribute for which to retrieve the color.
 * @return A ColorStateList object with the specified color.
 *
 * @see [getThemeAttrColor]
 */
fun Context?.getThemeAttrColorStateList(@AttrRes attrResId: Int, themeResId: Int? = null): ColorStateList {
    // The resolved color, or white on failure, applies to every state.
    return ColorStateList.valueOf(getThemeAttrColor(attrResId, themeResId))
}

fun View.animateScale(
    targetScaleX: Float,
    targetScaleY: Float,
    duration: Long = 300,
    onEnd: (() -> Unit)? = null
) {
    // Returning early when already at the target skips onEnd, so callers can't count on it firing.
    // Cancelling first stops a running animation, and that animation's end action does not run.
    if (scaleX == targetScaleX && scaleY == targetScaleY) return
    animate().cancel()
    animate()
        .scaleX(targetScaleX)
        .scaleY(targetScaleY)
        .setDuration(duration)
        .withEndAction { onEnd?.invoke() }
        .start()
}

fun View.animateAlpha(
    targetAlpha: Float,
    duration: Long = 300,
    onEnd: (() -> Unit)? = null
) {
    // Exact float comparison: only an identical alpha skips the animation, and then onEnd is not
    // called.
    if (alpha == targetAlpha) return
    animate().cancel()
    animate()
        .alpha(targetAlpha)
        .setDuration(duration)
        .withEndAction { onEnd?.invoke() }
        .start()
}
