/*
 * Implements MagicIndicator's pager navigator as a centred row of dots. onPageSelected moves the
 * highlight, and the scroll callbacks do nothing, so the highlight jumps rather than sliding.
 * onMeasure asks for the row plus padding. onDraw and onTouchEvent share rowWidth so that a tap
 * maps back to the dot drawn under it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A row of dots for the pages of a pager, the dot of the selected page in its own colour. Tapping
 * a dot reports its index.
 */
class ColorCircleNavigator(context: Context) : View(context), IPagerNavigator {

    /**
     * Radius 3dp and spacing 8dp in pixels: at density 2 these are 6 and 16.
     */
    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleCount = 0
    private var selectedIndex = 0
    private var normalCircleColor = Color.GRAY
    private var selectedCircleColor = Color.WHITE
    private var circleClickListener: ((Int) -> Unit)? = null

    fun setCircleCount(count: Int) {
        circleCount = count
        // Layout is requested because the measured width depends on the count.
        requestLayout()
        invalidate()
    }

    fun setNormalCircleColor(color: Int) {
        normalCircleColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        selectedCircleColor = color
        invalidate()
    }

    fun setCircleClickListener(listener: (Int) -> Unit) {
        circleClickListener = listener
    }

    /**
     * Four dots at density 2 give 4 × 12 + 3 × 16 = 96 px.
     */
    private fun rowWidth(): Float = if (circleCount == 0) 0f else circleCount * 2 * radius + (circleCount - 1) * spacing

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((rowWidth() + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // startX is the first dot's centre, with the row centred in the full width.
        val startX = (width - rowWidth()) / 2 + radius
        val centreY = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == selectedIndex) selectedCircleColor else normalCircleColor
            canvas.drawCircle(startX + i * (2 * radius + spacing), centreY, radius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener or dots, the plain View handling applies.
        if (circleClickListener == null || circleCount == 0) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val startX = (width - rowWidth()) / 2
            // Each slot is one dot plus the following gap. Width 196 and row 96 give startX 50, so
            // a tap at x 80 gives 30 / 28, which is dot 1.
            val index = ((event.x - startX) / (2 * radius + spacing)).toInt()
            // toInt truncates toward zero, so x 40 would also give 0; the x check rejects it.
            if (event.x >= startX && index in 0 until circleCount) {
                circleClickListener?.invoke(index)
            }
        }
        // Consuming every event keeps ACTION_UP arriving here.
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onAttachToMagicIndicator() = Unit

    override fun onDetachFromMagicIndicator() = Unit
}
