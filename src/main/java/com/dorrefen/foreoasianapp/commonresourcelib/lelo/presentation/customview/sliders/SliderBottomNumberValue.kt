/*
 * Combines an inner Slider with text views that show the current value, a unit label, and the
 * minimum and maximum of the range. It reads the same Slider XML attributes plus a lock threshold
 * and a lock flag. constructView pushes the range, colour, enabled state and current value into
 * the inner Slider, then refreshes the labels and hooks up its callbacks. Each callback passes the
 * reported value through the lock rule, stores the result, updates the value text and calls this
 * view's own callback. onLayout places a lock marker at the threshold's position along the slider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.sliders

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class SliderBottomNumberValue : ConstraintLayout {
    private lateinit var view: ConstraintLayout
    private lateinit var slider : Slider
    private var enabledSlider = true
    private var color_2 = ContextCompat.getColor(context, R.color.white)
    var min : Int = 0
    var max = 0
    private var defaultValue = 0
    private var seekBarProgress = 0
    private lateinit var textViewValue : TextView
    private lateinit var textViewMeasure : TextView
    private lateinit var tv_left_value: TextView
    private lateinit var tv_right_value: TextView
    private var measureValueId = 0
    var onProgressChanged: ((value: Int) -> Unit)? = null
    var onStartTrackingTouch: ((value: Int) -> Unit)? = null
    var onStopTrackingTouch: ((value: Int) -> Unit)? = null
    var onIvLockClick: (() -> Unit)? = null
    companion object{
        const val MEASURE = "SEC"
    }

    /**
     * While isLock is set, values at or above lockNum are held at lockNum minus one; Int.MAX_VALUE
     * is never reached inside a range below it. Setting this requests a layout, so onLayout can
     * move or remove the lock marker.
     */
    var lockNum: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    var isLock: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    private var lockView: ConstraintLayout? = null

    @SuppressLint("ResourceType", "CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.Slider, 0, 0).apply {
            try {
                min = getInt(R.styleable.Slider_sMin, 0)
                max = getInt(R.styleable.Slider_sMax, 100)
                lockNum = getInt(R.styleable.Slider_sLockNum, Int.MAX_VALUE)
                isLock = getBoolean(R.styleable.Slider_sIsLock, false)
                defaultValue = getInt(R.styleable.Slider_sDefault, max / 2)
                seekBarProgress = defaultValue
                measureValueId = getResourceId(R.styleable.Slider_sMeasure, 0)
                color_2 = getColor(R.styleable.Slider_sColor, color_2)
            } finally {
                recycle()
            }
        }
        view = LayoutInflater.from(context).inflate(R.layout.slider_bottom_number_value, this, false) as ConstraintLayout
        slider = Slider(context,attrs)
        constructView()
        addView(view)
    }

    //Setters
    fun setMeasureValue(value: String){
        textViewMeasure.text = value
    }

    /**
     * Does not rebuild anything; the new minimum reaches the inner Slider and the left label only
     * on the next constructView, for example through setSMax.
     */
    fun setSMin(value: Int) {
        min = value
    }
    fun setSMax(value: Int) {
        max = value
        constructView()
    }
    fun setSDefault(value: Int) {
        defaultValue = value
        seekBarProgress = defaultValue
        constructView()
    }
    /**
     * value is in the caller's range; subtracting min gives the inner Slider its raw progress, so
     * with min 10 a value of 30 becomes 20.
     */
    fun setProgress(value: Int) {
        slider.setProgress(value - min)
        seekBarProgress = value
        setProgressValue()
    }
    fun setSColor(value: Int) {
        color_2 = value
        constructView()
    }
    fun isSliderEnabled(value: Boolean){
        enabledSlider = value
        constructView()
    }


    private fun constructView(){
        // setSMin is called before setSMax because the inner Slider derives its SeekBar range from
        // its current minimum inside setSMax.
        slider = view.findViewById(R.id.slider)
        slider.isSliderEnabled(enabledSlider)
        slider.setSColor(color_2)
        slider.setSMin(min)
        slider.setSMax(max)
        slider.setSDefault(seekBarProgress)
        slider.constructView()

        textViewValue = view.findViewById(R.id.text_value)
        setProgressValue()
        textViewMeasure = view.findViewById(R.id.text_measure)
        // Zero means sMeasure was not given, so the text from the layout stays.
        if(measureValueId != 0){
            textViewMeasure.setText(measureValueId)
        }

        tv_left_value = view.findViewById(R.id.tv_left_value)
        tv_left_value.text = min.toString()
        tv_right_value = view.findViewById<TextView>(R.id.tv_right_value)
        tv_right_value.text = max.toString()

        setSliderActions()
    }

    private fun setProgressValue(){
        textViewValue.text = seekBarProgress.toString()
    }

    /**
     * Returns the last value stored by a setter or a callback, after the lock rule has been
     * applied.
     */
    fun getProgressValue(): Long{
        return seekBarProgress.toLong()
    }

    private fun setSliderActions(){
        slider.onStopTrackingTouch = {it->
            if(it >= lockNum && isLock && (min + 1)  <= lockNum && lockNum < max) {
                slider.setProgress(lockNum - 1)
                seekBarStopTrackingTouch(lockNum - 1)
            }else{
                seekBarStopTrackingTouch(it)
            }
        }
        // The lock applies only when the threshold lies strictly inside the range. With min 0, max
        // 100 and lockNum 80, a drag to 85 moves the raw progress back to 79 and reports 79
        // instead.
        slider.onProgressChanged = {
            if(it >= lockNum && isLock && (min + 1)  <= lockNum && lockNum < max){
                slider.setProgress(lockNum - 1 - min)
                seekBarProgressChanged(lockNum - 1)
            }else{
                seekBarProgressChanged(it)
            }
        }
        slider.onStartTrackingTouch = {
            if(it >= lockNum && isLock && (min + 1)  <= lockNum && lockNum < max){
                slider.setProgress(lockNum - 1)
                seekBarStartTrackingTouch(lockNum - 1)
            }else{
                seekBarStartTrackingTouch(it)
            }
        }
    }

    private fun seekBarProgressChanged(value: Int) {
        seekBarProgress = value
        setProgressValue()
        onProgressChanged?.invoke(seekBarProgress)
    }

    private fun seekBarStopTrackingTouch(value: Int) {
        seekBarProgress = value
        setProgressValue()
        onStopTrackingTouch?.invoke(seekBarProgress)
    }

    private fun seekBarStartTrackingTouch(value: Int) {
        seekBarProgress = value
        setProgressValue()
        onStartTrackingTouch?.invoke(seekBarProgress)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Uses the same range check as the callbacks; when it fails, an attached lock marker is
        // removed.
        if (isLock && (min + 1) <= lockNum && lockNum < max) {
            lockView?.let {
                // Centres the marker on the threshold's horizontal position: a slider width of
                // 600, a range of 0 to 100, lockNum 80 and a marker width of 40 give 6 × 80 − 20 =
                // 460.
                val postionW = (slider.width.toFloat() / (max - min) * (lockNum - min) - (it.width / 2f))
                // Shifted right by the width of the left label plus 20 pixels; with a 50-pixel
                // label, 460 becomes 530.
                val dx = (postionW + tv_left_value.width).toInt() + 20
                // Centres the marker vertically on the slider: a slider height of 40 and a marker
                // height of 20 give 10.
                val dy = (slider.height / 2 - it.height / 2f).toInt()
                it.layout(dx, dy, dx + it.width, dy + it.height)
            }
        } else if (lockView?.parent != null) {
            removeView(lockView)
        }
    }
}
