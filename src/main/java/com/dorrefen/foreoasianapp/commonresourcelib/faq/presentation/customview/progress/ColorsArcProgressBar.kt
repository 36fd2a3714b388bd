package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * The progress of a treatment as an open arc split into its steps. Each step takes a share of the
 * arc by its duration and is drawn in its colors; the part already done is drawn in full color,
 * the rest faded.
 */
class ColorsArcProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A step: its share of the arc (any unit, as long as all steps use the same) and its colors
     * from start to end.
     */
    private class Segment(val weight: Double, val colors: List<Int>)

    private val segments = mutableListOf<Segment>()

    /**
     * Done share in percent, 0 to 100.
     */
    private var progress = 0f

    private val strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        strokeWidth = this@ColorsArcProgressBar.strokeWidth
    }

    private val arcBounds = RectF()

    /**
     * Steps as (duration, colors).
     */
    fun setBackgroundPropData(vararg steps: Pair<Double, List<Int>>) {
        segments.clear()
        steps.forEach { segments += Segment(it.first, it.second.ifEmpty { listOf(Color.WHITE) }) }
        invalidate()
    }

    /**
     * Steps as (duration, start color, end color).
     */
    fun setBackgroundPropData(vararg steps: Triple<Double, Int, Int>) {
        segments.clear()
        steps.forEach { segments += Segment(it.first, listOf(it.second, it.third)) }
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = segments.sumOf { it.weight }
        if (total <= 0.0) return
        val inset = strokeWidth / 2
        arcBounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        val doneAngle = SWEEP_ANGLE * progress / 100f
        var startAngle = 0f
        segments.forEach { segment ->
            val segmentSweep = (SWEEP_ANGLE * segment.weight / total).toFloat()
            val colorSweep = segmentSweep / segment.colors.size
            segment.colors.forEachIndexed { index, color ->
                val from = startAngle + colorSweep * index
                drawPart(canvas, from, colorSweep, color, doneAngle)
            }
            startAngle += segmentSweep
        }
    }

    /**
     * Draws the part of the arc from 'from' (counted from the arc's start) over 'sweep' degrees,
     * full color up to doneAngle and faded after it.
     */
    private fun drawPart(canvas: Canvas, from: Float, sweep: Float, color: Int, doneAngle: Float) {
        val to = from + sweep
        val doneEnd = doneAngle.coerceIn(from, to)
        if (doneEnd > from) {
            paint.color = color
            canvas.drawArc(arcBounds, START_ANGLE + from, doneEnd - from, false, paint)
        }
        if (to > doneEnd) {
            paint.color = ColorUtils.setAlphaComponent(color, FADED_ALPHA)
            canvas.drawArc(arcBounds, START_ANGLE + doneEnd, to - doneEnd, false, paint)
        }
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
        const val STROKE_WIDTH_DP = 8f
        const val FADED_ALPHA = 0x4D
    }
}
