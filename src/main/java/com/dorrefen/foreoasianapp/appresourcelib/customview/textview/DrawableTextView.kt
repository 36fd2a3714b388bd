package com.dorrefen.foreoasianapp.appresourcelib.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose start and end drawables stay next to the text: with horizontally centred
 * text, the text and its drawables are centred together instead of the drawables sitting at the
 * view's edges.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        val right = compoundDrawables[2]
        val centred = gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL
        if (!centred || (left == null && right == null)) {
            super.onDraw(canvas)
            return
        }
        val textWidth = paint.measureText(text.toString())
        val drawablesWidth = (left?.intrinsicWidth ?: 0) + (right?.intrinsicWidth ?: 0) +
                (if (left != null) compoundDrawablePadding else 0) +
                (if (right != null) compoundDrawablePadding else 0)
        val contentWidth = textWidth + drawablesWidth
        val available = width - paddingLeft - paddingRight
        // The drawables are drawn at the edges of the text area; shifting both sides inwards by
        // the same amount brings them next to the centred text.
        val shift = ((available - contentWidth) / 2f).coerceAtLeast(0f)
        val save = canvas.save()
        val single = if (right == null) left else if (left == null) right else null
        val bounds = single?.copyBounds()
        val callback = single?.callback
        if (single != null && bounds != null) {
            val dx = (if (single === left) shift else -shift).toInt()
            single.callback = null
            single.setBounds(bounds.left + dx, bounds.top, bounds.right + dx, bounds.bottom)
        }
        super.onDraw(canvas)
        if (single != null && bounds != null) {
            single.bounds = bounds
            single.callback = callback
        }
        canvas.restoreToCount(save)
    }
}
