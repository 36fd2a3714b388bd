/*
 * Shows a glow-level choice (low, medium, high) and a light-pattern choice (constant, pulse) as
 * radio buttons, plus a try card that toggles a preview on and off. Taps update the stored mode
 * strings, which the host reads back through the getters; the setters push a stored mode into the
 * matching button. The host learns of every try toggle, and of any mode change made while the try
 * is running, through tryCallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class Luna4GlowBoostSettingsView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    companion object {
        const val GLOW_MODE_LOW = "GLOW_MODE_LOW"
        const val GLOW_MODE_MEDIUM = "GLOW_MODE_MEDIUM"
        const val GLOW_MODE_HIGH = "GLOW_MODE_HIGH"

        const val PATTERN_CONSTANT = "PATTERN_CONSTANT"
        const val PATTERN_PULSE = "PATTERN_PULSE"
    }
    /**
     * Holds one of the GLOW_MODE_ strings; it starts at LOW and changes through the radio buttons
     * or setCurrentGlowMode, which stores any string it is given.
     */
    private var currentGlowMode = GLOW_MODE_LOW
    private var currentPatternMode = PATTERN_CONSTANT
    /**
     * Gets the try state: the new toggled value when the try card is tapped, or true when a mode
     * changes while a try is running.
     */
    var tryCallback: ((newTryState: Boolean) -> Unit)? = null
    var tryNowWorking = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_luna4_glow_boost_settings_view, this)
        initView()
    }

    private fun initView() {
        findViewById<DynamicColorRadioButton>(R.id.radio_button_low).setSafeOnClickListener {
            // Tapping the option that is already selected does nothing; a real change notifies the
            // host only while a try is running, so it can re-apply the new setting, and the value
            // passed is then always true.
            if(currentGlowMode != GLOW_MODE_LOW) {
                currentGlowMode = GLOW_MODE_LOW
                if(tryNowWorking) {
                    tryCallback?.invoke(tryNowWorking)
                }
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).setSafeOnClickListener {
            if(currentGlowMode != GLOW_MODE_MEDIUM) {
                currentGlowMode = GLOW_MODE_MEDIUM
                if(tryNowWorking) {
                    tryCallback?.invoke(tryNowWorking)
                }
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_high).setSafeOnClickListener {
            if(currentGlowMode != GLOW_MODE_HIGH) {
                currentGlowMode = GLOW_MODE_HIGH
                if(tryNowWorking) {
                    tryCallback?.invoke(tryNowWorking)
                }
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_constant).setSafeOnClickListener {
            if(currentPatternMode != PATTERN_CONSTANT) {
                currentPatternMode = PATTERN_CONSTANT
                if(tryNowWorking) {
                    tryCallback?.invoke(tryNowWorking)
                }
            }
        }
        findViewById<DynamicColorRadioButton>(R.id.radio_button_pulse).setSafeOnClickListener {
            if(currentPatternMode != PATTERN_PULSE) {
                currentPatternMode = PATTERN_PULSE
                if(tryNowWorking) {
                    tryCallback?.invoke(tryNowWorking)
                }
            }
        }
        // Flips the try state, e.g. false to true, reports the new value and swaps the label
        // between the try text and the stop text.
        findViewById<CardView>(R.id.cv_try).setSafeOnClickListener {
            tryNowWorking = !tryNowWorking
            tryCallback?.invoke(tryNowWorking)
            setTryText()
        }
    }

    fun setCurrentGlowMode(currentGlowMode: String) {
        this.currentGlowMode = currentGlowMode
        // Only a recognised mode checks a button; any other string is still stored but leaves the
        // buttons as they were.
        when(currentGlowMode) {
            GLOW_MODE_LOW -> {
                findViewById<DynamicColorRadioButton>(R.id.radio_button_low).isChecked = true
            }
            GLOW_MODE_MEDIUM -> {
                findViewById<DynamicColorRadioButton>(R.id.radio_button_medium).isChecked = true
            }
            GLOW_MODE_HIGH -> {
                findViewById<DynamicColorRadioButton>(R.id.radio_button_high).isChecked = true
            }
        }
    }

    fun getCurrentGlowMode() = currentGlowMode

    fun setCurrentPatternMode(currentPattern: String) {
        currentPatternMode = currentPattern
        when(currentPattern) {
            PATTERN_CONSTANT -> {
                findViewById<DynamicColorRadioButton>(R.id.radio_button_constant).isChecked = true
            }
            PATTERN_PULSE -> {
                findViewById<DynamicColorRadioButton>(R.id.radio_button_pulse).isChecked = true
            }
        }
    }

    fun getCurrentPatternMode() = currentPatternMode

    /**
     * Clears the try state and its label without calling tryCallback, so the host is not notified
     * of this change.
     */
    fun resetTryWorking() {
        tryNowWorking = false
        setTryText()
    }

    private fun setTryText() {
        if(tryNowWorking) {
            findViewById<TextView>(R.id.tv_try).text = context.getString(R.string.stop)
        } else {
            findViewById<TextView>(R.id.tv_try).text = context.getString(R.string.glow_boost_try)
        }
    }
}
