package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout that can swap the places of two of its children.
 */
class SwapChildLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each child takes the other's index and layout params; nothing happens unless both are
     * direct children.
     */
    fun swapChildViews(first: View, second: View) {
        val firstIndex = indexOfChild(first)
        val secondIndex = indexOfChild(second)
        if (firstIndex < 0 || secondIndex < 0 || firstIndex == secondIndex) return
        val firstParams = first.layoutParams
        val secondParams = second.layoutParams
        removeView(first)
        removeView(second)
        if (firstIndex < secondIndex) {
            addView(second, firstIndex, firstParams)
            addView(first, secondIndex, secondParams)
        } else {
            addView(first, secondIndex, secondParams)
            addView(second, firstIndex, firstParams)
        }
    }
}
