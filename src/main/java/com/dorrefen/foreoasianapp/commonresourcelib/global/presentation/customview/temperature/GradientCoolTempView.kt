/*
 * Shows a temperature stepper with minus and plus buttons over whole-degree steps from 5 to 24,
 * and reports the current value through onProgressChanged. progressIndex points into
 * listOfSectionValues and progress holds the value at that index; the buttons and setDefault keep
 * the two in step. setProgressText clamps progress to the ends, greys out the button at a reached
 * end, and shows the value in Celsius, or in Fahrenheit when tempType is 1. Setup inflates the
 * layout, binds its children, applies the starting value 18 and wires the buttons before adding
 * the layout to this view.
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

class GradientCoolTempView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var progress = 0
    private lateinit var motorTextView: TextView
    private lateinit var textTemp: TextView
    private lateinit var view: ConstraintLayout
    private lateinit var minusButton: ImageButton
    private lateinit var plusButton: ImageButton

    private lateinit var listOfSectionValues: ArrayList<Int>
    private var progressIndex = 0
    private var tempType = 0

    var onProgressChanged: ((Int) -> Unit)? = null
    var onStartTrackingTouch: ((Int) -> Unit)? = null
    var onStopTrackingTouch: ((Int) -> Unit)? = null
    var onHighSelected: (() -> Unit)? = null

    init {
        listOfSectionValues = arrayListOf()
        context.theme.obtainStyledAttributes(attrs, R.styleable.SliderGradient, 0, 0).recycle()

        // Twenty values, 5 through 24, one per button press; index 0 holds 5 and index 19 holds
        // 24.
        for (index in 5..24) {
            listOfSectionValues.add(index)
        }

        // Index 13 gives a starting value of 18, which constructView then passes to setDefault.
        progressIndex = 13

        progress = listOfSectionValues[progressIndex]

        // Inflated without attaching so the children can be bound on the detached layout; it is
        // added to this view once set up.
        view = LayoutInflater.from(context).inflate(R.layout.global_gradient_cool_temp, this, false) as ConstraintLayout
        constructView()
        addView(view)
    }


    private fun constructView() {
        motorTextView = view.findViewById(R.id.text_progress)
        textTemp = view.findViewById(R.id.text_temp)
        minusButton = view.findViewById(R.id.minus_button)
        plusButton = view.findViewById(R.id.plus_button)

        setDefault(value)
        setActions()
    }

    private fun setActions() {
        minusButton.setOnClickListener {
            // At index 0 the press changes nothing, but onProgressChanged still receives the
            // current value.
            if (progressIndex > 0) {
                progressIndex--
                progress = listOfSectionValues[progressIndex]
                setProgressText()
            }
            onProgressChanged?.invoke(value)
        }

        plusButton.setOnClickListener {
            // At the last index the press changes nothing, yet the unchanged value is still
            // reported below.
            if (progressIndex < listOfSectionValues.size - 1) {
                progressIndex++
                progress = listOfSectionValues[progressIndex]
                setProgressText()
            }
            onProgressChanged?.invoke(value)
        }
    }


    private fun setProgressText() {

        // Reaching 5 greys the minus button and keeps plus active. Any higher value re-enables
        // minus, and a value of 24 or more also greys plus.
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
        // Any type other than 1 shows Celsius.
        if (tempType == 0) {
            motorTextView.text = String.format(resources.getString(R.string.number_temp), progress)
        } else if (tempType == 1) {
            motorTextView.text = String.format(resources.getString(R.string.number_temp_f), getFahrenheitProgress(progress))
        } else {
            motorTextView.text = String.format(resources.getString(R.string.number_temp), progress)
        }
    }

    /* 1 shows Fahrenheit, any other value Celsius */
    fun setTempType(type: Int) {
        // Only stores the type. The shown text changes at the next setProgressText call, which
        // comes from a button press or setDefault.
        tempType = type
    }

    /* convert Celsius to Fahrenheit */
    fun getFahrenheitProgress(progress: Int): Int {
        // Rounds to the nearest degree: 18 gives 64.4 and shows 64, 24 gives 75.2 and shows 75,
        // and 5 gives exactly 41.
        return ((progress * 9f / 5f) + 32).roundToInt()
    }

    /* set default value */
    fun setDefault(progressValue: Int) {
        // Clamps to 5..24: setDefault(30) stores 24 at index 19, and setDefault(2) stores 5 at
        // index 0.
        progress = when {
            progressValue < listOfSectionValues.first() -> {
                listOfSectionValues.first()
            }
            progressValue > listOfSectionValues.last() -> {
                listOfSectionValues.last()
            }
            else -> {
                progressValue
            }
        }
        // The list holds every integer from 5 to 24, so a clamped value is always found and the
        // index matches progress.
        progressIndex = listOfSectionValues.indexOf(progress)
        setProgressText()
    }

    /* get current value */
    val value get() = progress
}
