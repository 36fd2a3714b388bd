/*
 * Wraps a SeekBar inflated from the slider layout so that callers work with values from min to
 * max, while the SeekBar itself runs from zero to max minus min. The constructor reads the range,
 * the start value and the thumb colour from XML attributes. constructView then pushes every stored
 * field onto the SeekBar, and each setter changes one field and calls constructView again. The
 * change listener turns raw progress back into a value with getValue, stores it in seekBarProgress
 * and forwards it to the matching callback, so a later rebuild keeps the dragged position.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.sliders

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class Slider : ConstraintLayout {
    private lateinit var view: ConstraintLayout
    private lateinit var seekBar : SeekBar
    private val step : Int = 1
    private var enabledSlider = true
    private var color_2 = ContextCompat.getColor(context, R.color.white)
    private var min = 0
    private var max = 0
    /**
     * Range of the SeekBar itself, derived as max minus min; for example, min 10 and max 50 give
     * 40.
     */
    private var seekBarMax = 0
    var default = 0
    /**
     * Current value in the caller's range, not raw SeekBar progress; constructView subtracts min
     * before applying it.
     */
    private var seekBarProgress = 0
    var onProgressChanged: ((value: Int) -> Unit)? = null
    var onStartTrackingTouch: ((value: Int) -> Unit)? = null
    var onStopTrackingTouch: ((value: Int) -> Unit)? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Slider,
            0, 0).apply {
            try {
                min = getInt(R.styleable.Slider_sMin, 0)
                max = getInt(R.styleable.Slider_sMax, 100)
                seekBarMax = max - min
                // Without sDefault the start value is half of max, not the midpoint of the range:
                // min 20 and max 100 give 50.
                default = getInt(R.styleable.Slider_sDefault, max / 2)
                seekBarProgress = default
                color_2 = getColor(R.styleable.Slider_sColor, color_2)
            } finally {
                recycle()
            }
        }
        // Inflated without attaching, so constructView can configure it before addView places it
        // in this layout.
        view = LayoutInflater.from(context).inflate(R.layout.slider, this, false) as ConstraintLayout
        constructView()
        addView(view)
    }

    //Setters
    fun setSMin(value: Int) {
        min = value
        constructView()
    }
    /**
     * seekBarMax is recomputed only here, from the current min, so the minimum must be set before
     * the maximum for a new range to take effect.
     */
    fun setSMax(value: Int) {
        max = value
        seekBarMax = max - min
        constructView()
    }
    fun setSDefault(value: Int) {
        default = value
        seekBarProgress = default
        constructView()
    }
    fun setSColor(value: Int) {
        color_2 = value
        constructView()
    }
    fun isSliderEnabled(value: Boolean){
        enabledSlider = value
        constructView()
    }

    /**
     * Looks up the SeekBar again and reapplies every stored field, so it can run after any change;
     * the listener is replaced on each call rather than added.
     */
    fun constructView(){
        seekBar = view.findViewById(R.id.seekBar)
        seekBar.progressDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.slider_style,null)
        seekBar.max = seekBarMax
        // Converts the value to raw progress: with min 10, a value of 25 gives progress 15.
        seekBar.progress = seekBarProgress - min
        seekBar.isEnabled = enabledSlider
        // A disabled slider shows a white thumb; the configured colour is kept for re-enabling
        val thumbColor = if(enabledSlider){color_2} else {ContextCompat.getColor(context, R.color.white)}
        val mDrawable: GradientDrawable =  context.resources.getDrawable(R.drawable.slider_progress, null) as GradientDrawable
        val colorFilter = PorterDuffColorFilter(thumbColor, PorterDuff.Mode.SRC_IN)
        // SRC_IN tints only the opaque pixels of the thumb with thumbColor, so the thumb keeps its
        // shape.
        seekBar.thumb.setColorFilter(colorFilter)

        setSliderActions()
    }

    private fun setSliderActions(){
        seekBar.setOnSeekBarChangeListener(object :  SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekBarProgress = getValue(seekBar.progress)
                onProgressChanged?.invoke(seekBarProgress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarProgress = getValue(seekBar.progress)
                onStartTrackingTouch?.invoke(seekBarProgress)
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarProgress = getValue(seekBar.progress)
                onStopTrackingTouch?.invoke(seekBarProgress)
            }
        })
    }


    /**
     * Reverses the offset applied in constructView: progress 15 with min 10 and step 1 gives 25.
     */
    fun getValue(progressValue: Int) : Int{
        return (min + progressValue * step)
    }

    /**
     * Takes raw SeekBar progress, which is an offset from min, not a value in the caller's range.
     */
    fun setProgress(value: Int){
        seekBar.progress = value
    }
}
