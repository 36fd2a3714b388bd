/*
 * Draws a stacked usage bar from barValues. Setting the list invalidates the view. onDraw then
 * walks the segments from the view's bottom upward, painting each one as a solid block followed by
 * a fade to transparent. Each segment starts where the previous one ended, so list order is
 * stacking order. The horizontal padding narrows the bar, but the vertical padding is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.BarValue

/**
 * A usage bar: its segments stacked from the bottom, each a solid block of its colour topped by a
 * part fading to transparent whose height is the segment's value (percent) of its greatest
 * height.
 */
class UsageProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var barValues: List<BarValue> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Starts at the view's bottom edge and moves up as each segment is drawn.
        var bottom = height.toFloat()
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        barValues.forEach { bar ->
            val solidTop = bottom - bar.solidThickness
            // Clears the previous segment's gradient, because a shader left on the paint would
            // override the plain colour of this solid block.
            paint.shader = null
            paint.color = bar.color
            canvas.drawRect(left, solidTop, right, bottom, paint)
            // value is clamped to 0..100 and scales maxGradientThickness. For example, 40 px at
            // value 25 gives a 10 px fade. A value of 0 or less gives no fade, and the check below
            // then skips the draw.
            val gradientTop = solidTop - bar.maxGradientThickness * bar.value.coerceIn(0f, 100f) / 100f
            if (gradientTop < solidTop) {
                // Fades vertically from the full colour at solidTop to the same RGB with zero
                // alpha at gradientTop.
                paint.shader = LinearGradient(
                    0f, solidTop, 0f, gradientTop,
                    bar.color, bar.color and 0x00FFFFFF, Shader.TileMode.CLAMP
                )
                canvas.drawRect(left, gradientTop, right, solidTop, paint)
            }
            // The next segment sits on top of this one's fade, or on its solid top when there is
            // no fade.
            bottom = gradientTop
        }
    }
}
