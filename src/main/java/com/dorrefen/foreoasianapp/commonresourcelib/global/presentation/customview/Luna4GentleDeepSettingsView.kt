/*
 * A settings panel with two SettingChildView blocks, gentle and deep, only one of which is shown
 * as selected at a time. Tapping either block's container, or calling setSelectMode, deselects the
 * other block and selects the tapped one. Each child's try-now event is relayed to the single
 * outer tryNowCallback. The intensity and duration setters and getters pass straight through to
 * the matching child. The layout must be inflated before any view lookup, which the init block
 * ensures.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.SettingChildView

/**
 * The AttributeSet parameter is non-null, so creating this view in code requires passing one.
 */
class Luna4GentleDeepSettingsView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Receives try-now events from either child. While it is null, those events are dropped.
     */
    var tryNowCallback: ((mode: String, intensity: Int, duration: Int) -> Unit)? = null

    /**
     * Deselects the other child before selecting the requested one, and passes each child its own
     * mode constant. A string matching neither constant changes nothing.
     */
    fun setSelectMode(mode: String) {
        when (mode) {
            MODE_GENTLE -> {
                findViewById<SettingChildView>(R.id.chv_deep_setting).setIsSelected(false, MODE_DEEP)
                findViewById<SettingChildView>(R.id.chv_gentle_setting).setIsSelected(true, MODE_GENTLE)
            }
            MODE_DEEP -> {
                findViewById<SettingChildView>(R.id.chv_gentle_setting).setIsSelected(false, MODE_GENTLE)
                findViewById<SettingChildView>(R.id.chv_deep_setting).setIsSelected(true, MODE_DEEP)
            }
        }
    }

    fun setGentleIntensityDuration(intensity: Int, duration: Int) {
        findViewById<SettingChildView>(R.id.chv_gentle_setting).setIntensityDuration(intensity, duration)

    }

    fun setDeepIntensityDuration(intensity: Int, duration: Int) {
        findViewById<SettingChildView>(R.id.chv_deep_setting).setIntensityDuration(intensity, duration)
    }

    /*
        Sets the intensity and duration ranges, plus the default intensity and duration
    * */
    fun setGentleIntensityDurationMinMax(
        intensityMin: Int, intensityMax: Int,
        durationMin: Int, durationMax: Int, defaultIntensity: Int = 8,
        defaultDuration: Int = 15
    ) {
        findViewById<SettingChildView>(R.id.chv_gentle_setting).setIntensityDurationMinMax(
            intensityMin, intensityMax, durationMin, durationMax,defaultIntensity,defaultDuration
        )
    }

    /**
     * Same as the gentle variant, but applied to the deep child. The defaults of 8 and 15 are used
     * when omitted.
     */
    fun setDeepIntensityDurationMinMax(
        intensityMin: Int, intensityMax: Int,
        durationMin: Int, durationMax: Int,defaultIntensity: Int= 8,
        defaultDuration: Int  = 15
    ) {
        findViewById<SettingChildView>(R.id.chv_deep_setting).setIntensityDurationMinMax(
            intensityMin, intensityMax, durationMin, durationMax,defaultIntensity,defaultDuration
        )
    }


    /**
     * Both forwarding lambdas read tryNowCallback when they fire, not when they are created, so a
     * callback assigned after construction is still reached.
     */
    private fun initView() {
        findViewById<ConstraintLayout>(R.id.cl_gentle_setting).setOnClickListener {
            setSelectMode(MODE_GENTLE)
        }
        findViewById<ConstraintLayout>(R.id.cl_deep_setting).setOnClickListener {
            setSelectMode(MODE_DEEP)
        }

        findViewById<SettingChildView>(R.id.chv_gentle_setting).tryNowCallback = { mode, intensity, duration ->
            tryNowCallback?.invoke(
                mode,
                intensity,
                duration
            )
        }
        findViewById<SettingChildView>(R.id.chv_deep_setting).tryNowCallback = { mode, intensity, duration ->
            tryNowCallback?.invoke(
                mode,
                intensity,
                duration
            )
        }


    }

    /**
     * Recomputed on every read. It is true when at least one child reports that it is working.
     */
    val isTryNowWorking: Boolean
        get() {
            return findViewById<SettingChildView>(R.id.chv_gentle_setting).tryNowWorking || findViewById<SettingChildView>(
                R.id.chv_deep_setting
            ).tryNowWorking
        }

    /**
     * Resets only the child that is currently working, with triggerCb = false, and does nothing
     * when neither is working.
     */
    fun stopTryNowWorking() {
        // The two checks are independent, so if both children are working, both are reset.
        if (findViewById<SettingChildView>(R.id.chv_gentle_setting).tryNowWorking) {
            findViewById<SettingChildView>(R.id.chv_gentle_setting).resetTryWorking(
                working = false, triggerCb = false
            )
        }

        if (findViewById<SettingChildView>(R.id.chv_deep_setting).tryNowWorking) {
            findViewById<SettingChildView>(R.id.chv_deep_setting).resetTryWorking(
                working = false, triggerCb = false
            )
        }
    }

    /**
     * Returns the child's current value whether or not that mode is selected.
     */
    fun getGentleModeIntensity(): Int {
        return findViewById<SettingChildView>(R.id.chv_gentle_setting).currentIntensityValue
    }

    fun getDeepModeIntensity(): Int {
        return findViewById<SettingChildView>(R.id.chv_deep_setting).currentIntensityValue
    }

    fun getGentleModeDuration(): Int {
        return findViewById<SettingChildView>(R.id.chv_gentle_setting).currentDurationValue
    }

    fun getDeepModeDuration(): Int {
        return findViewById<SettingChildView>(R.id.chv_deep_setting).currentDurationValue
    }

    /**
     * Inflating into this view must come first, because initView looks up the inflated children by
     * id. tryNowCallback is declared above this block, so it is already null before the listeners
     * are wired.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_luna4_gentle_deep_settings_view, this)
        initView()
    }

    /**
     * The same strings are passed to the children through setIsSelected.
     */
    companion object {
        const val MODE_GENTLE = "MODE_GENTLE"
        const val MODE_DEEP = "MODE_DEEP"
    }
}
