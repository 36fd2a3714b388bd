/*
 * Draws a rounded horizontal bar: a grey track across the full width, then a fill from the left
 * edge whose width is progress divided by maxCount of the view width. The fill paint carries a
 * horizontal gradient that onSizeChanged rebuilds for each new width, so a pixel's colour depends
 * on its x position, not on the progress. Each setter clamps its input and calls invalidate, so
 * onDraw uses the new value on the next frame.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Horizontal measure bar: the part from 0 to progress (out of maxCount) is filled with the result
 * colours from very low to perfect, the rest shows the grey track.
 */
class LunaFofoMeasureProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lightest_grey_fofo)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Kept at 1 or more by setMaxCount, so the division in onDraw never divides by zero; with the
     * default of 1, a progress of 0.5 fills half the bar.
     */
    private var maxCount = 1f
    private var progress = 0f

    fun setMaxCount(maxCount: Float) {
        this.maxCount = maxCount.coerceAtLeast(1f)
        invalidate()
    }

    fun setProgress(progress: Float) {
        this.progress = progress.coerceAtLeast(0f)
        invalidate()
    }

    fun setProgress(progress: Int) {
        setProgress(progress.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        progressPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.progress_very_low),
            ContextCompat.getColor(context, R.color.progress_perfect),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Example: width 300, maxCount 4 and progress 3 give 300 * 0.75 = 225 px of fill; a
        // progress of 6 is capped at 4 and fills all 300 px.
        rect.set(0f, 0f, width * (progress.coerceAtMost(maxCount) / maxCount), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
