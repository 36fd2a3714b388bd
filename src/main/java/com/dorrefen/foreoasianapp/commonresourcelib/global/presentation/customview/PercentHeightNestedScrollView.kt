/*
 * A NestedScrollView whose measured height is capped at a fraction of the full display height, so
 * it grows with its content only up to that limit.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView
import kotlin.math.min

class PercentHeightNestedScrollView(context: Context, attributeSet: AttributeSet) :
    NestedScrollView(context, attributeSet) {

    private var heightPercent = 0.75f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A percent of 0 turns the cap off. With a 2000 px display and 0.75, the height is at most
        // 1500 px.
        if (heightPercent != 0f) {
            setMeasuredDimension(
                measuredWidth,
                min(
                    measuredHeight,
                    (Resources.getSystem().displayMetrics.heightPixels * heightPercent).toInt()
                )
            )
        }
    }

    fun setHeightPercent(recyclerViewPercentHeight: Float) {
        heightPercent = recyclerViewPercentHeight
        postInvalidate()
    }
}
