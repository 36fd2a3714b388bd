/*
 * Clips its children to a rounded rectangle the size of the view, rebuilt on each draw from the
 * current size and the four corner radii.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Clips its content to a rectangle whose corners can each be rounded by their own radius, in
 * pixels.
 */
class RoundRectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reused on every draw instead of being allocated each time.
     */
    private val clipPath = Path()
    private val rect = RectF()
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    init {
        setWillNotDraw(false)
    }

    fun setBottomLeftRadius(radius: Float) {
        bottomLeftRadius = radius
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // Radii go as x,y pairs clockwise from the top-left corner; a radius of 0 leaves that
        // corner square.
        clipPath.addRoundRect(
            rect,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        // The clip is saved and restored so it covers only the children, not what is drawn after
        // them.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
