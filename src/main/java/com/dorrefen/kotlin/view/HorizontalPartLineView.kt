/*
 * Draws a light gray dashed line, 1 dp thick, through the vertical center between the left and
 * right paddings. When measured it asks for 1 dp of height unless the layout fixes the height.
 */
package com.dorrefen.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dashed horizontal line across the middle of the view, parting two sections of a card.
 */
class HorizontalPartLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#E5E5E5")
        strokeWidth = density
        // Dashes are 4 dp with gaps of 3 dp, so at density 2 that is 8 px on and 6 px off.
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 3 * density), 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is 1 dp and never below 1 px; resolveSize lets an exact spec, or a
        // smaller at-most spec, win.
        val height = resolveSize((density * 1).toInt().coerceAtLeast(1), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }
}
