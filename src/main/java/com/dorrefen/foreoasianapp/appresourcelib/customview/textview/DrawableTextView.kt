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
        // Only a drawable on one side alone is moved next to the text.
        val single = if (right == null) left else if (left == null) right else null
        if (!centred || single == null) {
            super.onDraw(canvas)
            return
        }
        val contentWidth = paint.measureText(text.toString()) + single.intrinsicWidth + compoundDrawablePadding
        val available = width - paddingLeft - paddingRight
        // The drawable is drawn at the edge of the text area; shifting it inwards by this amount
        // brings it next to the centred text.
        val shift = ((available - contentWidth) / 2f).coerceAtLeast(0f)
        val bounds = single.copyBounds()
        val callback = single.callback
        val dx = (if (single === left) shift else -shift).toInt()
        single.callback = null
        single.setBounds(bounds.left + dx, bounds.top, bounds.right + dx, bounds.bottom)
        super.onDraw(canvas)
        single.bounds = bounds
        single.callback = callback
    }
}
