package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker
import android.widget.TimePicker
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlin.math.roundToInt

/**
 * A time picker that just like Android's, but shows the minute in an interval.
 */

class IntervalTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TimePicker(context, attrs) {

    private var minuteInterval: Int

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.IntervalTimePicker)
        minuteInterval = a.getInt(R.styleable.IntervalTimePicker_minute_interval, DEFAULT_MINUTE_INTERVAL)
        a.recycle()

        setupMinutePicker()

    }

    /**
     * This uses the platform's own minute NumberPicker, looked up by its system id. If no view has
     * that id, the picker keeps 1-minute steps.
     */
    private fun setupMinutePicker() {
        val minutePickerId = Resources.getSystem().getIdentifier("minute", "id", "android")

        val minutePicker = findViewById<NumberPicker>(minutePickerId)
        if (minutePicker != null) {
            // From here on, the picker value is a slot index, not a minute. With an interval of
            // 15, minute 40 gives 40/15 = 2.67, which rounds to slot 3 and shows "45".
            minutePicker.value = (minutePicker.value.toFloat() / minuteInterval).roundToInt()
            minutePicker.displayedValues = null
            minutePicker.minValue = MIN_MINUTE
            // With an interval of 15, maxValue is 60/15 - 1 = 3 and the labels are 00, 15, 30, 45.
            // The label count equals the slot count only when the interval divides 60.
            minutePicker.maxValue = MAX_MINUTE / minuteInterval - 1
            val displayedValues = ArrayList<String>()
            for (i in MIN_MINUTE until MAX_MINUTE step (minuteInterval)) {
                //用格式化对象将0填充到2个字符
                displayedValues.add(String.format("%02d", i))
            }
            minutePicker.displayedValues = displayedValues.toTypedArray()
        }
    }

    /**
     * Changes the minute step; the minute shown is kept, floored to the new step.
     */
    fun setMinuteInterval(minuteInterval: Int) {
        val minute = getMinute()
        this.minuteInterval = minuteInterval
        setupMinutePicker()
        setMinute(minute)
    }

    /**
     * Shows hour:minute. A default time (the current time, not a saved one) is moved up to the
     * next minute step, so it does not lie in the past; a saved time is shown as it is.
     */
    fun setTime(hour: Int, minute: Int, isDefaultTime: Boolean) {
        var targetHour = hour
        var targetMinute = minute
        if (isDefaultTime && minute % minuteInterval != 0) {
            targetMinute = (minute / minuteInterval + 1) * minuteInterval
            if (targetMinute >= MAX_MINUTE) {
                targetMinute = MIN_MINUTE
                targetHour = (hour + 1) % 24
            }
        }
        setHour(targetHour)
        setMinute(targetMinute)
    }

    /**
     * Colour of the hour, minute and AM/PM wheels' text. Android before 10 keeps the theme's colour.
     */
    fun setTextColorCenter(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf("hour", "minute", "amPm").forEach { name ->
                val picker = findViewById(Resources.getSystem().getIdentifier(name, "id", "android")) as NumberPicker?
                picker?.textColor = color
            }
        }
    }

    override fun setMinute(minute: Int) {
        // This takes real minutes and stores a slot. Integer division rounds down, so 40 with an
        // interval of 15 becomes slot 2 ("30"), unlike the rounding used at setup.
        super.setMinute(minute / minuteInterval)
    }

    override fun getMinute(): Int {
        return super.getMinute() * minuteInterval
    }

    /**
     * The listener is wrapped so that callers receive real minutes instead of the slot index.
     */
    override fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener) {
        super.setOnTimeChangedListener(object : OnTimeChangedListener {
            override fun onTimeChanged(view: TimePicker?, hour: Int, minute: Int) {
                onTimeChangedListener.onTimeChanged(view, hour, getMinute())
            }
        })
    }

    companion object {
        private const val DEFAULT_MINUTE_INTERVAL = 1
        private const val MIN_MINUTE = 0
        private const val MAX_MINUTE = 60
    }

}
