/*
 * Wraps a SeekBar inflated from faq_slider so that it shows a value range from min to max, held on
 * the bar as positions 0 to max minus min. Styled attributes read in init set the range, default
 * and colour. Each setter then re-runs constructView, which reapplies the drawable, range,
 * position, enabled state and tint, and reinstalls the listener. The listener turns bar positions
 * back into slider values with getValue, stores them in seekBarProgress and passes them to the
 * optional callbacks. The bar exists only after constructView has run once, which init guarantees.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class Slider(
    context: Context,
    attributeSet: AttributeSet?
) :
    ConstraintLayout(context, attributeSet) {
    private var view: ConstraintLayout
    private var min: Int = 0
    private var max: Int = 0
    private var sliderDefault: Int = 0
    private var color: Int = ContextCompat.getColor(context, R.color.slider_color_f7f0d6)
    private var seekBarMax = 0
    /**
     * Holds a slider value (min to max), not a bar position. Its initializer sees sliderDefault as
     * 0, so the value only becomes real when init overwrites it.
     */
    private var seekBarProgress: Int = sliderDefault

    private val step = 1
    private var enabledSlider: Boolean = true
    private lateinit var seekBar: SeekBar

    internal var onProgressChanged:((progress: Int) -> Unit)? = null
    internal var onStopTrackingTouch: ((progress: Int) -> Unit)? = null
    internal var onStartTrackingTouch: ((progress: Int) -> Unit)? = null

    fun getDefault(): Int {
        return sliderDefault
    }

    fun setDefault(sDefault: Int) {
        sliderDefault = sDefault
    }

    fun getOnProgressChanged(): ((Int) -> Unit)? {
        return onProgressChanged
    }


    fun setOnProgressChanged(onProgressChanged: ((Int) -> Unit)?) {
        this.onProgressChanged = onProgressChanged
    }

    fun getOnStopTrackingTouch(): ((Int) -> Unit)? {
        return onStopTrackingTouch
    }

    fun setOnStopTrackingTouch(onStopTrackingTouch: ((Int) -> Unit)?) {
        this.onStopTrackingTouch = onStopTrackingTouch
    }

    fun getOnStartTrackingTouch(): ((Int) -> Unit)? {
        return onStartTrackingTouch
    }

    fun setOnStartTrackingTouch(onStartTrackingTouch: ((Int) -> Unit)?) {
        this.onStartTrackingTouch = onStartTrackingTouch
    }

    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.Slider,
            0, 0
        ).apply {
            try {
                min = getInt(R.styleable.Slider_sMin, 0)
                max = getInt(R.styleable.Slider_sMax, 100)
                // Bar positions run from 0 to this count. For example, min 10 and max 50 give
                // positions 0 to 40.
                seekBarMax = max - min
                // The fallback default is max / 2, not the middle of the range: min 10 and max 50
                // give 25, not 30.
                sliderDefault = getInt(R.styleable.Slider_sDefault, max / 2)
                seekBarProgress = sliderDefault
                color = getColor(R.styleable.Slider_sColor, color)
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                recycle()
            }
        }
        val layoutInflater = LayoutInflater.from(context)

        // The layout is inflated without attaching, so constructView can configure it before
        // addView puts it in this layout.
        view = layoutInflater.inflate(
            R.layout.faq_slider,
            this,
            false
        ) as ConstraintLayout

        constructView()
        addView(view)
    }

    fun setSMin(min: Int) {
        this.min = min
        // The current value is kept, so the bar position becomes seekBarProgress minus the new
        // min.
        seekBarMax = max - min
        constructView()
    }

    fun setSMax(max: Int) {
        this.max = max
        seekBarMax = max - min
        constructView()
    }

    fun setSDefault(sDefault: Int) {
        // Unlike setDefault, this also moves the current value and redraws the bar, while
        // setDefault only stores the number.
        sliderDefault = sDefault
        seekBarProgress = sliderDefault
        constructView()
    }

    fun setSColor(sColor: Int) {
        color = sColor
        constructView()
    }

    fun isSliderEnabled(isEnabled: Boolean) {
        enabledSlider = isEnabled
        constructView()
    }

    fun constructView() {
        seekBar = view.findViewById(R.id.seekBar)
        // The old bounds are kept because a freshly loaded drawable has empty bounds until the
        // next layout pass.
        val bounds: Rect = seekBar.progressDrawable.bounds
        val seekBarStyle = ResourcesCompat.getDrawable(resources, R.drawable.slider_style, null)
        seekBar.progressDrawable = seekBarStyle
        seekBar.progressDrawable.bounds = bounds
        seekBar.max = seekBarMax
        // Converts the stored value to a bar position: min 10 and value 30 give position 20.
        seekBar.progress = seekBarProgress - min
        seekBar.isEnabled = enabledSlider

        // change slider color based on enabled
        val sliderColor = if(enabledSlider) {
            color
        } else{
            ContextCompat.getColor(context, R.color.dark_grey)
        }


        // create the colors array
        val colors = intArrayOf(
            sliderColor,
            sliderColor
        )

        // use the color
        val shape: GradientDrawable = resources.getDrawable(
            R.drawable.slider_progress,
            null
        ) as GradientDrawable
        shape.setColors(colors)
        // SRC_IN keeps the thumb's shape and alpha but fills it with the chosen colour.
        seekBar.thumb.colorFilter = PorterDuffColorFilter(sliderColor, PorterDuff.Mode.SRC_IN)
        // Each rebuild replaces the earlier listener. That listener is still attached while max
        // and progress are set above, so callbacks may fire during a rebuild.
        setSliderActions()
    }

    private fun setSliderActions() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so changes made from code also reach the callback.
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

    // maps a seek bar position to the slider value
    fun getValue(value: Int): Int {
        // With step 1, position 20 and min 10 give 30.
        return min + (value * step)
    }

    fun setProgress(progress: Int) {
        // Takes a bar position, not a slider value. The listener updates seekBarProgress only if
        // the position actually changes.
        seekBar.progress = progress
    }
}
