/*
 * Builds a labeled slider control that wraps a Slider from an inflated layout, shows the current
 * value in the center and the min and max values on the left and right, and can cap the value
 * below a lock point marked by a lock icon. Attributes are read once in init. After that, every
 * setter that changes range, color or enabled state calls constructView, which pushes the stored
 * state into the inner Slider and the labels and rewires its callbacks. Slider callbacks pass
 * through a lock clamp before they update seekBarProgress, the center text and the public
 * listeners. onLayout adds, places or removes the lock overlay whenever isLock or lockNum trigger
 * requestLayout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SliderBottomNumberValue constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val MEASURE = "SEC"
    }

    private var enabledSlider = true
    internal var min = 0
    internal var max = 0
    private var defaultValue = 0
    /**
     * Current value in the same units as min and max, shown in the center text and returned by
     * getProgressValue.
     */
    private var seekBarProgress = 0

    private var color_2 = 0
    private var centerTextColor = 0
    private var leftRightTextColor = 0
    /**
     * The setter only requests a layout, and onLayout then adds or removes the lock overlay. No
     * other state changes here.
     */
    var isLock: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    // Default lock value is Int.MAX_VALUE
    var lockNum: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    private lateinit var textViewValue: TextView
    private lateinit var tv_left_value: TextView
    private lateinit var tv_right_value: TextView
    private lateinit var textViewMeasure: TextView

    private var measureValueId = 0
    private lateinit var slider: Slider
    private lateinit var view: ConstraintLayout
    private var lockView: ConstraintLayout? = null

    /**
     * Listeners get the value after the lock clamp, not the raw slider value.
     */
    var onProgressChanged: ((progress: Int) -> Unit)? = null
    var onStopTrackingTouch: ((progress: Int) -> Unit)? = null
    var onStartTrackingTouch: ((progress: Int) -> Unit)? = null
    var onIvLockClick: (() -> Unit)? = null

    init {
        color_2 = ContextCompat.getColor(context, R.color.slider_color_f7f0d6)
        centerTextColor = if (enabledSlider) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.white)
        leftRightTextColor = if (enabledSlider) ContextCompat.getColor(context, R.color.textcolor_999999) else ContextCompat.getColor(context, R.color.textcolor_999999)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Slider, 0, 0
        )
        try {
            min = typedArray.getInt(R.styleable.Slider_sMin, 0)
            max = typedArray.getInt(R.styleable.Slider_sMax, 100)
            lockNum = typedArray.getInt(R.styleable.Slider_sLockNum, Int.MAX_VALUE)
            isLock = typedArray.getBoolean(R.styleable.Slider_sIsLock, false)
            // The fallback uses the max read just above, so with no sMax and no sDefault the value
            // starts at 100 / 2 = 50.
            defaultValue = typedArray.getInt(R.styleable.Slider_sDefault, max / 2)
            seekBarProgress = defaultValue
            measureValueId = typedArray.getResourceId(R.styleable.Slider_sMeasure, 0)
            color_2 = typedArray.getColor(R.styleable.Slider_sColor, color_2)
            centerTextColor = typedArray.getColor(R.styleable.Slider_sCenterTextColor, color_2)
            leftRightTextColor = typedArray.getColor(R.styleable.Slider_sLeftRightTextColor, color_2)

        } finally {
            typedArray.recycle()
        }

        // The layout is inflated with attachToRoot false so constructView can look up its children
        // before addView attaches it.
        view =
            LayoutInflater.from(context).inflate(R.layout.faq_slider_bottom_number_value, this, false) as ConstraintLayout
        slider = Slider(context, attrs)
        constructView()
        addView(view)

        // Initialize and add lockView
        if (isLock) {
            lockView = inflateLockView()
            addView(lockView)
        }
    }

    /**
     * Each call inflates a new overlay. Callers keep it in lockView so only one is added at a
     * time.
     */
    private fun inflateLockView(): ConstraintLayout {
        val lock = LayoutInflater.from(context)
            .inflate(R.layout.faq_slider_bottom_number_value_lock, this, false) as ConstraintLayout
        lock.findViewById<ImageView>(R.id.iv_lock)?.setSafeOnClickListener {
            onIvLockClick?.invoke()
        }
        return lock
    }

    fun setMeasureValue(value: String) {
        textViewMeasure.text = value
    }

    /**
     * Rebuilds only when the value changes, so repeated equal calls leave the labels and slider
     * alone.
     */
    fun setSMin(value: Int) {
        if (value != min) {
            min = value
            constructView()
        }
    }

    fun setSMax(value: Int) {
        if (value != max) {
            max = value
            constructView()
        }
    }

    fun getSMin(): Int {
        return min
    }

    fun getSMax(value: Int): Int {
        return max
    }

    fun setSDefault(value: Int) {
        defaultValue = value
        seekBarProgress = value
        constructView()
    }

    /**
     * The inner slider gets the value offset by min, while seekBarProgress keeps the absolute
     * value. With min 10, setProgress(25) moves the slider to 25 - 10 = 15.
     */
    fun setProgress(progress: Int) {
        slider.setProgress(progress - min)
        seekBarProgress = progress
        setProgressValue()
    }


    fun setSColor(valueColor: Int) {
        color_2 = valueColor
        constructView()
    }

    fun setLeftRightTextColor(valueColor: Int) {
        leftRightTextColor = valueColor
        constructView()
    }

    fun setCenterTextColor(valueColor: Int) {
        centerTextColor = valueColor
        constructView()
    }

    fun isSliderEnabled(boolean: Boolean) {
        enabledSlider = boolean
        constructView()
    }

    /**
     * Called again after each range, color or enabled change. Every call looks up the slider and
     * labels again and resets all of their values, so any custom left or right subtitle text is
     * replaced by min and max.
     */
    private fun constructView() {
        slider = view.findViewById(R.id.slider)
        slider.isSliderEnabled(enabledSlider)
        slider.setSColor(color_2)
        slider.setSMin(min)
        slider.setSMax(max)
        slider.setSDefault(seekBarProgress)
        slider.constructView()

        textViewValue = view.findViewById(R.id.text_value)
        setProgressValue()
        textViewValue.text = seekBarProgress.toString()
        textViewValue.setTextColor(centerTextColor)

        textViewMeasure = view.findViewById(R.id.text_measure)
        textViewMeasure.setTextColor(centerTextColor)
        // Zero means no sMeasure resource was given, so the measure text stays as it is unless
        // setMeasureValue sets it.
        if (measureValueId != 0) {
            textViewMeasure.setText(measureValueId)
        }

        tv_left_value = view.findViewById(R.id.tv_left_value)
        tv_left_value.text = min.toString()
        tv_left_value.setTextColor(leftRightTextColor)

        tv_right_value = view.findViewById(R.id.tv_right_value)
        tv_right_value.text = max.toString()
        tv_right_value.setTextColor(leftRightTextColor)

        setSliderActions()
    }

    private fun setProgressValue() {
        textViewValue.text = seekBarProgress.toString()
    }

    /**
     * A null value is ignored and keeps the current label text.
     */
    fun setLeftSubTitleText(value :String?){
        value?.let {
            tv_left_value.text = value
        }
    }

    fun setRightSubTitleText(value :String?){
        value?.let {
            tv_right_value.text = value
        }
    }

    fun getProgressValue(): Long {
        return seekBarProgress.toLong()
    }

    /**
     * Each handler applies the same lock rule. When the lock is on and min + 1 <= lockNum < max,
     * any value at or above lockNum becomes lockNum - 1. With min 0, max 10 and lockNum 7, a drag
     * to 8 is reported as 6 and the slider is moved back.
     */
    private fun setSliderActions() {
        slider.onStopTrackingTouch = {
            if (it >= lockNum && isLock && (min + 1) <= lockNum && lockNum < max) {
                slider.setProgress(lockNum - 1)
                seekBarStopTrackingTouch(lockNum - 1)
            } else {
                seekBarStopTrackingTouch(it)
            }
        }

        // Here the slider is moved to lockNum - 1 - min, the offset form used by setProgress. The
        // other two handlers pass lockNum - 1 without subtracting min.
        slider.onProgressChanged = {
            if (it >= lockNum && isLock && (min + 1) <= lockNum && lockNum < max) {
                slider.setProgress(lockNum - 1 - min)
                seekBarProgressChanged(lockNum - 1)
            } else {
                seekBarProgressChanged(it)
            }
        }

        slider.onStartTrackingTouch = {
            if (it >= lockNum && isLock && (min + 1) <= lockNum && lockNum < max) {
                slider.setProgress(lockNum - 1)
                seekBarStartTrackingTouch(lockNum - 1)
            } else {
                seekBarStartTrackingTouch(it)
            }

        }
    }


    /**
     * All three handlers update the stored value and the center text before calling the listener,
     * so a listener that reads getProgressValue sees the new value.
     */
    private fun seekBarProgressChanged(progress: Int) {
        seekBarProgress = progress
        setProgressValue()
        onProgressChanged?.invoke(progress)
    }

    private fun seekBarStopTrackingTouch(progress: Int) {
        seekBarProgress = progress
        setProgressValue()
        onStopTrackingTouch?.invoke(progress)
    }

    private fun seekBarStartTrackingTouch(progress: Int) {
        seekBarProgress = progress
        setProgressValue()
        onStartTrackingTouch?.invoke(progress)
    }

    /**
     * The lock overlay is placed by hand after the normal layout pass. It appears only when the
     * lock range rule from setSliderActions holds, and otherwise it is detached but kept in
     * lockView for reuse.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Layout the lockView
        if (isLock && (min + 1) <= lockNum && lockNum < max) {
            if (lockView == null) {
                lockView = inflateLockView()
            }
            // lockView may already exist but be detached, for example when it was removed while
            // the lock rule failed, so it is only added back when it has no parent.
            if (lockView?.parent == null) {
                addView(lockView)
            }
            // The horizontal position is the lock point's share of the slider width, minus half
            // the overlay width, plus the left label width, plus 20. With a slider 500 wide, range
            // 0 to 10 and lockNum 7, that is 350 - overlay width / 2 + label width + 20. The
            // overlay is centered vertically on the slider height.
            lockView?.let { lockView?.layout(
                ((slider.width.toFloat() / (max - min) * (lockNum - min)) - (lockView?.width?.div(2.0f) ?: 0f) + tv_left_value.width).toInt() + 20,
                (slider.height / 2 - lockView?.height?.div(2.0f)!!).toInt(),
                (((slider.width.toFloat() / (max - min) * (lockNum - min)) - (lockView?.width?.div(2.0f) ?: 0f)  + tv_left_value.width).toInt() + lockView!!.width) + 20,
                ((slider.height / 2 - lockView?.height?.div(2.0f)!!).toInt() + lockView!!.height))
            }
        } else if (lockView != null)
        {
            // The overlay is only removed when it is still attached, so it is never removed twice.
            if (lockView?.parent != null){
                removeView(lockView)
            }
        }
    }
}
