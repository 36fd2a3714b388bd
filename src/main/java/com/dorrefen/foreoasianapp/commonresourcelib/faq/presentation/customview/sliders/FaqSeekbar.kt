/*
 * Maps a caller's min..max range onto the seek bar's 0-based progress, and adds min back to every
 * value it reports. setMinValue and setMaxValue both set max to their difference, so they can be
 * called in either order; setProgressValue takes the 0-based position. One internal listener
 * forwards to three optional callbacks. The color setters tint the thumb, the progress layer and
 * the background layer.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar counting from 0 to max - min; the listeners get the value offset by min, like the
 * values the callers set.
 */
class FaqSeekbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * These defaults give a range of 0 to 100 until the setters run.
     */
    private var minValue = 0
    private var maxValue = 100

    @ColorInt
    private var seekbarBackgroundColor: Int = 0

    private var onProgressChanged: ((Int) -> Unit)? = null
    private var onStartTrackingTouch: ((Int) -> Unit)? = null
    private var onStopTrackingTouch: ((Int) -> Unit)? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // fromUser is not checked, so changes made from code are reported too. For example,
            // min 20 and progress 5 report 25.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onProgressChanged?.invoke(progress + minValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onStartTrackingTouch?.invoke(seekBar.progress + minValue)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onStopTrackingTouch?.invoke(seekBar.progress + minValue)
            }
        })
    }

    fun setOnProgressChanged(listener: (Int) -> Unit) {
        onProgressChanged = listener
    }

    fun setOnStartTrackingTouch(listener: (Int) -> Unit) {
        onStartTrackingTouch = listener
    }

    fun setOnStopTrackingTouch(listener: (Int) -> Unit) {
        onStopTrackingTouch = listener
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
        // For example, min 20 with max 100 gives a bar from 0 to 80.
        max = maxValue - minValue
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        max = maxValue - minValue
    }

    /**
     * The position counted from 0, that is the value less min.
     */
    fun setProgressValue(progress: Int) {
        this.progress = progress
    }

    fun setThumbColor(@ColorInt color: Int) {
        thumb?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // A layered progress drawable is tinted only in its progress layer; any other drawable is
        // tinted whole.
        progressDrawable?.findDrawableByLayerIdOrSelf(android.R.id.progress)
            ?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    @ColorInt
    fun getSeekbarBackgroundColor(): Int = seekbarBackgroundColor

    fun setSeekbarBackgroundColor(@ColorInt color: Int) {
        seekbarBackgroundColor = color
        progressDrawable?.findDrawableByLayerIdOrSelf(android.R.id.background)
            ?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setEnabledSlider(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Returns the drawable itself when it is not layered or has no layer with that id.
     */
    private fun android.graphics.drawable.Drawable.findDrawableByLayerIdOrSelf(id: Int) =
        if (this is android.graphics.drawable.LayerDrawable) findDrawableByLayerId(id) ?: this else this
}
