/*
 * Provides a heater control with an on/off switch and a plus/minus stepper over sixteen Celsius
 * steps, 40 to 55, where a progress of 0 means off. The switch listener and the buttons update
 * progress and progressIndex. setProgressText then writes the label and tints the buttons, and
 * setViewColors tints the background by on/off state. setValue lets callers push a value and a
 * switch state. The mirror methods change colours and rerun constructView, which reapplies
 * colours, reattaches listeners and redraws from the current state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.graylayout.GrayFrameLayout
import kotlin.math.roundToInt

class TemperatureView : ConstraintLayout {

    /**
     * Ordered Celsius steps. progressIndex indexes this list and keeps the last chosen step while
     * progress is 0, so turning the switch back on restores it.
     */
    private val listOfSectionValues = arrayListOf(40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55)
    private var progress = 0
    private var progressIndex = 0
    private var tempType = 0

    /**
     * These initializers run after the superclass constructor, so context is already available.
     */
    private var selectedColor: Int = ContextCompat.getColor(context, R.color.lightCyan)
    private var notSelectedColor: Int = ContextCompat.getColor(context, R.color.temperatureDarkGrey)
    private var lineMirrorColor: Int = ContextCompat.getColor(context, R.color.slate)
    private var buttonActiveColor: Int
    private var buttonInactiveColor: Int

    var onProgressChanged: ((progress: Int) -> Unit)? = null
    var onHighSelected: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SliderGradient, 0, 0).recycle()

        val layout = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById on this view reaches them; the returned root is this view itself.
        layout.inflate(R.layout.global_temperature_view, this, true) as ConstraintLayout
        constructView()

        buttonActiveColor = ContextCompat.getColor(context, R.color.slate)
        buttonInactiveColor = Color.parseColor("#80cfd1")
    }

    private fun constructView() {

        setViewColors()
        setActions()
        // The switch keeps its state (off when the view is built), so re-running constructView
        // from the mirror methods leaves heat as it was.
        setValue(progress, getHeatSwitchState())
    }

    private fun setActions() {
        // Turning on restores the step at progressIndex, for example 45 at index 5; turning off
        // sets 0 so the label reads off. onProgressChanged is not called here.
        findViewById<SwitchCompat>(R.id.temperature_switch).setOnCheckedChangeListener { _, checked ->
            findViewById<GrayFrameLayout>(R.id.frame).setEnabledAction(checked)
            progress = when (checked) {
                true -> listOfSectionValues[progressIndex]
                else -> 0
            }

            setProgressText()
            setViewColors()
        }

        // Minus and plus do not check the switch, and they notify only when the index actually
        // moves.
        findViewById<ImageButton>(R.id.minus_button).setOnClickListener {
            if (progressIndex > 0) {
                progressIndex--
                progress = listOfSectionValues[progressIndex]
                setProgressText()
                onProgressChanged?.invoke(progress)
            }
        }

        findViewById<ImageButton>(R.id.plus_button).setOnClickListener {
            if (progressIndex < listOfSectionValues.size - 1) {
                progressIndex++
                progress = listOfSectionValues[progressIndex]
                setProgressText()

                // Fires only when plus steps from 49 to 50 at index 10; reaching 50 by minus or by
                // setValue does not call it.
                if (progress == 50) onHighSelected?.invoke()
                onProgressChanged?.invoke(progress)
            }
        }
    }

    private fun setViewColors() {
        // A progress of 0 gets the not-selected tint and any other value gets the selected tint,
        // which the mirror methods change.
        if (progress == 0) {
            findViewById<ImageView>(R.id.temperature_background_image).background.setColorFilter(
                    PorterDuffColorFilter(notSelectedColor, PorterDuff.Mode.SRC_ATOP)
            )
        } else {
            findViewById<ImageView>(R.id.temperature_background_image).background.setColorFilter(
                    PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
            )
        }
    }

    private fun setProgressText() {
        if (progress == 0) {
            findViewById<TextView>(R.id.text_temperature_value).text = resources.getString(R.string.off)
        } else {
            when (tempType) {
                0 -> findViewById<TextView>(R.id.text_temperature_value).text = resources.getString(R.string.number_temp).format(progress)
                1 -> findViewById<TextView>(R.id.text_temperature_value).text = resources.getString(R.string.number_temp_f).format(getFahrenheitProgress(progress))
                else -> findViewById<TextView>(R.id.text_temperature_value).text = resources.getString(R.string.number_temp).format(progress)
            }
        }

        when {
            // Indexes 1..14 make both buttons active. Index 0 greys only minus and index 15 greys
            // only plus, so the other button keeps the tint it already had.
            progressIndex in 1..(listOfSectionValues.size - 2) -> {
                findViewById<ImageButton>(R.id.minus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.plus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            progressIndex <= 0 -> {
                findViewById<ImageButton>(R.id.minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                findViewById<ImageButton>(R.id.plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun getFahrenheitProgress(progress: Int): Int {
        return (progress * 9f / 5f + 32).roundToInt()
    }

    fun setTempType(type: Int) {
        tempType = type
    }

    /**
     * A heat of 0, or one not in the list, leaves progressIndex as it was. Setting isChecked runs
     * the switch listener only if the state changes, and that listener then overwrites progress.
     * For example, setValue(47, false) while on ends with progress 0, and setValue(60, true) while
     * off ends with the step at the old index. With no state change, progress stays 60 and is
     * shown as is.
     */
    fun setValue(heat: Int, heatSwitchState: Boolean) {
        progress = heat
        if (heat != 0) {
            val index = listOfSectionValues.indexOf(heat)
            if (index >= 0) {
                progressIndex = index
            }
        }

        findViewById<SwitchCompat>(R.id.temperature_switch).isChecked = heatSwitchState
        setProgressText()
        setViewColors()
    }

    /**
     * Switches to a white icon, a white selected tint and slate lines. constructView then
     * reapplies the background tint and redraws, leaving the switch state unchanged.
     */
    fun startMirrorMode() {
        findViewById<ImageView>(R.id.temperature_image).setColorFilter(Color.WHITE)
        selectedColor = Color.WHITE
        findViewById<View>(R.id.line_1).setBackgroundColor(lineMirrorColor)
        findViewById<View>(R.id.line_2).setBackgroundColor(lineMirrorColor)
        constructView()
    }

    /**
     * Restores the slate icon, the cyan selected tint and white lines, then redraws the same way.
     */
    fun stopMirrorMode() {
        findViewById<ImageView>(R.id.temperature_image).setColorFilter(ContextCompat.getColor(context, R.color.slate))
        selectedColor = ContextCompat.getColor(context, R.color.lightCyan)
        findViewById<View>(R.id.line_1).setBackgroundColor(Color.WHITE)
        findViewById<View>(R.id.line_2).setBackgroundColor(Color.WHITE)
        constructView()
    }

    /**
     * Returns the Celsius value, or 0 when off.
     */
    fun getHeatValue(): Int {
        return progress
    }

    fun getHeatSwitchState(): Boolean {
        return findViewById<SwitchCompat>(R.id.temperature_switch).isChecked
    }
}
