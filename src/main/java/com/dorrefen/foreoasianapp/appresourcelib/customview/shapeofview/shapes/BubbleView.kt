package com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A speech bubble: its content is clipped to a rounded box with an arrow on top, pointing at a
 * spot given as a fraction of the view's width (e.g. at the button the bubble describes).
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val arrowHeight = 8 * density
    private val arrowWidth = 16 * density
    private val cornerRadius = 8 * density
    private val clipPath = Path()
    private var positionPer = 0.5f

    init {
        setWillNotDraw(false)
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom)
    }

    /**
     * Moves the arrow tip to per (0 to 1) of the width; values outside are kept inside the box.
     */
    fun setPositionPer(per: Float) {
        positionPer = per
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(buildPath())
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private fun buildPath(): Path {
        val w = width.toFloat()
        val h = height.toFloat()
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, arrowHeight, w, h), cornerRadius, cornerRadius, Path.Direction.CW)
        val minX = cornerRadius + arrowWidth / 2
        val maxX = (w - cornerRadius - arrowWidth / 2).coerceAtLeast(minX)
        val tipX = (w * positionPer).coerceIn(minX, maxX)
        val arrow = Path().apply {
            moveTo(tipX - arrowWidth / 2, arrowHeight)
            lineTo(tipX, 0f)
            lineTo(tipX + arrowWidth / 2, arrowHeight)
            close()
        }
        clipPath.op(arrow, Path.Op.UNION)
        return clipPath
    }
}
