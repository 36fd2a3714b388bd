package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * The chevron on the plan sheet's handle. It points down while the sheet is open and turns to
 * point up as the sheet closes; setThreshold takes the sheet's slide offset, 1 open and 0 closed.
 */
class RotateArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = context.dip2px(2).toFloat()
        color = Color.GRAY
    }
    private val path = Path()
    private var threshold = 1f

    fun setThreshold(threshold: Float) {
        this.threshold = threshold.coerceIn(0f, 1f)
        invalidate()
    }

    fun setArrowColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(context.dip2px(24), widthMeasureSpec)
        val height = resolveSize(context.dip2px(12), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val halfWidth = minOf(width, height * 2) / 2f - paint.strokeWidth
        val halfHeight = halfWidth / 2f
        path.reset()
        path.moveTo(centerX - halfWidth, centerY - halfHeight)
        path.lineTo(centerX, centerY + halfHeight)
        path.lineTo(centerX + halfWidth, centerY - halfHeight)
        canvas.save()
        // Open (1) draws the chevron pointing down, closed (0) turns it half a turn to point up.
        canvas.rotate(180f * (1f - threshold), centerX, centerY)
        canvas.drawPath(path, paint)
        canvas.restore()
    }
}
