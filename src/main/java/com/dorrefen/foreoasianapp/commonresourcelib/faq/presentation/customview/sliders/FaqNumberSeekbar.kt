/*
 * Numeric slider view that wraps a FaqSeekbar and shows the minimum, maximum, current value and a
 * unit in text labels. Each setting is cached in a private backing field. The init block reads the
 * NumberSeekbar attributes into those fields, then constructView pushes them through the public
 * setters to the slider and labels, and only after that are the slider callbacks registered.
 * Slider events update the cached progress and the value label before invoking the optional public
 * callbacks, so the getters report the last value the slider sent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class FaqNumberSeekbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Reaches the slider only through enabledSlider; changing it never calls View.setEnabled.
     */
    private var enabled = true
    var unitText: CharSequence?
        get() = findViewById<TextView>(R.id.text_unit).text
        set(value) {
            findViewById<TextView>(R.id.text_unit).text = value
        }
    @ColorInt
    private var _thumbColor: Int = 0
    private var _minValue: Int = 0
    private var _minText: CharSequence? = null
    private var _maxValue: Int = 0
    private var _maxText: CharSequence? = null
    private var defaultValue: Int = 0
    private var _progressValue: Int = 0

    var seekbarBackgroundColor: Int
        @ColorInt
        get() = findViewById<FaqSeekbar>(R.id.slider).getSeekbarBackgroundColor()
        set(value) {
            findViewById<FaqSeekbar>(R.id.slider).setSeekbarBackgroundColor(value)
        }

    init {
        // Fallback thumb color, replaced below when sb_color is set.
        _thumbColor = ContextCompat.getColor(context, R.color.slider_color_f7f0d6)
        LayoutInflater.from(context).inflate(
            R.layout.faq_number_seekbar,
            this, true
        )
        // These attributes come from where this view is declared in XML; FaqSettingsNumberSeekbar
        // reads the same set and reapplies several of these values after this runs.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.NumberSeekbar, 0, 0)
        try {
            _minValue = array.getInt(R.styleable.NumberSeekbar_sb_minValue, 0)

            val minTextId = array.getResourceId(R.styleable.NumberSeekbar_sb_minText, 0)
            _minText = if (minTextId > 0) {
                array.resources.getText(minTextId)
            } else {
                array.getText(R.styleable.NumberSeekbar_sb_minText)
            }

            _maxValue = array.getInt(R.styleable.NumberSeekbar_sb_maxValue, 100)

            val maxTextId = array.getResourceId(R.styleable.NumberSeekbar_sb_maxText, 0)
            _maxText = if (maxTextId > 0) {
                array.resources.getText(maxTextId)
            } else {
                array.getText(R.styleable.NumberSeekbar_sb_maxText)
            }

            // Progress falls back to the minimum, so sb_minValue 5 with no sb_defaultValue starts
            // the view at 5.
            defaultValue = array.getInt(R.styleable.NumberSeekbar_sb_defaultValue, _minValue)
            _progressValue = defaultValue

            _thumbColor = array.getColor(R.styleable.NumberSeekbar_sb_color, _thumbColor)

            // The fallback is the slider's current color, and unlike the cached fields above, this
            // setter writes to the slider immediately.
            seekbarBackgroundColor = array.getColor(
                R.styleable.NumberSeekbar_sb_progressBackgroundColor,
                seekbarBackgroundColor
            )

            val unitResId = array.getResourceId(R.styleable.NumberSeekbar_sb_unit, 0)
            unitText = if (unitResId > 0) {
                array.resources.getText(unitResId)
            } else {
                array.getText(R.styleable.NumberSeekbar_sb_unit)
            }
        } finally {
            array.recycle()
        }
        // Must follow the attribute reads, since it copies the cached fields into the slider and
        // labels.
        constructView()
        setSliderActions()
    }

    private fun constructView() {
        // minValue is set before progressValue, which subtracts it, and before minShowText, whose
        // empty fallback prints it.
        enabledSlider = enabled
        thumbColor = _thumbColor
        minValue = _minValue
        maxValue = _maxValue
        progressValue = _progressValue
        minShowText = _minText
        maxShowText = _maxText
    }

    private fun setSliderActions() {
        findViewById<FaqSeekbar>(R.id.slider).setOnStopTrackingTouch { seekBarStopTrackingTouch(it) }
        findViewById<FaqSeekbar>(R.id.slider).setOnProgressChanged { seekBarProgressChanged(it) }
        findViewById<FaqSeekbar>(R.id.slider).setOnStartTrackingTouch { seekBarStartTrackingTouch(it) }
    }

    /**
     * Declared after init, so this initializer runs after the init block and would reset to null
     * anything assigned during init.
     */
    var onProgressChanged: ((Int) -> Unit)? = null

    /** Callback run when the slider reports a progress change */
    private fun seekBarProgressChanged(value: Int) {
        // The slider's value is stored as it arrives, with no minValue added back, so after a drag
        // progressValue returns exactly what the slider sent.
        _progressValue = value
        findViewById<TextView>(R.id.text_value).text = _progressValue.toString()
        onProgressChanged?.invoke(value)
    }

    var onStopTrackingTouch: ((Int) -> Unit)? = null

    private fun seekBarStopTrackingTouch(value: Int) {
        _progressValue = value
        findViewById<TextView>(R.id.text_value).text = _progressValue.toString()
        onStopTrackingTouch?.invoke(value)
    }

    var onStartTrackingTouch: ((Int) -> Unit)? = null

    private fun seekBarStartTrackingTouch(value: Int) {
        _progressValue = value
        findViewById<TextView>(R.id.text_value).text = _progressValue.toString()
        onStartTrackingTouch?.invoke(value)
    }

    var minValue: Int
        get() = _minValue
        set(value) {
            _minValue = value
            findViewById<FaqSeekbar>(R.id.slider).setMinValue(_minValue)
        }

    var minShowText: CharSequence?
        get() = _minText
        set(value) {
            // Null or empty falls back to the number, so null with minValue 0 shows "0".
            _minText = if (value.isNullOrEmpty()) {
                minValue.toString()
            } else {
                value
            }
            findViewById<TextView>(R.id.tv_left_value).text = _minText
        }

    var maxShowText: CharSequence?
        get() = _maxText
        set(value) {
            _maxText = if (value.isNullOrEmpty()) {
                maxValue.toString()
            } else {
                value
            }
            findViewById<TextView>(R.id.tv_right_value).text = _maxText
        }

    var maxValue: Int
        get() = _maxValue
        set(value) {
            _maxValue = value
            findViewById<FaqSeekbar>(R.id.slider).setMaxValue(_maxValue)
        }

    var progressValue: Int
        get() = _progressValue
        set(value) {
            // The slider receives an offset from the minimum: with minValue 5, setting 20 sends
            // 15, while the label and the getter show 20.
            findViewById<FaqSeekbar>(R.id.slider).setProgressValue(value - minValue)
            _progressValue = value
            findViewById<TextView>(R.id.text_value).text = _progressValue.toString()
        }

    @get:ColorInt
    @setparam:ColorInt
    var thumbColor: Int
        get() = _thumbColor
        set(value) {
            _thumbColor = value
            findViewById<FaqSeekbar>(R.id.slider).setThumbColor(_thumbColor)
        }

    private var enabledSlider: Boolean
        get() = enabled
        set(value) {
            enabled = value
            // Only constructView sets this, passing the enabled field's initial true.
            findViewById<FaqSeekbar>(R.id.slider).setEnabledSlider(value)
        }
}
