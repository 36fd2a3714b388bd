package com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.entity.TimeEntity
import java.text.DateFormatSymbols

/**
 * Wheels to pick a time of day: hour, minute, optionally second, and in 12-hour modes AM or PM.
 * Modes: 0 is 24 hours without seconds, 1 with seconds; 2 is 12 hours without seconds, 3 with
 * seconds. Each wheel moves in its step.
 */
open class TimeWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hourWheelView = NumberWheelView(context)
    private val minuteWheelView = NumberWheelView(context)
    private val secondWheelView = NumberWheelView(context)
    val meridiemWheelView = NumberWheelView(context)

    private var hourStep = 1
    private var minuteStep = 1
    private var secondStep = 1
    private var timeMode = 0
    private var resetWhenLinkage = false

    private val is12Hour get() = timeMode == 2 || timeMode == 3
    private val hasSecond get() = timeMode == 1 || timeMode == 3

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf(hourWheelView, minuteWheelView, secondWheelView, meridiemWheelView).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        val amPm = DateFormatSymbols.getInstance().amPmStrings
        meridiemWheelView.minValue = 0
        meridiemWheelView.maxValue = 1
        meridiemWheelView.displayedValues = amPm
        refreshWheels()
        hourWheelView.setOnValueChangedListener { _, _, _ ->
            if (resetWhenLinkage) {
                minuteWheelView.value = 0
                secondWheelView.value = 0
            }
        }
    }

    /**
     * With true, turning the hour wheel turns the minute and second wheels back to their first
     * value.
     */
    fun setResetWhenLinkage(resetWhenLinkage: Boolean) {
        this.resetWhenLinkage = resetWhenLinkage
    }

    fun setTimeStep(hourStep: Int, minuteStep: Int, secondStep: Int) {
        this.hourStep = hourStep.coerceAtLeast(1)
        this.minuteStep = minuteStep.coerceAtLeast(1)
        this.secondStep = secondStep.coerceAtLeast(1)
        refreshWheels()
    }

    fun setTimeMode(timeMode: Int) {
        this.timeMode = timeMode
        refreshWheels()
    }

    /**
     * Turns the wheels to the time, or to the nearest step below it.
     */
    fun setDefaultValue(time: TimeEntity) {
        val hour = if (is12Hour) {
            meridiemWheelView.value = if (time.hour < 12) 0 else 1
            (time.hour % 12).let { if (it == 0) 12 else it }
        } else {
            time.hour
        }
        hourWheelView.value = indexOf(hourValues(), hour)
        minuteWheelView.value = indexOf(stepValues(0, 59, minuteStep), time.minute)
        secondWheelView.value = indexOf(stepValues(0, 59, secondStep), time.second)
    }

    /**
     * 1 to 12 in 12-hour modes, 0 to 23 otherwise.
     */
    val selectedHour: Int get() = hourValues()[hourWheelView.value]

    val selectedMinute: Int get() = stepValues(0, 59, minuteStep)[minuteWheelView.value]

    /**
     * 0 when the mode has no seconds.
     */
    val selectedSecond: Int get() = if (hasSecond) stepValues(0, 59, secondStep)[secondWheelView.value] else 0

    val isAnteMeridiem: Boolean get() = meridiemWheelView.value == 0

    private fun hourValues(): List<Int> =
        if (is12Hour) listOf(12) + stepValues(1, 11, hourStep) else stepValues(0, 23, hourStep)

    private fun stepValues(from: Int, to: Int, step: Int): List<Int> = (from..to step step).toList()

    private fun indexOf(values: List<Int>, value: Int): Int =
        values.indexOf(value).takeIf { it >= 0 } ?: values.indexOfLast { it <= value }.coerceAtLeast(0)

    private fun refreshWheels() {
        setWheelValues(hourWheelView, hourValues())
        setWheelValues(minuteWheelView, stepValues(0, 59, minuteStep))
        setWheelValues(secondWheelView, stepValues(0, 59, secondStep))
        secondWheelView.visibility = if (hasSecond) VISIBLE else GONE
        meridiemWheelView.visibility = if (is12Hour) VISIBLE else GONE
    }

    private fun setWheelValues(wheel: NumberWheelView, values: List<Int>) {
        // The shown values are cleared first, so a shorter list never meets an old maxValue.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = values.size - 1
        wheel.displayedValues = values.map { "%02d".format(it) }.toTypedArray()
    }
}
