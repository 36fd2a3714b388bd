/*
 * Draws three bottom-aligned bars of rising height and lights as many from the left as the clamped
 * intensity allows, repainting on each change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.glow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The glow level of the glow boost mode as three bars: -1 lights one (low), 0 two (medium), 1
 * all three (high).
 */
class GlowCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.lightCyan) }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.global_lightest_grey) }
    private var intensityValue = 0

    fun setIntensityValue(intensityValue: Int) {
        // Clamping keeps the lit count between 1 and 3.
        this.intensityValue = intensityValue.coerceIn(-1, 1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a width of 200, the gap is 10 and each bar is 60 wide, with left edges at 0, 70 and
        // 140.
        val gap = width / 20f
        val barWidth = (width - gap * 2) / 3
        // -1 gives 1 lit bar, 0 gives 2, 1 gives 3.
        val lit = intensityValue + 2
        for (i in 0 until 3) {
            val left = i * (barWidth + gap)
            // The bars grow from left to right
            val top = height * (2 - i) / 3f
            canvas.drawRect(left, top, left + barWidth, height.toFloat(), if (i < lit) onPaint else offPaint)
        }
    }
}
