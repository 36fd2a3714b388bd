package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar over a range of values from min to max, whose progress counts from min (progress 0 is
 * min). Touches can be switched off without disabling the bar.
 */
class HorizontalIndicatorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    fun interface OnSeekBarChangeListener {
        fun onSeekChanged(progress: Int)
    }

    private var canTouched = true

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener.onSeekChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    /**
     * The values the bar spans; progress then goes from 0 to max - min.
     */
    fun setMinMax(min: Int, max: Int) {
        this.max = (max - min).coerceAtLeast(0)
    }

    fun setCanTouched(canTouched: Boolean) {
        this.canTouched = canTouched
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return canTouched && super.onTouchEvent(event)
    }
}
