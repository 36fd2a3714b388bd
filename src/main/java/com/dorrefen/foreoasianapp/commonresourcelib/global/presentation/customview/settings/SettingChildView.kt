/*
 * A settings card that lets the user step an intensity value and a duration in seconds, and start
 * or stop a timed "try now" run. Selection comes from outside through setIsSelected; only a
 * selected card shows its step buttons and accepts clicks. While a run is active, a CountDownTimer
 * rewrites the duration text each second and ends the run by calling resetTryWorking(false). Each
 * start or stop, and each intensity change during a run, is reported through tryNowCallback with
 * the current mode, intensity and duration. Every state change goes through refreshButtonView,
 * which sets clickability, button tints and the number texts.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class SettingChildView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * True only after setIsSelected(true, ...); gates the try-now click and decides what
     * refreshButtonView enables.
     */
    var isViewSelect: Boolean = false
    /**
     * Receives (mode, intensity, duration) on each start and stop of a run, and on intensity steps
     * while running.
     */
    var tryNowCallback: ((mode: String, intensity: Int, duration: Int) -> Unit)? = null

    /**
     * While true, duration steps are ignored, setTextValue leaves the countdown text alone, and
     * setIsSelected(true, ...) is skipped.
     */
    var tryNowWorking: Boolean = false
    private var minIntensity: Int = 1
    private var maxIntensity: Int = 15

    private var minDuration: Int = 10
    private var maxDuration: Int = 60

    private var curIntensity: Int = DEFAULT_INTENSITY
    private var curDuration: Int = DEFAULT_DURATION
    private var curDurationStep: Int = DEFAULT_DURATION_STEP

    /**
     * Replaced by the mode passed to setIsSelected and forwarded unchanged to tryNowCallback.
     */
    private var curMode: String = "MODE_GENTLE"
    private var disableColor: Int = ContextCompat.getColor(context, R.color.slate)
    /**
     * Applied by checkIfAreaMaxOrMin to a step button whose value sits at a bound; disableColor
     * tints the rest.
     */
    private var enableColor: Int = Color.parseColor("#80cfd1")

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_settings_child_view,
            this
        )
        initView()
    }

    private fun initView() {
        // The button's label acts as the state flag: if it currently reads the try-now string a
        // run starts, any other label (the stop string) ends it.
        findViewById<TextView>(R.id.tryNowButton).setOnClickListener {
            if (isViewSelect) {
                if (resources.getString(R.string.try_now).equals(findViewById<TextView>(R.id.tryNowButton).text.toString(), false)) {
                    resetTryWorking(true)
                } else {
                    resetTryWorking(false)
                }
            }
        }
        findViewById<View>(R.id.intensity_minus).setOnClickListener {
            // Intensity is not clamped here; the range is kept only because refreshButtonView
            // makes the button unclickable once curIntensity reaches minIntensity.
            curIntensity--
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(curMode, curIntensity, curDuration)
            }
        }
        findViewById<View>(R.id.intensity_plus).setOnClickListener {
            curIntensity++
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(curMode, curIntensity, curDuration)
            }
        }
        findViewById<View>(R.id.duration_minus).setOnClickListener {
            // Duration is locked during a run so the countdown matches the value reported when the
            // run began.
            if (!tryNowWorking) {
                // Example: 15 - 30 = -15, raised to minDuration 10.
                curDuration = (curDuration - curDurationStep).coerceAtLeast(minDuration)
                refreshButtonView()
            }
        }
        findViewById<View>(R.id.duration_plus).setOnClickListener {
            if (!tryNowWorking) {
                // Example: 45 + 30 = 75, capped at maxDuration 60.
                curDuration = (curDuration + curDurationStep).coerceAtMost(maxDuration)
                refreshButtonView()
            }
        }
    }

    /**
     * @param working: 当前按钮是否是working的，working指的是在点击了 try now之后，设备运行的时间段
     * @param triggerCb: 是否要触发 cb 监听，这个指的并不是自身内部的监听，而是给外部监听这个状态变化
     */
    fun resetTryWorking(working: Boolean, triggerCb: Boolean = true) {
        // Set before startTimer and before the text update so setTextValue and the click handlers
        // see the new state.
        tryNowWorking = working
        if (working) {
            startTimer()
            findViewById<TextView>(R.id.tryNowButton).text = resources.getString(R.string.stop)
        } else {
            stopTimer()
            // When stopped on an unselected card the label becomes the adjust string rather than
            // try-now, so the try-now click path will not restart it.
            findViewById<TextView>(R.id.tryNowButton).text = if (isViewSelect) resources.getString(R.string.try_now) else resources.getString(R.string.settings_adjust)
        }
        // Resets the display to the full duration, replacing whatever countdown value was last
        // shown.
        findViewById<TextView>(R.id.duration_number).text =
            resources.getString(R.string.number_seconds_android, curDuration, context.getString(R.string.seconds_unit_final))
        scanUnitSize()

        // Pass false to change state silently, without notifying the listener.
        if (triggerCb) {
            tryNowCallback?.invoke(curMode, curIntensity, curDuration)
        }
    }

    private var mtTimer: CountDownTimer? = null
    private fun startTimer() {
        // One extra second is added; with curDuration 15 the timer lasts 16000 ms and the first
        // tick arrives just under that, so integer division shows 15 first.
        val startTime = curDuration * 1000L + 1000L
        mtTimer = object : CountDownTimer(startTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down by integer division.
                val seconds = millisUntilFinished.toInt() / 1000

                if (context != null) {
                    findViewById<TextView>(R.id.duration_number).text = resources.getString(
                        R.string.number_seconds_android,
                        seconds,
                        context.getString(R.string.seconds_unit_final)
                    )
                    scanUnitSize()
                }
            }

            override fun onFinish() {
                // A run that finishes on its own takes the same path as pressing stop, so the
                // listener is notified.
                resetTryWorking(false)
            }
        }
        mtTimer?.start()
    }

    private fun stopTimer() {
        // Cancelling and dropping the reference keeps a stopped timer from firing onFinish later.
        mtTimer?.cancel()
        mtTimer = null
    }

    /**
     * Replaces both ranges and the current values; the defaults are stored as given, without being
     * checked against the new ranges.
     */
    fun setIntensityDurationMinMax(
        _minIntensity: Int, _maxIntensity: Int, _minDuration: Int, _maxDuration: Int,
        defaultIn: Int = DEFAULT_INTENSITY, defaultDu: Int = DEFAULT_DURATION, defaultDuStep: Int = DEFAULT_DURATION_STEP
    ) {
        minIntensity = _minIntensity
        maxIntensity = _maxIntensity
        minDuration = _minDuration
        maxDuration = _maxDuration
        curIntensity = defaultIn
        curDuration = defaultDu
        curDurationStep = defaultDuStep
        refreshButtonView()
    }

    /**
     * Changes only the current values; the ranges and the duration step stay as they were.
     */
    fun setIntensityDuration(defaultIn: Int, defaultDu: Int) {
        curIntensity = defaultIn
        curDuration = defaultDu
        refreshButtonView()
    }

    fun setIsSelected(selected: Boolean, mode: String) {
        if (tryNowWorking) {
            // Selecting a card mid-run is ignored so the run keeps going with its current mode and
            // values.
            if (selected) return // 杀死，因为内部有 tryWorking，所以值变化不响应
        }

        isViewSelect = selected
        curMode = mode

        findViewById<TextView>(R.id.intensity_number).text = curIntensity.toString()
        // Plain number without the unit; refreshButtonView below replaces it with the formatted
        // text when no run is active.
        findViewById<TextView>(R.id.duration_number).text = curDuration.toString()

        if (selected) {
            findViewById<ConstraintLayout>(R.id.container_inside).setBackgroundResource(R.drawable.duration_intensity_background)

            findViewById<ImageButton>(R.id.intensity_minus).setVisible(true)
            findViewById<ImageButton>(R.id.intensity_plus).setVisible(true)
            findViewById<ImageButton>(R.id.duration_minus).setVisible(true)
            findViewById<ImageButton>(R.id.duration_plus).setVisible(true)
            // Label must equal the try-now string so the next click starts a run.
            findViewById<TextView>(R.id.tryNowButton).text = resources.getString(R.string.try_now)
        } else {
            findViewById<ConstraintLayout>(R.id.container_inside).setBackgroundResource(R.drawable.duration_cleansing_background)

            findViewById<ImageButton>(R.id.intensity_minus).setVisible(false)
            findViewById<ImageButton>(R.id.intensity_plus).setVisible(false)
            findViewById<ImageButton>(R.id.duration_minus).setVisible(false)
            findViewById<ImageButton>(R.id.duration_plus).setVisible(false)
            findViewById<TextView>(R.id.tryNowButton).text = resources.getString(R.string.settings_adjust)
        }

        refreshButtonView()

        // Only reached when deselected mid-run, because the selected case returned early; the run
        // is stopped and the listener notified.
        if (tryNowWorking) {
            resetTryWorking(false)
        }
    }

    /**
     * Tints the step buttons: the minus button gets enableColor at the minimum, the plus button at
     * the maximum, and both get disableColor in between.
     */
    private fun checkIfAreaMaxOrMin() {
        when (curIntensity) {
            // when checks minIntensity first, so if min equals max the minimum branch wins.
            minIntensity -> {
                findViewById<ImageButton>(R.id.intensity_minus).setColorFilter(enableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.intensity_plus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
            }
            maxIntensity -> {
                findViewById<ImageButton>(R.id.intensity_minus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.intensity_plus).setColorFilter(enableColor, PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                findViewById<ImageButton>(R.id.intensity_minus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.intensity_plus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
            }
        }

        when (curDuration) {
            minDuration -> {
                findViewById<ImageButton>(R.id.duration_minus).setColorFilter(enableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.duration_plus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
            }
            maxDuration -> {
                findViewById<ImageButton>(R.id.duration_minus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.duration_plus).setColorFilter(enableColor, PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                findViewById<ImageButton>(R.id.duration_minus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
                findViewById<ImageButton>(R.id.duration_plus).setColorFilter(disableColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Runs after every value or selection change; checkIfAreaMaxOrMin is skipped when unselected,
     * so the tints stay as last set.
     */
    private fun refreshButtonView() {
        if (isViewSelect) {
            findViewById<TextView>(R.id.tryNowButton).isClickable = true
            // Turning clickability off at the bounds is what stops the intensity handlers from
            // stepping past the range.
            findViewById<ImageButton>(R.id.intensity_minus).isClickable = curIntensity != minIntensity
            findViewById<ImageButton>(R.id.intensity_plus).isClickable = curIntensity != maxIntensity
            findViewById<ImageButton>(R.id.duration_minus).isClickable = curDuration != minDuration
            findViewById<ImageButton>(R.id.duration_plus).isClickable = curDuration != maxDuration
            findViewById<View>(R.id.line).setBackgroundColor(context.resources.getColor(R.color.color_5c7f94))
            checkIfAreaMaxOrMin()
        } else {
            findViewById<TextView>(R.id.tryNowButton).isClickable = false
            findViewById<ImageButton>(R.id.intensity_minus).isClickable = false
            findViewById<ImageButton>(R.id.intensity_plus).isClickable = false
            findViewById<ImageButton>(R.id.duration_minus).isClickable = false
            findViewById<ImageButton>(R.id.duration_plus).isClickable = false
            findViewById<View>(R.id.line).setBackgroundColor(context.resources.getColor(R.color.dark_d8d8d8))
        }
        setTextValue()
    }

    private fun setTextValue() {
        findViewById<TextView>(R.id.intensity_number).text = curIntensity.toString()

        // During a run the timer owns the duration text, so only intensity is refreshed here.
        if (!tryNowWorking) {
            findViewById<TextView>(R.id.duration_number).text = resources.getString(R.string.number_seconds_android, curDuration, context.getString(R.string.seconds_unit_final))
            scanUnitSize()
        }
    }

    /**
     * Shrinks the last character of the duration text to 60% of the view's text size, for example
     * 40 px to 24 px. The text must not be empty, because the span starts at length - 1.
     */
    fun scanUnitSize() {
        val unitString = SpannableString(findViewById<TextView>(R.id.duration_number).text)
        unitString.setSpan(
            AbsoluteSizeSpan((findViewById<TextView>(R.id.duration_number).textSize * 0.6).toInt()),
            findViewById<TextView>(R.id.duration_number).text.length - 1,
            findViewById<TextView>(R.id.duration_number).text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.duration_number).text = unitString
    }

    /**
     * Read-only access to the values the step buttons last set.
     */
    val currentIntensityValue
        get() = curIntensity
    val currentDurationValue
        get() = curDuration

    companion object {
        const val DEFAULT_INTENSITY = 8
        const val DEFAULT_DURATION = 15
        /**
         * Step for each duration button press, in seconds.
         */
        const val DEFAULT_DURATION_STEP = 30
    }
}
