/*
 * Stacks a seek bar above a row of two texts and stores values as offsets. The bar itself runs
 * from 0 to max minus minValue, and minValue is added back when the value is reported. setMaxValue
 * and setProgressValue subtract the minimum held at that moment, while setMinValue leaves the
 * bar's progress as it is. Set the minimum before the progress, or the shown value shifts.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar between a minimum and a maximum value, with the texts for both ends under it. The
 * value chosen is handed over when the user lets go of the thumb.
 */
class CommonNumberSeekbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBar = AppCompatSeekBar(context)
    private val minText = TextView(context)
    private val maxText = TextView(context)
    private var minValue = 0
    private var onStopTrackingTouch: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Equal weights split the row in halves: the min text at the start, the max text aligned
        // to the end.
        texts.addView(minText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        maxText.textAlignment = TEXT_ALIGNMENT_VIEW_END
        texts.addView(maxText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            // Only the release reports a value; dragging reports nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onStopTrackingTouch?.invoke(this@CommonNumberSeekbar.seekBar.progress + minValue)
            }
        })
    }

    fun setMinValue(minValue: Int?) {
        // The current absolute maximum is kept. With min 0 and a bar max of 100, setting min 20
        // makes the bar max 80, which still ends at 100.
        val max = seekBar.max + this.minValue
        this.minValue = minValue ?: 0
        // A minimum above the maximum collapses the bar to 0.
        seekBar.max = (max - this.minValue).coerceAtLeast(0)
    }

    fun setMaxValue(maxValue: Int?) {
        seekBar.max = ((maxValue ?: 0) - minValue).coerceAtLeast(0)
    }

    fun setMinShowText(text: String?) {
        minText.text = text
    }

    fun setMaxShowText(text: String?) {
        maxText.text = text
    }

    /**
     * Moves the thumb to the value; null leaves it where it is.
     */
    fun setProgressValue(value: Int?) {
        value ?: return
        // SeekBar clamps the offset to 0..max, so a value outside the range lands on the nearest
        // end.
        seekBar.progress = value - minValue
    }

    fun setOnStopTrackingTouch(listener: (Int) -> Unit) {
        onStopTrackingTouch = listener
    }
}
