/*
 * Draws a ring track with the progress over it. The progress is either one arc running clockwise
 * from the top or, for the F1s V2, one separate piece per step. The setters keep the progress
 * within 0 to max, and isF1Sv2 switches both the paint cap and the drawing mode. Every setter
 * requests a redraw, and onDraw recomputes the ring bounds from the current size on each frame.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The speed of a motor as a ring filling clockwise from the top. The F1s V2 draws its speed steps
 * as separate pieces of the ring.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    private var max = DEFAULT_MAX
    private var isF1Sv2 = false

    private val strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = TRACK_COLOR
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = PROGRESS_COLOR
    }

    private val ringBounds = RectF()

    fun setProgress(progress: Int) {
        // Set the max first: with the default max of 100, setProgress(150) keeps 100, and a later
        // setMax(200) does not bring back 150.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setMax(max: Int) {
        // A max below 1 becomes 1, so the divisions by max in onDraw never divide by zero. The
        // current progress is then clamped down to the new max.
        this.max = max.coerceAtLeast(1)
        progress = progress.coerceAtMost(this.max)
        invalidate()
    }

    /**
     * Whether the ring belongs to an F1s V2, whose speed steps are drawn apart.
     */
    fun isF1Sv2(isF1Sv2: Boolean) {
        this.isF1Sv2 = isF1Sv2
        // Round caps reach half the stroke width past each end of an arc, which could close the
        // gaps between step pieces, so the stepped mode uses butt ends.
        progressPaint.strokeCap = if (isF1Sv2) Paint.Cap.BUTT else Paint.Cap.ROUND
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth / 2
        ringBounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawArc(ringBounds, 0f, FULL_CIRCLE, false, trackPaint)
        if (progress == 0) return
        if (isF1Sv2) {
            // Each step gets an equal share of the circle. For example, max 5 gives 72 degrees per
            // step, and each piece starts 2 degrees into its share and sweeps 68 degrees, leaving
            // a 4 degree gap between neighbours.
            val stepSweep = FULL_CIRCLE / max
            for (step in 0 until progress) {
                canvas.drawArc(
                    ringBounds,
                    START_ANGLE + step * stepSweep + STEP_GAP / 2,
                    stepSweep - STEP_GAP,
                    false,
                    progressPaint
                )
            }
        } else {
            // Progress 25 of max 100 sweeps 90 degrees, from the top to the right side.
            canvas.drawArc(ringBounds, START_ANGLE, FULL_CIRCLE * progress / max, false, progressPaint)
        }
    }

    private companion object {
        const val DEFAULT_MAX = 100
        const val START_ANGLE = -90f
        const val FULL_CIRCLE = 360f
        const val STEP_GAP = 4f
        const val STROKE_WIDTH_DP = 6f
        val TRACK_COLOR = Color.parseColor("#33FFFFFF")
        val PROGRESS_COLOR = Color.parseColor("#E0B084")
    }
}
