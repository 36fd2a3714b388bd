/*
 * A RecyclerView that caps its measured height at a fraction of the full display height. It also
 * switches whether ancestors may intercept its touches, depending on whether it can still scroll
 * toward its top.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class PercentHeightRecyclerView(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {

    private var heightPercent: Float = 0.75f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (heightPercent != 0f) {
            // Resources.getSystem() gives the whole display's metrics rather than the window's;
            // 0.75 of 2400 px caps the height at 1800 px, and 0 turns the cap off.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            setMeasuredDimension(
                widthMeasureSpec,
                min(measuredHeight, (screenHeight * heightPercent).toInt())
            )
        }
    }

    fun setHeightPercent(recyclerViewPercentHeight: Float) {
        heightPercent = recyclerViewPercentHeight
        postInvalidate()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // While the list can still scroll up, ancestors are allowed to intercept touches. Once it
        // is at the top, it asks them not to intercept.
        if (canScrollVertically(-1)) {
            requestDisallowInterceptTouchEvent(false)
        } else {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(e)

    }

}
