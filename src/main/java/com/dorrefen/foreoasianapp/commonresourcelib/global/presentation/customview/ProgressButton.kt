package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

/**
 * A rounded button that doubles as a download progress bar: with a progress of 0..100 it shows the
 * progress colour filling the progress track from the left, with -1 (no download) it is filled
 * with the button colour.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = NO_PROGRESS

    @ColorInt
    var buttonColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var progressBackColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The shape is drawn here, so the theme's button background is dropped
        background = null
    }

    /**
     * 0..100 shows the download progress; -1 shows the plain button.
     */
    fun setProgress(progress: Int) {
        this.progress = if (progress < 0) NO_PROGRESS else progress.coerceAtMost(MAX_PROGRESS)
        invalidate()
    }

    fun getProgress(): Int = progress

    /**
     * Starts the progress over at 0.
     */
    fun reset() {
        setProgress(0)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (progress == NO_PROGRESS) {
            paint.color = buttonColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            paint.color = progressBackColor
            canvas.drawRoundRect(rect, radius, radius, paint)
            if (progress > 0) {
                paint.color = progressColor
                canvas.save()
                canvas.clipRect(0f, 0f, width * progress / MAX_PROGRESS.toFloat(), height.toFloat())
                canvas.drawRoundRect(rect, radius, radius, paint)
                canvas.restore()
            }
        }
        super.onDraw(canvas)
    }

    companion object {
        private const val NO_PROGRESS = -1
        private const val MAX_PROGRESS = 100
    }
}
