/*
 * A ViewPager whose height is the height of its tallest page child, so it can sit in a scrolling
 * parent that would otherwise give it no fixed height. Only the children the pager currently holds
 * are measured.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 让ViewPager固定高度为最大的孩子的高度。
 */
class CompatibleHeightForScrollViewViewPager(context: Context, attributeSet: AttributeSet?) :
    ViewPager(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        //记录最大孩子的高度
        var maxHeight = 0
        for (i in 0 until childCount) {
            //先测量一遍自己的孩子，明确知道孩子的高度
            val child = getChildAt(i)
            //measure方法之后，才有实际高度
            child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val measuredHeight = child.measuredHeight
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight
            }
        }
        // The tallest height is forced as EXACTLY; with no children the pager measures to height
        // 0.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.EXACTLY
            )
        )
    }


}
