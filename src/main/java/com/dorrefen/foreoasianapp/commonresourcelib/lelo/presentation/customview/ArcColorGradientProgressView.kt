/*
 * Draws a 270 degree open arc that starts at 135 degrees, with a faint track under a gradient
 * filled part whose length follows the progress. onSizeChanged computes the arc bounds and builds
 * the gradient for them, and onDraw reuses both on every frame. setProgress clamps the value and
 * requests a redraw.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * The intensity of a toy as an open arc in percent, 0 to 100, its filled part shading from the
 * start color to the end color.
 */
class ArcColorGradientProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0

    private val strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ArcColorGradientProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = TRACK_COLOR
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ArcColorGradientProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()

    fun setProgress(progress: Int) {
        // Values outside 0 to 100 are clamped, so 150 draws a full arc and -5 draws none.
        this.progress = progress.coerceIn(0, MAX_PROGRESS)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds are inset by half the stroke on each side, because a stroke is centered on
        // its path and would otherwise be cut off at the view edges.
        val inset = strokeWidth / 2
        arcBounds.set(paddingLeft + inset, paddingTop + inset, w - paddingRight - inset, h - paddingBottom - inset)
        // The gradient runs along the arc, from its start angle round to its end.
        progressPaint.shader = SweepGradient(
            arcBounds.centerX(),
            arcBounds.centerY(),
            intArrayOf(START_COLOR, END_COLOR),
            floatArrayOf(0f, SWEEP_ANGLE / 360f)
        ).apply {
            // A SweepGradient begins on the positive x axis, so it is rotated by 135 degrees about
            // the center. This puts the start color where the arc starts and the end color at 0.75
            // of the turn, where the arc ends.
            setLocalMatrix(Matrix().apply { setRotate(START_ANGLE, arcBounds.centerX(), arcBounds.centerY()) })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        if (progress > 0) {
            // The filled sweep is a share of 270 degrees: progress 40 gives 270 * 40 / 100 = 108
            // degrees.
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / MAX_PROGRESS, false, progressPaint)
        }
    }

    private companion object {
        const val MAX_PROGRESS = 100
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
        const val STROKE_WIDTH_DP = 10f
        val TRACK_COLOR = Color.parseColor("#33FFFFFF")
        val START_COLOR = Color.parseColor("#F5D5B5")
        val END_COLOR = Color.parseColor("#C98A55")
    }
}
