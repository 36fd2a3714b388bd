/*
 * Lays out three children in one FrameLayout that is at least 44dp tall: a fixed-size button
 * pinned to each side and a single-line title in the centre. The children are internal so that the
 * top-level extension functions below can change the title's text and colour and each button's
 * visibility and tint. Taps reach callers only through setOnBackListener and setCloseListener.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The title bar of the plan screens: a back button at the start, the title in the middle and a
 * close button at the end. Back shows and close hides until a screen changes them.
 */
class FaqCareToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val backView = ImageView(context).apply {
        setImageResource(R.drawable.ic_back)
        scaleType = ImageView.ScaleType.CENTER
    }
    internal val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }
    internal val closeView = ImageView(context).apply {
        setImageResource(R.drawable.ic_close_faq)
        scaleType = ImageView.ScaleType.CENTER
        isVisible = false
    }

    init {
        // One 44dp size sets both buttons, the minimum height and the title's side margins, so a
        // long title stops at the buttons instead of running under them.
        val buttonSize = context.dip2px(44)
        minimumHeight = buttonSize
        addView(backView, LayoutParams(buttonSize, buttonSize, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            marginStart = buttonSize
            marginEnd = buttonSize
        })
        addView(closeView, LayoutParams(buttonSize, buttonSize, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setOnBackListener(listener: () -> Unit) {
        // The back button's visibility is left alone, so a hidden button keeps whatever listener
        // was set.
        backView.setSafeOnClickListener { listener() }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeView.setSafeOnClickListener { listener() }
    }
}

fun FaqCareToolbar.setTitleText(text: CharSequence?) {
    titleView.text = text
}

fun FaqCareToolbar.setTitleTextColor(color: Int) {
    titleView.setTextColor(color)
}

fun FaqCareToolbar.setBackVisible(visible: Boolean) {
    backView.isVisible = visible
}

/**
 * Reports the button's own visibility, not whether the toolbar itself is shown.
 */
fun FaqCareToolbar.isBackVisible(): Boolean = backView.isVisible

fun FaqCareToolbar.setCloseVisible(visible: Boolean) {
    closeView.isVisible = visible
}

fun FaqCareToolbar.isCloseVisible(): Boolean = closeView.isVisible

fun FaqCareToolbar.setBackViewColor(color: ColorStateList?) {
    // A null list removes the tint, so the drawable shows its own colours; the same holds for
    // setCloseViewColor.
    ImageViewCompat.setImageTintList(backView, color)
}

fun FaqCareToolbar.setCloseViewColor(color: ColorStateList?) {
    ImageViewCompat.setImageTintList(closeView, color)
}
