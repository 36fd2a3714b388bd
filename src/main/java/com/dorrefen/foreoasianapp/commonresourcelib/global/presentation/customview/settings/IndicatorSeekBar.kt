package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that also tells its listener where the thumb sits, as the horizontal offset in
 * pixels of the thumb centre from the bar's left edge, for an indicator drawn above it.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnIndicatorSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, indicatorOffset: Float)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    fun setOnSeekBarChangeListener(listener: OnIndicatorSeekBarChangeListener) {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener.onProgressChanged(seekBar, progress, indicatorOffset())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener.onStopTrackingTouch(seekBar)
            }
        })
    }

    private fun indicatorOffset(): Float {
        val track = width - paddingLeft - paddingRight
        return if (max > 0) paddingLeft + track * progress / max.toFloat() else paddingLeft.toFloat()
    }
}
