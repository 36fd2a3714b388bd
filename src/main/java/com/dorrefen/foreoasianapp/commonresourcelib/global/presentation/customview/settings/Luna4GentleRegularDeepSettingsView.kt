/*
 * A settings panel that inflates three rows (gentle, regular and deep), each with a clickable
 * container and a SettingMassageChildView, and keeps one of them selected. Clicking a row or
 * calling setSelectMode marks that child selected and the other two unselected, and the panel
 * starts in regular mode. Each child's try-now event is relayed to the panel's own tryNowCallback.
 * The other methods pass limits, values and stop requests to a single child, or read a child's
 * current values back, and they look the child up by id on every call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * This class has only the two-argument constructor and attributeSet is non-null, so code that
 * creates it must supply an AttributeSet.
 */
class Luna4GentleRegularDeepSettingsView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * These are the mode keys that setSelectMode accepts and that it hands to each child along
     * with its selection state.
     */
    companion object {
        const val MODE_GENTLE = "MODE_GENTLE"
        const val MODE_REGULAR = "MODE_REGULAR"
        const val MODE_DEEP = "MODE_DEEP"
    }

    init {
        // Inflating with this as root places the rows directly inside the FrameLayout. initView
        // has to come after this call because it finds those rows by id.
        LayoutInflater.from(context).inflate(R.layout.layout_luna4_gentle_regular_deep_settings_view,this)
        initView()
    }

    /**
     * Receives mode, speedLevel, patternType and duration from whichever child fired. This
     * property is declared after the init block, so its null initializer runs after initView, and
     * any assignment made inside initView would be overwritten.
     */
    var tryNowCallback: ((mode:String, speedLevel:Int, patternType:String, duration:Int)->Unit)? = null

    private fun initView(){
        // Regular is the selected mode before any click.
        setSelectMode(MODE_REGULAR)

        findViewById<ConstraintLayout>(R.id.cl_gentle_setting).setOnClickListener {
            setSelectMode(MODE_GENTLE)
        }
        findViewById<ConstraintLayout>(R.id.cl_regular_setting).setOnClickListener {
            setSelectMode(MODE_REGULAR)
        }
        findViewById<ConstraintLayout>(R.id.cl_deep_setting).setOnClickListener {
            setSelectMode(MODE_DEEP)
        }

        // Forward each child's "try now" event to this view's callback
        val gentleSettingView = findViewById<SettingMassageChildView>(R.id.chv_gentle_setting)
        // The lambda reads tryNowCallback when the child fires, not when the lambda is created. A
        // callback set after construction therefore still receives events, and while it is null
        // the event is dropped.
        gentleSettingView.tryNowCallback = { mode:String, speedLevel:Int, patternType:String, duration:Int ->
            tryNowCallback?.invoke(mode, speedLevel, patternType, duration)
        }

        val regularSettingView = findViewById<SettingMassageChildView>(R.id.chv_regular_setting)
        regularSettingView.tryNowCallback = { mode:String, speedLevel:Int, patternType:String, duration:Int ->
            tryNowCallback?.invoke(mode, speedLevel, patternType, duration)
        }

        val deepSettingView = findViewById<SettingMassageChildView>(R.id.chv_deep_setting)
        deepSettingView.tryNowCallback = { mode:String, speedLevel:Int, patternType:String, duration:Int ->
            tryNowCallback?.invoke(mode, speedLevel, patternType, duration)
        }
    }

    /**
     * Each branch updates all three children, so the previous selection is cleared. A string other
     * than the three MODE constants changes nothing.
     */
    fun setSelectMode(mode:String){
        when(mode){
            MODE_GENTLE ->{
                findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setIsSelected(true, MODE_GENTLE)
                findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setIsSelected(false, MODE_REGULAR)
                findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setIsSelected(false, MODE_DEEP)
            }
            MODE_REGULAR ->{
                findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setIsSelected(false, MODE_GENTLE)
                findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setIsSelected(true, MODE_REGULAR)
                findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setIsSelected(false, MODE_DEEP)
            }
            MODE_DEEP ->{
                findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setIsSelected(false, MODE_GENTLE)
                findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setIsSelected(false, MODE_REGULAR)
                findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setIsSelected(true, MODE_DEEP)
            }
        }
    }

    /**
     * Each setter from here on targets one child only; the other two keep their own limits and
     * values.
     */
    fun setRegularIntensityDurationMinMaxAndPattern(intensityMin:Int, intensityMax:Int, defaultIntensity:Int, defaultPattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setIntensityMinMaxAndPattern(intensityMin,intensityMax,defaultIntensity,defaultPattern)
    }

    fun setGentleIntensityDurationMinMaxAndPattern(intensityMin:Int, intensityMax:Int, defaultIntensity:Int, defaultPattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setIntensityMinMaxAndPattern(intensityMin,intensityMax,defaultIntensity,defaultPattern)
    }

    fun setDeepIntensityDurationMinMaxAndPattern(intensityMin:Int, intensityMax:Int, defaultIntensity:Int, defaultPattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setIntensityMinMaxAndPattern(intensityMin,intensityMax,defaultIntensity,defaultPattern)
    }

    fun setRegularEmsMinMax(emsMin:Int, emsMax:Int, defaultEms:Int){
        findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setEmsLevelMinMax(emsMin,emsMax,defaultEms)
    }

    fun setGentleEmsMinMax(emsMin:Int, emsMax:Int, defaultEms:Int){
        findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setEmsLevelMinMax(emsMin,emsMax,defaultEms)
    }

    fun setDeepEmsMinMax(emsMin:Int, emsMax:Int, defaultEms:Int){
        findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setEmsLevelMinMax(emsMin,emsMax,defaultEms)
    }

    fun setRegularIntensityAndPattern(intensity:Int, pattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setIntensityAndPattern(intensity,pattern)
    }

    fun setGentleIntensityAndPattern(intensity:Int, pattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setIntensityAndPattern(intensity,pattern)
    }

    fun setDeepIntensityAndPattern(intensity:Int, pattern:String){
        findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setIntensityAndPattern(intensity,pattern)
    }

    fun setRegularEmsLevel(emsLevel:Int){
        findViewById<SettingMassageChildView>(R.id.chv_regular_setting).setEmsLevel(emsLevel)
    }

    fun setGentleEmsLevel(emsLevel:Int){
        findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).setEmsLevel(emsLevel)
    }

    fun setDeepEmsLevel(emsLevel:Int){
        findViewById<SettingMassageChildView>(R.id.chv_deep_setting).setEmsLevel(emsLevel)
    }

    /**
     * Returns true if any child reports a running try-now. The checks run in the order gentle,
     * deep, regular and stop at the first child found running.
     */
    fun isTryNowWorking(): Boolean{
        return findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).tryNowWorking
                ||findViewById<SettingMassageChildView>(R.id.chv_deep_setting).tryNowWorking
                ||findViewById<SettingMassageChildView>(R.id.chv_regular_setting).tryNowWorking
    }

    /**
     * Only running children are reset, and idle ones are not touched. Each reset passes needCallback =
     * false and tryWorking = false.
     */
    fun stopTryNowWorking(){
        if (findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).tryNowWorking){
            findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).resetTryWorking(needCallback = false, tryWorking = false)
        }
        if (findViewById<SettingMassageChildView>(R.id.chv_deep_setting).tryNowWorking){
            findViewById<SettingMassageChildView>(R.id.chv_deep_setting).resetTryWorking(needCallback = false, tryWorking = false)
        }
        if (findViewById<SettingMassageChildView>(R.id.chv_regular_setting).tryNowWorking){
            findViewById<SettingMassageChildView>(R.id.chv_regular_setting).resetTryWorking(needCallback = false, tryWorking = false)
        }
    }

    /**
     * These getters read each child's state when called; the panel caches none of it.
     */
    fun getRegularEmsLevel(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_regular_setting).currentEmsLevel
    }

    fun getGentleEmsLevel(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).currentEmsLevel
    }

    fun getDeepEmsLevel(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_deep_setting).currentEmsLevel
    }

    fun getRegularIntensity(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_regular_setting).currentIntensity
    }
    fun getGentleIntensity(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).currentIntensity
    }
    fun getDeepIntensity(): Int {
        return findViewById<SettingMassageChildView>(R.id.chv_deep_setting).currentIntensity
    }

    fun getRegularPatternType(): String {
        return findViewById<SettingMassageChildView>(R.id.chv_regular_setting).currentPatternType
    }

    fun getGentlePatternType(): String {
        return findViewById<SettingMassageChildView>(R.id.chv_gentle_setting).currentPatternType
    }

    fun getDeepPatternType(): String {
        return findViewById<SettingMassageChildView>(R.id.chv_deep_setting).currentPatternType
    }

}
