package com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of round colour buttons, at most one of them checked. A tap reports the button's id to the
 * click listener; the button is then checked and reported to the listener, unless the group is
 * checkable and its intercept returns true.
 */
class ColorButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val buttons = mutableListOf<ColorButton>()
    private var checkable = false
    private var listener: ((ColorValue?) -> Unit)? = null
    private var onClick: ((Int?) -> Unit)? = null
    private var intercept: (() -> Boolean)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setListener(listener: (ColorValue?) -> Unit) {
        this.listener = listener
    }

    fun setOnClick(onClick: (Int?) -> Unit) {
        this.onClick = onClick
    }

    fun setIntercept(intercept: () -> Boolean) {
        this.intercept = intercept
    }

    /**
     * Unchecks every button without telling the listener.
     */
    fun reset() {
        buttons.forEach { it.checked = false }
    }

    /**
     * Checks the button of the pattern id without telling the listener; an unknown id checks
     * none.
     */
    fun setCheckId(id: Int?) {
        buttons.forEach { it.checked = id != null && it.value.id == id }
    }

    /**
     * The checked button, or null.
     */
    fun getCheckView(): View? = buttons.firstOrNull { it.checked }

    internal fun setColorValues(values: List<ColorValue>, checkable: Boolean) {
        this.checkable = checkable
        removeAllViews()
        buttons.clear()
        val density = resources.displayMetrics.density
        val size = (36 * density).toInt()
        val margin = (6 * density).toInt()
        values.forEachIndexed { index, value ->
            val button = ColorButton(context, value)
            button.setOnClickListener { onButtonClick(button) }
            addView(button, LayoutParams(size, size).apply { marginStart = if (index == 0) 0 else margin })
            buttons.add(button)
        }
    }

    private fun onButtonClick(button: ColorButton) {
        onClick?.invoke(button.value.id)
        if (checkable && intercept?.invoke() == true) {
            return
        }
        buttons.forEach { it.checked = it == button }
        listener?.invoke(button.value)
    }

    /**
     * A filled circle of the colour, ringed while checked.
     */
    private class ColorButton(context: Context, val value: ColorValue) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var checked = false
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val cx = width / 2f
            val cy = height / 2f
            val radius = minOf(cx, cy)
            val ring = radius / 8f
            if (checked) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = ring
                paint.color = Color.WHITE
                canvas.drawCircle(cx, cy, radius - ring / 2, paint)
            }
            paint.style = Paint.Style.FILL
            paint.color = value.color
            canvas.drawCircle(cx, cy, radius - ring * 2, paint)
        }
    }
}
