/*
 * Draws count rounded segments side by side across the padded width, filling those whose index is
 * at most the current position; each setter stores its value and calls invalidate, so the change
 * shows on the next draw.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar of equal segments, one per step; the segments up to and including the current
 * step are filled.
 */
class ProgressSegmentIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A 4dp gap between segments, in pixels.
     */
    private val gap = 4 * resources.displayMetrics.density
    private val rect = RectF()
    private var dotCount = 0
    private var currentPosition = 0

    private val activeColor = Color.parseColor("#445461")
    private val inactiveColor = Color.parseColor("#D8D8D8")

    fun setDotCount(count: Int) {
        dotCount = count.coerceAtLeast(0)
        invalidate()
    }

    /**
     * The current step, from 0.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without segments nothing is drawn, which also keeps the division below from dividing by
        // zero.
        if (dotCount == 0) return
        val contentWidth = width - paddingLeft - paddingRight
        // For example, 300px of content, density 2 (gap 8px) and 4 segments give (300 - 24) / 4 =
        // 69px each.
        val segmentWidth = (contentWidth - gap * (dotCount - 1)) / dotCount
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (bottom - top) / 2
        for (i in 0 until dotCount) {
            val left = paddingLeft + i * (segmentWidth + gap)
            rect.set(left, top, left + segmentWidth, bottom)
            // The position is not clamped: one below 0 fills no segment, and one past the last
            // fills them all.
            paint.color = if (i <= currentPosition) activeColor else inactiveColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
