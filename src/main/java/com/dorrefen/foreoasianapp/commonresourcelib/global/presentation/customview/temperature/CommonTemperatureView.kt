/*
 * Presents a heat-level control with an on/off switch, three radio buttons and a read-only summary
 * row, and reports the chosen level through onSelectGearCallback. A radio button click stores its
 * level in heatValue and reports it. Toggling the switch enables or disables the buttons and
 * reports either heatValue or CLOSE. setHeatValue pushes outside state into the view: it checks
 * the matching button, sets the switch and refreshes the summary text. setShowMode picks the
 * summary layout or the editable layout, and the level values in the companion object go back to
 * 45, 50 and 55 when the view leaves the window.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton

class CommonTemperatureView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {


    /**
     * After setHeatValue this is always one of the three levels, because unknown values become
     * LEVEL_LOW. It keeps its last level while the switch is off, so turning the switch on again
     * reports that level.
     */
    private var heatValue: Int = LEVEL_LOW

    private var switchStatus = true

    /**
     * Receives a level value when the selection really changes, or CLOSE (0) when the switch turns
     * off.
     */
    var onSelectGearCallback: ((Int) -> Unit)? = null

    companion object {
        const val CLOSE = 0
        /**
         * These are vars in the companion object, so every instance shares one value. A change
         * made through one view is seen by all views until resetConstants restores the defaults.
         */
        var LEVEL_LOW = 45
        var LEVEL_MEDIUM = 50
        var LEVEL_HIGH = 55
    }

    fun resetConstants() {
        LEVEL_LOW = 45
        LEVEL_MEDIUM = 50
        LEVEL_HIGH = 55
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_temperature_view, this, true)
        initView()
    }

    /** init switch and radio button events**/
    private fun initView() {
        val sc = findViewById<SwitchCompat>(R.id.sc)
        // Fires on user toggles and also when setRadioButtons assigns isChecked a different state,
        // so setHeatValue can trigger the callback as well.
        sc.setOnCheckedChangeListener { _, _switchStatus ->
            this.switchStatus = _switchStatus
            findViewById<RadioGroup>(R.id.radio_group_intensity).isEnabled = _switchStatus
            findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isEnabled = _switchStatus
            findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isEnabled = _switchStatus
            findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isEnabled = _switchStatus
            if (_switchStatus) {
                onSelectGearCallback?.invoke(heatValue)
            } else {
                onSelectGearCallback?.invoke(CLOSE)
            }
        }
        setRadioButtonActions()
    }

    private fun setRadioButtonActions() {
        findViewById<DynamicColorRadioButton>(R.id.radio_button_low).setOnClickListener {
            // A repeated click on the level already selected reports nothing; only a change
            // reaches the callback.
            if (heatValue != LEVEL_LOW){
                heatValue = LEVEL_LOW
                onSelectGearCallback?.invoke(LEVEL_LOW)
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).setOnClickListener {
            if (heatValue != LEVEL_MEDIUM){
                heatValue = LEVEL_MEDIUM
                onSelectGearCallback?.invoke(LEVEL_MEDIUM)
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_high).setOnClickListener {
            if (heatValue != LEVEL_HIGH){
                heatValue = LEVEL_HIGH
                onSelectGearCallback?.invoke(LEVEL_HIGH)
            }
        }
    }

    /*heat switch state*/
    fun getHeatSwitchState (): Boolean = switchStatus


    /* set radio button status. Unknown values fall back to LEVEL_LOW*/
    fun setHeatValue(_heatValue: Int, _switchStatus: Boolean = true) {
        // Stored before setShowIntensityText so the summary reads the new state; the switch widget
        // itself is updated inside setRadioButtons.
        this.switchStatus = _switchStatus
        // Example: setHeatValue(70) stores 45, checks the low button and shows the low text.
        heatValue = if (_heatValue == LEVEL_LOW || _heatValue == LEVEL_MEDIUM || _heatValue == LEVEL_HIGH) _heatValue else LEVEL_LOW
        // Order matters here. heatValue is set first, so if assigning isChecked flips the switch,
        // its listener reports the new level rather than the old one.
        setRadioButtons()
        setShowIntensityText()
    }

    fun getHeatValue(): Int {
        return heatValue
    }

    fun setShowMode(isSetView: Boolean){
        findViewById<ConstraintLayout>(R.id.cl_show_view).visibility=if (isSetView)GONE else VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_set_view).visibility=if (isSetView)VISIBLE else GONE
    }

    /*set shown intensity text*/
    private fun setShowIntensityText() {
        // While the switch is on, any level other than low or medium is shown as high. While it is
        // off, the off text replaces the level and the grey background replaces the cyan one.
        if (switchStatus) {
            if (heatValue == LEVEL_LOW) {
                findViewById<TextView>(R.id.tv_show_intensity).text = context.getString(R.string.low)
            } else if (heatValue == LEVEL_MEDIUM) {
                findViewById<TextView>(R.id.tv_show_intensity).text = context.getString(R.string.medium)
            } else {
                findViewById<TextView>(R.id.tv_show_intensity).text = context.getString(R.string.high)
            }
            findViewById<TextView>(R.id.tv_show_intensity).setBackgroundColor(
                    context.resources.getColor(
                            R.color.lightCyan
                    )
            )
        } else {
            findViewById<TextView>(R.id.tv_show_intensity).text = resources.getString(R.string.custom_mode_ufo_custom_temperature_off)
            findViewById<TextView>(R.id.tv_show_intensity).setBackgroundColor(
                    context.resources.getColor(
                            R.color.gray_eff2f3
                    )
            )
        }
    }

    /*set checked radio button and switch */
    private fun setRadioButtons() {
        if (heatValue == LEVEL_LOW) {
            // RadioGroup.check changes the checked button without a click, so the click listeners
            // above, and the callback, do not run here.
            findViewById<RadioGroup>(R.id.radio_group_intensity).check(R.id.radio_button_low)
        } else if (heatValue == LEVEL_MEDIUM) {
            findViewById<RadioGroup>(R.id.radio_group_intensity).check(R.id.radio_button_medium)
        } else {
            findViewById<RadioGroup>(R.id.radio_group_intensity).check(R.id.radio_button_high)
        }
        findViewById<SwitchCompat>(R.id.sc).isChecked = switchStatus
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Restores the shared level values, which also affects any other instance that is still
        // attached.
        resetConstants()
    }
}
