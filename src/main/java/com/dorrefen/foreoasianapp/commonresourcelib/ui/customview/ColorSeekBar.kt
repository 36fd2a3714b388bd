/*
 * Draws a horizontal row of rounded colour bars centred in the view and lets the user pick one by
 * touch. The builder converts dp sizes to pixels and sets the colours. onMeasure sizes the view
 * from these values, onDraw places the bars from startX, and onTouchEvent maps a touch x back to a
 * bar using the same bar-plus-gap step, so all three must agree on the spacing. selectedPosition
 * is shared by setProgress, touch and drawing; -1 means no bar is picked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * A row of colour bars to pick one colour from, by tapping or sliding across it. The picked bar is
 * drawn at full height with an outline, the others a little shorter. Built with
 * ColorSeekBarBuilder; bar width and gap are in dp.
 */
class ColorSeekBar private constructor(context: Context) : View(context) {

    private var colors: IntArray = IntArray(0)
    private var barWidth = 0f
    private var barMargin = 0f
    private var selectedPosition = -1
    private var colorListener: ((Int, Int) -> Unit)? = null

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
    }
    private val rect = RectF()

    /**
     * Called with the bar position and its colour each time a bar is picked.
     */
    fun setColorListener(listener: (position: Int, color: Int) -> Unit) {
        colorListener = listener
    }

    /**
     * Shows the bar at position as picked, without calling the listener. Positions outside the
     * bars are ignored.
     */
    fun setProgress(position: Int) {
        if (position !in colors.indices) return
        selectedPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 5 bars of 20 px with 10 px gaps give 5*20 + 4*10 = 140. With no bars, (0 - 1)
        // is raised to 0 so only the padding counts. The height asks for three bar widths.
        val contentWidth = colors.size * barWidth + (colors.size - 1).coerceAtLeast(0) * barMargin
        val width = resolveSize((contentWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val height = resolveSize((barWidth * 3).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // Unpicked bars lose 10% at top and bottom: with 60 px between the paddings they span 6 to
        // 54.
        val inset = (bottom - top) * 0.1f
        // A radius of half the bar width gives the bars fully round ends.
        val radius = barWidth / 2
        // The stroke is centred on the bar edge, so it reaches a quarter of the gap beyond the bar
        // on each side and neighbouring outlines stay apart.
        outlinePaint.strokeWidth = barMargin / 2
        colors.forEachIndexed { index, color ->
            val left = startX() + index * (barWidth + barMargin)
            val selected = index == selectedPosition
            rect.set(left, if (selected) top else top + inset, left + barWidth, if (selected) bottom else bottom - inset)
            barPaint.color = color
            canvas.drawRoundRect(rect, radius, radius, barPaint)
            if (selected) {
                canvas.drawRoundRect(rect, radius, radius, outlinePaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no colours, touches are not consumed and go to the parent.
        if (colors.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val step = barWidth + barMargin
                // Example: startX 10, bars 20, gap 10 give a step of 30, so a touch at x = 75
                // gives (65 / 30).toInt() = 2. A gap belongs to the bar on its left, and touches
                // beyond either end clamp to the first or last bar.
                val position = min(((event.x - startX()) / step).toInt().coerceAtLeast(0), colors.size - 1)
                // The listener runs only on a change, so sliding within one bar, or touching the
                // bar already set by setProgress, does not repeat it.
                if (position != selectedPosition) {
                    selectedPosition = position
                    invalidate()
                    colorListener?.invoke(position, colors[position])
                }
                // While the finger is down, the parent may not take over the gesture, for example
                // a scrolling container. On release it may intercept again.
                parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The bars are centred in the view.
     */
    private fun startX(): Float {
        val contentWidth = colors.size * barWidth + (colors.size - 1).coerceAtLeast(0) * barMargin
        return paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2
    }

    class ColorSeekBarBuilder(private val context: Context) {
        private var barWidth = 0
        private var barMargin = 0
        private var colors = IntArray(0)

        fun setBarWidth(barWidth: Int): ColorSeekBarBuilder {
            this.barWidth = barWidth
            return this
        }

        fun setBarMargin(barMargin: Int): ColorSeekBarBuilder {
            this.barMargin = barMargin
            return this
        }

        fun setColors(colors: IntArray): ColorSeekBarBuilder {
            this.colors = colors
            return this
        }

        fun build(): ColorSeekBar {
            val density = context.resources.displayMetrics.density
            return ColorSeekBar(context).also {
                // Example: 8 dp at density 2.0 becomes 16 px.
                it.barWidth = barWidth * density
                it.barMargin = barMargin * density
                it.colors = colors
            }
        }
    }
}
