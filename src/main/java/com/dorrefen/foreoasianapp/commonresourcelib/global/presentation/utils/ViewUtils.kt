package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Width and height of the screen in pixels, in that order; both 0 without a context.
 */
fun getScreenSize(context: Context?): IntArray {
    val metrics = context?.resources?.displayMetrics ?: return intArrayOf(0, 0)
    return intArrayOf(metrics.widthPixels, metrics.heightPixels)
}

/**
 * Height of the system navigation bar in pixels, 0 when the system declares none.
 */
fun Context.getNavigationBarHeight(): Int {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * The part of the view visible on screen, in screen coordinates.
 */
fun getGlobalVisibleRect(view: View): Rect {
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    return rect
}

fun Float.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

fun hasLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun hasMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * Shows the view, or takes it out of the layout.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Red, green and blue of a colour int, in that order, 0..255 each.
 */
fun Int.int2Rgb(): IntArray = intArrayOf(Color.red(this), Color.green(this), Color.blue(this))

/**
 * The value as a percentage in brackets, e.g. 85 gives "(85%)".
 */
fun Int.getFormattedValueWithPercentageAndBrackets(): String = "($this%)"

/**
 * Whether one of this app's processes is in the foreground.
 */
fun Context.isRunningForeground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    return activityManager.runningAppProcesses?.any {
        it.processName == packageName &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } == true
}

/**
 * Makes the link text inside the view's text clickable and coloured with the colour resource;
 * the click runs the paired action. Nothing happens when the text does not contain it.
 */
fun TextView.makeLinks(link: Pair<String, () -> Unit>, colorRes: Int) {
    val spannable = SpannableString(text)
    val start = text.toString().indexOf(link.first)
    if (start < 0) return
    val linkColor = ContextCompat.getColor(context, colorRes)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            link.second.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = linkColor
        }
    }, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Hides the soft keyboard from the activity's focused view.
 */
fun closeKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The first fragment of the class found depth first from this one (itself included) through the
 * child fragments, or null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> Fragment.findFragmentRecursive(clazz: KClass<T>): T? {
    if (clazz.isInstance(this)) {
        return this as T
    }
    if (!isAdded) {
        return null
    }
    for (child in childFragmentManager.fragments) {
        child.findFragmentRecursive(clazz)?.let { return it }
    }
    return null
}
