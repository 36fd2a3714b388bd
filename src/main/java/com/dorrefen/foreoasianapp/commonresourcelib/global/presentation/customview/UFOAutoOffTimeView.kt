/*
 * Provides a minus/value/plus stepper that stores a duration as a step index above durationMin,
 * moving in steps of valueStep between durationMin and durationMax. The two button click handlers
 * move the index, and both they and setDefaultValue end in changeValue. changeValue recomputes
 * currentValue, notifies listener, writes the value with the seconds suffix and greys the button
 * that has reached its limit. isViewEnable enables or disables both buttons and repaints the tints
 * and text colour, without changing the value or calling the listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R

class UFOAutoOffTimeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var btnMinus: ImageView
    private lateinit var btnPlus: ImageView
    private lateinit var textValue: TextView
    /**
     * Number of valueStep steps above durationMin; the value is always recomputed from it, so
     * changing durationMin later shifts the value that the next refresh computes.
     */
    private var index: Int = 0
    /**
     * The init call to setDefaultValue replaces this with durationMin, so callers never see the
     * initial 1 after construction.
     */
    var currentValue: Int = 1
        private set

    /**
     * These four colours are read on each changeValue and isViewEnable call, so changes take
     * effect at the next refresh; the disable pair marks a button at its limit or a disabled view.
     */
    var disableColorFilter: Int = resources.getColor(R.color.gray_d0d4d8)
    var disableBackgroundColorFilter: Int = resources.getColor(R.color.white_f0f2f3)
    var ableColorFilter: Int = resources.getColor(R.color.blue_425563)
    var ableBackgroundColorFilter: Int = resources.getColor(R.color.blue_aff0f0)

    var durationMin: Int = 90
    var durationMax: Int = 180

    /**
     * Declared before the init block, so it is still null during the first changeValue and
     * construction fires no callback.
     */
    var listener: ((value: Int) -> Unit)?= null

    init {
        LayoutInflater.from(context).inflate(R.layout.global_view_ufo_auto_off_time, this, true)
        initView()
    }

    private fun initView() {
        btnMinus = findViewById(R.id.view_action_minus)
        textValue = findViewById(R.id.view_text_value)
        btnPlus = findViewById(R.id.view_action_plus)
        btnMinus.setOnClickListener {
            // The index moves only if the new step stays in range, but changeValue runs either
            // way, so a click at the limit still re-notifies the listener with the same value.
            if (getValueByIndex(index - 1) >= durationMin) {
                index--
            }
            changeValue()
        }

        btnPlus.setOnClickListener {
            // With the defaults 90 to 180, index 9 gives 180, so the step to index 10 (190) is
            // refused.
            if (getValueByIndex(index + 1) <= durationMax) {
                index++
            }
            changeValue()
        }
        // Runs after the views are bound and the click listeners are set, since changeValue uses
        // btnMinus and btnPlus.
        setDefaultValue(durationMin)
    }

    /**
     * With durationMin 90, index 3 gives 90 + 3 * 10 = 120.
     */
    private fun getValueByIndex(index: Int) = durationMin + index * valueStep

    private fun changeValue() {
        val i = getValueByIndex(index)
        currentValue = i
        listener?.invoke(i)
        val minColorFilter : Int
        val minBackgroundColorFilter : Int
        val maxColorFilter : Int
        val maxBackgroundColorFilter : Int
        val title : String
        // Only an exact match with durationMin or durationMax greys a button; any value between
        // them leaves both buttons active.
        when (i) {
            durationMin -> {
                minColorFilter = disableColorFilter
                minBackgroundColorFilter = disableBackgroundColorFilter
                maxColorFilter = ableColorFilter
                maxBackgroundColorFilter = ableBackgroundColorFilter
                title = i.toString()
            }
            durationMax -> {
                minColorFilter = ableColorFilter
                minBackgroundColorFilter = ableBackgroundColorFilter
                maxColorFilter = disableColorFilter
                maxBackgroundColorFilter = disableBackgroundColorFilter
                title = i.toString()
            }
            else -> {
                minColorFilter = ableColorFilter
                minBackgroundColorFilter = ableBackgroundColorFilter
                maxColorFilter = ableColorFilter
                maxBackgroundColorFilter = ableBackgroundColorFilter
                title = i.toString()
            }
        }
        findViewById<AppCompatTextView>(R.id.view_text_value).apply {
            text = title+ context.getString(R.string.seconds_short)
        }
        btnMinus.setColorFilter(minColorFilter)
        btnMinus.background.colorFilter =
            PorterDuffColorFilter(minBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)
        btnPlus.setColorFilter(maxColorFilter)
        btnPlus.background.colorFilter =
            PorterDuffColorFilter(maxBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)
    }

    fun setDefaultValue(value: Int){
        // Integer division truncates toward zero: 125 gives (125 - 90) / 10 = 3, shown as 120; 85
        // gives -5 / 10 = 0, shown as 90; 70 gives -2, which the check below clamps to 0.
        index = (value - durationMin) / valueStep
        if(index <= -1){
            index = 0
        }
        changeValue()
    }

    /**
     * When enabled, repeats the limit colouring from changeValue and sets the value text blue;
     * when disabled, greys both buttons and the text.
     */
    fun isViewEnable(enable: Boolean) {
        val value = getValueByIndex(index)

        val minColorFilter : Int
        val minBackgroundColorFilter : Int
        val maxColorFilter : Int
        val maxBackgroundColorFilter : Int

        btnMinus.isEnabled = enable
        btnPlus.isEnabled = enable
        val textColor : Int
        if (enable) {
            when (value) {
                durationMin -> {
                    minColorFilter = disableColorFilter
                    minBackgroundColorFilter = disableBackgroundColorFilter
                    maxColorFilter = ableColorFilter
                    maxBackgroundColorFilter = ableBackgroundColorFilter
                }
                durationMax -> {
                    minColorFilter = ableColorFilter
                    minBackgroundColorFilter = ableBackgroundColorFilter
                    maxColorFilter = disableColorFilter
                    maxBackgroundColorFilter = disableBackgroundColorFilter
                }
                else -> {
                    minColorFilter = ableColorFilter
                    minBackgroundColorFilter = ableBackgroundColorFilter
                    maxColorFilter = ableColorFilter
                    maxBackgroundColorFilter = ableBackgroundColorFilter
                }
            }
            textColor = resources.getColor(R.color.blue_425563)
        } else {
            minColorFilter = disableColorFilter
            minBackgroundColorFilter = disableBackgroundColorFilter
            maxColorFilter = disableColorFilter
            maxBackgroundColorFilter = disableBackgroundColorFilter
            textColor = resources.getColor(R.color.gray_d0d4d8)
        }
        btnMinus.setColorFilter(minColorFilter)
        btnMinus.background.colorFilter =
            PorterDuffColorFilter(minBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)
        btnPlus.setColorFilter(maxColorFilter)
        btnPlus.background.colorFilter =
            PorterDuffColorFilter(maxBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)
        findViewById<AppCompatTextView>(R.id.view_text_value).apply {
            setTextColor(textColor)
        }
    }

    companion object {
        const val DEFAULT_DURATION = 30
        const val valueStep = 10
    }
}
