/*
 * Draws a full-circle track, then a progress arc over it whose sweep is progress divided by max.
 * Setting max or progress invalidates the view so onDraw redraws, and a progress change also goes
 * to the listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Six density-independent pixels in pixels, shared by both paints and used to inset the oval.
     */
    private val strokeWidth = resources.displayMetrics.density * 6
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.ColorEDEDED)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircleProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.lightCyan)
    }
    private val oval = RectF()
    private var onChangeListener: ((Int, Int) -> Unit)? = null

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Each change goes to the change listener with the value before and after it.
     */
    var progress: Int = 0
        set(value) {
            val oldValue = field
            field = value
            invalidate()
            // The listener hears only real changes, but setting the same value still redraws.
            if (oldValue != value) {
                onChangeListener?.invoke(oldValue, value)
            }
        }

    fun setOnChangeListener(listener: (oldValue: Int, newValue: Int) -> Unit) {
        onChangeListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole
        // ring inside the padding.
        val half = strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // A max of 0 or less draws only the track and avoids a division by zero.
        if (max > 0) {
            // Progress is clamped: 25 of 100 sweeps 90 degrees, 150 of 100 sweeps 360, and -5
            // sweeps 0.
            val sweep = 360f * progress.coerceIn(0, max) / max
            // -90 starts the arc at 12 o'clock, and a positive sweep runs clockwise on the canvas.
            canvas.drawArc(oval, -90f, sweep, false, progressPaint)
        }
    }
}
