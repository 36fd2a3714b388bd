/*
 * While enabledAction is false, the frame renders its children through an offscreen layer with a
 * desaturating filter and intercepts every touch so none reaches them. Setting it repaints at
 * once.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.graylayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that draws its content in grey and lets no touch through while it is switched off.
 */
class GrayFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val grayPaint = Paint().apply {
        // Saturation 0 maps each colour to its grey.
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    private var enabledAction = true

    fun setEnabledAction(enabled: Boolean) {
        enabledAction = enabled
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (enabledAction) {
            super.dispatchDraw(canvas)
        } else {
            // Null bounds cover the whole canvas; the filter is applied when restore composites
            // the layer.
            canvas.saveLayer(null, grayPaint)
            super.dispatchDraw(canvas)
            canvas.restore()
        }
    }

    /**
     * Intercepting hands each gesture to the frame's own onTouchEvent instead of the children.
     */
    override fun onInterceptTouchEvent(ev: android.view.MotionEvent?): Boolean =
        !enabledAction || super.onInterceptTouchEvent(ev)
}
