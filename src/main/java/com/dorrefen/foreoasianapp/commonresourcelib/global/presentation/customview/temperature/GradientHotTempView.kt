/*
 * Provides a plus/minus stepper that picks a Celsius value from nine steps, 37 to 45, and shows it
 * in Celsius or Fahrenheit. The constructor inflates the layout. constructView then finds the
 * child views, draws the start value and attaches the button listeners, all before the layout is
 * added. Button clicks and setDefault move progressIndex and progress together and then call
 * setProgressText, which recolours both buttons and writes the label.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlin.math.roundToInt

class GradientHotTempView : ConstraintLayout {
    private lateinit var view: ConstraintLayout
    private lateinit var motorTextView: TextView
    private lateinit var textTemp: TextView
    private lateinit var minusButton: ImageButton
    private lateinit var plusButton: ImageButton

    /**
     * Ordered, gap-free list of selectable Celsius steps; progressIndex points into it and
     * progress is kept equal to the entry at that index.
     */
    private val listOfSectionValues = arrayListOf(37,38,39,40,41,42,43,44,45)
    /**
     * Starts at index 6, so the first value shown is 43.
     */
    private var progressIndex: Int = 6
    private var progress = listOfSectionValues[progressIndex]
    private var tempType = 0

    /**
     * Called with the Celsius value after each plus or minus click, even when the click is at an
     * end and the value has not changed.
     */
    var onProgressChanged: ((progress: Int) -> Unit)? = null
    var onStartTrackingTouch: ((progress: Int) -> Unit)? = null
    var onStopTrackingTouch: ((progress: Int) -> Unit)? = null
    var onHighSelected: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The attributes are obtained and recycled at once; no styled value is read from them.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SliderGradient, 0, 0).recycle()

        val layout = LayoutInflater.from(context)
        // Inflated without attaching so that the lookups in constructView run on this tree before
        // addView puts it under this layout.
        view = layout.inflate(R.layout.global_gradient_hot_temp, this, false) as ConstraintLayout
        constructView()
        addView(view)
    }

    private fun constructView() {
        motorTextView = view.findViewById(R.id.text_progress)
        textTemp = view.findViewById(R.id.text_temp)
        minusButton = view.findViewById(R.id.minus_button)
        plusButton = view.findViewById(R.id.plus_button)
        setDefault(progress);

        setActions()
    }

    private fun setActions() {
        minusButton.setOnClickListener {
            // At index 0 the click changes nothing, but the listener below still fires with 37.
            if (progressIndex > 0) {
                progressIndex--
                progress = listOfSectionValues[progressIndex]
                setProgressText()
            }
            onProgressChanged?.invoke(progress)
        }

        plusButton.setOnClickListener {
            if (progressIndex < listOfSectionValues.size - 1) {
                progressIndex++
                progress = listOfSectionValues[progressIndex]
                setProgressText()
            }
            onProgressChanged?.invoke(progress)
        }
    }

    /**
     * Redraws for the current progress. At 37 the minus button is greyed and plus is active, at 45
     * plus is greyed and minus is active, and in between both are active. The clamps here only act
     * if progress is outside 37..45, and progressIndex is left as it is.
     */
    private fun setProgressText() {

        if (progress <= listOfSectionValues.first()) {
            progress = listOfSectionValues.first()
            textTemp.visibility = View.VISIBLE

            minusButton.setColorFilter(resources.getColor(R.color.global_light_grey, null))
            ViewCompat.setBackgroundTintList(minusButton, ContextCompat.getColorStateList(context, R.color.motor_end))
            plusButton.setColorFilter(resources.getColor(R.color.slate))
            ViewCompat.setBackgroundTintList(plusButton, ContextCompat.getColorStateList(context, R.color.lightCyan))

        } else {
            minusButton.setColorFilter(resources.getColor(R.color.slate))
            ViewCompat.setBackgroundTintList(minusButton, ContextCompat.getColorStateList(context, R.color.lightCyan))
            textTemp.visibility = View.VISIBLE

            if (progress >= listOfSectionValues.last()) {
                progress = listOfSectionValues.last()
                plusButton.setColorFilter(resources.getColor(R.color.global_light_grey, null))
                ViewCompat.setBackgroundTintList(plusButton, ContextCompat.getColorStateList(context, R.color.motor_end))
            } else {
                plusButton.setColorFilter(resources.getColor(R.color.slate))
                ViewCompat.setBackgroundTintList(plusButton, ContextCompat.getColorStateList(context, R.color.lightCyan))
            }
        }
        // Type 1 shows Fahrenheit and any other type shows Celsius; for example, 43 with type 1
        // shows 109.
        when (tempType) {
            0 -> motorTextView.text =
                    resources.getString(R.string.number_temp).format(progress)
            1 -> motorTextView.text =
                    resources.getString(R.string.number_temp_f).format(getFahrenheitProgress(progress))
            else -> motorTextView.text =
                    resources.getString(R.string.number_temp).format(progress)
        }
    }

    /**
     * Only stores the type; the label changes on the next setDefault call or button click.
     */
    fun setTempType(type: Int) {
        tempType = type
    }

    /**
     * Rounds to the nearest degree: 37 gives 66.6 + 32 = 98.6, shown as 99.
     */
    fun getFahrenheitProgress(progress: Int): Int {
        return (progress * 9f / 5f + 32).roundToInt()
    }

    /**
     * Clamps the value into 37..45, so 30 becomes 37 at index 0 and 50 becomes 45 at index 8. The
     * list holds every whole degree in that range, so indexOf always finds the clamped value.
     */
    fun setDefault(progressValue: Int) {
        progress = if (progressValue < listOfSectionValues.first()) {
            listOfSectionValues.first()
        } else if(progressValue > listOfSectionValues.last()) {
            listOfSectionValues.last()
        }else {
            progressValue
        }
        progressIndex = listOfSectionValues.indexOf(progress)
        setProgressText()
    }

    /**
     * Returns the Celsius value, never the Fahrenheit one.
     */
    fun getValue(): Int {
        return progress
    }

}
