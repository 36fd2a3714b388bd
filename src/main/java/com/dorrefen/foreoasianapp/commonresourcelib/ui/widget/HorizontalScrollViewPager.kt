/*
 * Adds a switch to a ViewPager that blocks all touches. When the switch is off, dispatchTouchEvent
 * returns false without calling super, so neither page swipes nor the page's children receive
 * events.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HorizontalScrollViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    //是否可以左右滑动
    private var horizontalScrollEnable = true
    fun setCanHorizontalScroll(enable: Boolean) {
        horizontalScrollEnable = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!horizontalScrollEnable) {
            requestDisallowInterceptTouchEvent(false)
        }
        return horizontalScrollEnable && super.dispatchTouchEvent(ev)
    }
}
