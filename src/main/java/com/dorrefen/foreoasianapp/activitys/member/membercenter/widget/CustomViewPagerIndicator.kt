/*
 * Draws a fixed-width bar that tracks a ViewPager's scroll. setViewPager reads the page count and
 * the current page, then hooks a scroll listener that stores the position and offset and redraws.
 * onDraw turns those two values into the thumb's place on the track.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.utils.DisplayUtils

/**
 * Scroll bar of a ViewPager: a grey track with a white thumb one page long that follows the pages
 * as they are swiped. Like MemberEarnFeeRvIndicator, but for a pager.
 */
class CustomViewPagerIndicator(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private val barWidth: Int = DisplayUtils.dp2px(context, 25f) //view默认的宽度
    private val barHeight: Int = DisplayUtils.dp2px(context, 2f) //view默认的高度
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The line is as thick as the bar height, and the round caps reach half that thickness
        // past each end of every line drawn.
        strokeWidth = barHeight * 1.0f
        strokeCap = Paint.Cap.ROUND
    }
    private var pageCount = 0
    private var position = 0
    private var positionOffset = 0f
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var attachedPager: ViewPager? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var myWidthMeasureSpec = widthMeasureSpec
        var myHeightMeasureSpec = heightMeasureSpec
        // A spec offering less than the bar's size is replaced by an exact spec of that size;
        // larger specs pass through unchanged.
        if (MeasureSpec.getSize(myWidthMeasureSpec) < barWidth) myWidthMeasureSpec = MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY)
        if (MeasureSpec.getSize(myHeightMeasureSpec) < barHeight) myHeightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(myWidthMeasureSpec, myHeightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        // The track is centred in the view, whatever size the view was given.
        val left = centerX - barWidth / 2.0f
        paint.color = Color.parseColor("#656565")
        canvas.drawLine(left, centerY, left + barWidth, centerY, paint)
        // With one page or none there is nothing to scroll, and only the track shows.
        if (pageCount > 1) {
            val thumbWidth = barWidth / pageCount.toFloat()
            // Example: with a 75-pixel bar and 3 pages the thumb is 25 pixels wide. Halfway from
            // page 1 to page 2 (position 1, offset 0.5), it starts 37.5 pixels from the track's
            // left end.
            val thumbLeft = left + thumbWidth * (position + positionOffset)
            paint.color = Color.parseColor("#FFFFFF")
            canvas.drawLine(thumbLeft, centerY, thumbLeft + thumbWidth, centerY, paint)
        }
    }

    /**
     * Call after the pager has its adapter: the page count is read from it.
     */
    fun setViewPager(viewPager: ViewPager) {
        // The count is read only here, so pages the adapter gains later are counted only after
        // another call.
        pageCount = viewPager.adapter?.count ?: 0
        position = viewPager.currentItem
        positionOffset = 0f
        // The listener from an earlier call is removed from the pager it was added to, so repeated
        // calls, as on each grade-list update, leave a single listener.
        pageListener?.let { attachedPager?.removeOnPageChangeListener(it) }
        attachedPager = viewPager
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@CustomViewPagerIndicator.position = position
                this@CustomViewPagerIndicator.positionOffset = positionOffset
                invalidate()
            }
        }
        pageListener = listener
        viewPager.addOnPageChangeListener(listener)
        invalidate()
    }
}
