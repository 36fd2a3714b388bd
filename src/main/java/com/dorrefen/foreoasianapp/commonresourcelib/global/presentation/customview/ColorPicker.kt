/*
 * Draws a hue ring from a sweep gradient with a white disc inside it, and maps touches back to
 * colours. The distance from the centre decides between the disc, the ring and outside, and the
 * touch angle picks the hue. onDraw and onTouchEvent both work out the same geometry from the view
 * size, so the ring that is drawn and the ring that is touched match. A new colour is stored,
 * redrawn and passed to the listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A colour wheel: touching the ring picks the hue under the finger, touching the centre picks
 * white. The listener hears of every pick.
 */
class ColorPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Red at both ends closes the gradient without a seam, and the colours are spaced evenly
     * because no positions are given.
     */
    private val hues = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED)
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val centrePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2
        color = Color.DKGRAY
    }
    private var listener: ColorChangedListener? = null

    /**
     * The colour picked last, null before the first pick.
     */
    var selectedColor: Int? = null
        private set

    fun setColorChangedListener(listener: ColorChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val outer = min(cx, cy)
        val ringWidth = outer / 3
        ringPaint.strokeWidth = ringWidth
        ringPaint.shader = SweepGradient(cx, cy, hues, null)
        canvas.drawCircle(cx, cy, outer - ringWidth / 2, ringPaint)
        canvas.drawCircle(cx, cy, outer - ringWidth - ringWidth / 2, centrePaint)
        // Only white gets an outline, so a hue pick shows no marker.
        if (selectedColor == Color.WHITE) {
            canvas.drawCircle(cx, cy, outer - ringWidth - ringWidth / 2, markPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Other actions, such as cancel, pick nothing but are still consumed.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            val cx = width / 2f
            val cy = height / 2f
            val outer = min(cx, cy)
            val ringWidth = outer / 3
            val distance = hypot(event.x - cx, event.y - cy)
            val color = when {
                // In a 300 px square, outer is 150 and ringWidth is 50. A distance up to 100 picks
                // white, 100 to 150 picks a hue, and anything beyond picks nothing.
                distance <= outer - ringWidth -> Color.WHITE
                distance <= outer -> {
                    // The gradient runs clockwise from 3 o'clock, the angle of the touch picks the hue
                    var angle = Math.toDegrees(atan2((event.y - cy).toDouble(), (event.x - cx).toDouble())).toFloat()
                    if (angle < 0) angle += 360f
                    // The atan2 angle grows clockwise on screen because y points down, and 360
                    // minus it matches the gradient. A touch straight below the centre (90) gives
                    // hue 270.
                    Color.HSVToColor(floatArrayOf((360f - angle) % 360f, 1f, 1f))
                }
                else -> null
            }
            // Moving over one colour reports it once, and a touch outside the ring leaves the pick
            // unchanged.
            if (color != null && color != selectedColor) {
                selectedColor = color
                invalidate()
                listener?.onColorChanged(color)
            }
        }
        // Returning true keeps the gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }
}
