/*
 * Draws the segment bar from the drawable level. onLevelChange only requests a redraw, and draw
 * maps the level range 0 to 10000 onto a count of lit segments. The alpha from setAlpha is scaled
 * into each segment color, and a color filter goes to the shared paint. ProgressDrawableVertical
 * reuses the paint, bounds, alpha and segmentColor with its own layout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.depthsensor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The progress of the depth sensor bar: a row of segments, one per sensor, lit from the start up
 * to the progress. Disabled, the lit segments are drawn grey.
 */
open class ProgressDrawable(private val enabled: Boolean = true) : Drawable() {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val segmentBounds = RectF()
    protected var drawableAlpha = 255

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        // The level is rounded to the nearest segment: level 4500 gives 4.5, which Math.round
        // makes 5 lit segments.
        val litSegments = Math.round(level / MAX_LEVEL.toFloat() * SEGMENT_COUNT)
        val gap = bounds.width() * GAP_RATIO
        // On a 200 px wide bar each gap is 4 px and each segment is (200 - 9 * 4) / 10 = 16.4 px.
        val segmentWidth = (bounds.width() - gap * (SEGMENT_COUNT - 1)) / SEGMENT_COUNT
        for (index in 0 until SEGMENT_COUNT) {
            val left = bounds.left + index * (segmentWidth + gap)
            segmentBounds.set(left, bounds.top.toFloat(), left + segmentWidth, bounds.bottom.toFloat())
            paint.color = segmentColor(index < litSegments)
            // Setting the color first resets the paint alpha, so the scaling does not compound
            // across segments. An opaque color at drawable alpha 128 is drawn at 128.
            paint.alpha = paint.alpha * drawableAlpha / 255
            canvas.drawRoundRect(segmentBounds, segmentBounds.height() / 2, segmentBounds.height() / 2, paint)
        }
    }

    protected fun segmentColor(lit: Boolean): Int = when {
        !lit -> UNLIT_COLOR
        enabled -> LIT_COLOR
        else -> DISABLED_COLOR
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    protected companion object {
        const val SEGMENT_COUNT = 10
        const val MAX_LEVEL = 10000
        const val GAP_RATIO = 0.02f
        val LIT_COLOR = Color.parseColor("#E0B084")
        val DISABLED_COLOR = Color.parseColor("#999999")
        val UNLIT_COLOR = Color.parseColor("#33FFFFFF")
    }
}
