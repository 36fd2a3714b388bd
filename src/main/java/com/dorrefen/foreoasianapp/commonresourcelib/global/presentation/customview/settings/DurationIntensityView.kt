/*
 * Shows an intensity value and a duration value, each with minus and plus buttons and a second
 * display copy, and animates the view between a compact summary and an expanded editor. Ranges
 * come from XML attributes in the constructor or from setDiMin/setDiMax, and the two value setters
 * clamp each assignment (duration also rounds up to a multiple of valueStep) and then retint the
 * buttons through checkIfAreaMaxOrMin. onMeasure derives the compact and expanded sizes from the
 * screen width, and scaleSize animates the layout params between them whenever selected() is
 * called. Child touches are intercepted until disable(false) sets enabledAction. While
 * tryNowWorking is true, the duration text comes from setDurationValue instead of durationNumber.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class DurationIntensityView : FrameLayout {

    /**
     * Side in pixels of the compact view, set by onMeasure; it stays 0 until the first measure
     * pass, so an earlier scaleSize animates from zero.
     */
    private var smallSize: Int = 0
    private val secondsString: String = context.getString(R.string.seconds_unit_final)
    private lateinit var containerLayout: ConstraintLayout
    private lateinit var intensityImage: ImageView
    private lateinit var durationImage: ImageView
    private lateinit var containerInside: ConstraintLayout
    private lateinit var tryNowButton: TextView
    private lateinit var intensityMinus: ImageButton
    private lateinit var intensityPlus: ImageButton
    private lateinit var durationMinus: ImageButton
    private lateinit var durationPlus: ImageButton
    private lateinit var intensityNumberView: TextView
    private lateinit var intensityNumberViewShow: TextView
    private lateinit var durationNumberView: TextView
    private lateinit var durationNumberViewShow: TextView
    private lateinit var constraintGroupOnlyShow: ConstraintLayout
    /**
     * Listeners fire after a button click even when the value was already at its limit, so they
     * can receive an unchanged value.
     */
    var onChangedIntensity: ((Int) -> Unit)? = null
    var onChangedDuration: ((Int) -> Unit)? = null
    var onTryNowClicked: (() -> Unit)? = null
    /**
     * When false, onInterceptTouchEvent swallows every touch, so none of the buttons react; only
     * disable(false) sets it to true.
     */
    var enabledAction = false
    /**
     * While true, setDurationText and resetDurationValue leave the duration views alone, so
     * externally supplied text from setDurationValue stays visible.
     */
    var tryNowWorking = false

    companion object {

        /**
         * Duration moves in steps of this size, and off-step durations inside the range are
         * rounded up to it.
         */
        const val valueStep = 5
        const val DEFAULT_INTENSITY = 8
        const val DEFAULT_DURATION = 15
    }

    private var intensityNumber: Int = DEFAULT_INTENSITY
        set(newValue) {
            // Clamps the value into intensityMin..intensityMax; with 1..10, 12 becomes 10 and 0
            // becomes 1. Assigning the value already stored skips both the store and the retint.
            var cIntensity = newValue
            if (field != cIntensity) {
                if (cIntensity > intensityMax) {
                    cIntensity = intensityMax
                } else if (cIntensity < intensityMin) {
                    cIntensity = intensityMin
                }
                field = cIntensity
                checkIfAreaMaxOrMin()
            }
        }
    private var durationNumber: Int = DEFAULT_DURATION
        set(newValue) {
            // Out-of-range values are clamped without rounding, and only in-range values are
            // rounded. With 10..60, 70 becomes 60, 5 becomes 10 and 22 becomes 25.
            var cDuration = newValue
            if (field != cDuration) {
                if (cDuration > durationMax) {
                    cDuration = durationMax
                } else if (cDuration < durationMin) {
                    cDuration = durationMin
                } else if (cDuration % valueStep != 0) {
                    // round up to the next multiple of 5
                    val remainder = cDuration % valueStep
                    // For 22 the remainder is 2, so 22 - 2 + 5 = 25.
                    cDuration -= remainder
                    cDuration += valueStep
                }
                field = cDuration
                checkIfAreaMaxOrMin()
            }
        }
    /**
     * Every assignment retints the buttons, because the colour used at a limit depends on whether
     * the view is selected.
     */
    var selectedView = true
        set(value) {
            field = value
            checkIfAreaMaxOrMin()
        }
    private var buttonActiveColor = ContextCompat.getColor(context, R.color.slate)
    /**
     * Colour for a button at its limit while the view is selected; unselected views tint limit
     * buttons with the active colour instead.
     */
    private var buttonInactiveColor = Color.parseColor("#80cfd1")
    private var intensityMin: Int = 0
    private var intensityMax: Int = 0
    private var durationMin: Int = 0
    private var durationMax: Int = 0
    /**
     * Growth from the compact square to the expanded size, computed in onMeasure and scaled by the
     * animation fraction in scaleSize.
     */
    private var diffW = 0
    private var diffH = 0
    /**
     * Holds the running transition so that the next scaleSize call can finish it first.
     */
    private var animator: ValueAnimator? = null

    /**
     * The assignment retints the buttons through the selectedView setter before the text and size
     * transition starts.
     */
    fun selected(value: Boolean) {
        selectedView = value
        if (selectedView) {
            viewSelected()
        } else {
            viewNotSelected()
        }
    }

    /**
     * Only the bounds change, and the current values are not re-clamped; constructView rebinds the
     * views, resets enabledAction and selectedView, and replaces the click listeners.
     */
    fun setDiMin(minIntensity: Int, minDuration: Int) {
        intensityMin = minIntensity
        durationMin = minDuration
        constructView()
    }

    fun setDiMax(maxIntensity: Int, maxDuration: Int) {
        intensityMax = maxIntensity
        durationMax = maxDuration
        constructView()
    }

    /**
     * Assigns through the setters, so clamping and rounding apply before the texts are written;
     * the duration text is skipped while tryNowWorking is true.
     */
    fun setValues(intensity: Int, duration: Int) {
        intensityNumber = intensity
        setIntensityText()
        durationNumber = duration
        setDurationText()
    }

    private fun checkIfAreaMaxOrMin() {
        // The constructor assigns values before the layout is inflated, so this guard skips
        // tinting until constructView has bound the buttons.
        if (!::intensityMinus.isInitialized) return
        // When min equals max, the min branch matches first and the plus button stays enabled.
        when (intensityNumber) {
            intensityMin -> {
                intensityMinus.setColorFilter((if (selectedView) buttonInactiveColor else buttonActiveColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityMinus.isEnabled = false
                intensityPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityPlus.isEnabled = true
            }
            intensityMax -> {
                intensityPlus.setColorFilter((if (selectedView) buttonInactiveColor else buttonActiveColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityPlus.isEnabled = false
                intensityMinus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityMinus.isEnabled = true
            }
            else -> {
                intensityMinus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                intensityMinus.isEnabled = true
                intensityPlus.isEnabled = true
            }
        }

        // Duration limits only change the tint and never isEnabled, unlike intensity; enabling is
        // left to disable().
        when (durationNumber) {
            durationMin -> {
                durationMinus.setColorFilter((if (selectedView) buttonInactiveColor else buttonActiveColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
                durationPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }
            durationMax -> {
                durationPlus.setColorFilter((if (selectedView) buttonInactiveColor else buttonActiveColor), android.graphics.PorterDuff.Mode.SRC_ATOP)
                durationMinus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                durationMinus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                durationPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Tints whichever intensity or duration button sits at a limit with the inactive colour, then
     * expands the view.
     */
    private fun viewSelected() {

        if (intensityNumber == intensityMax) {
            intensityPlus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
        } else if (intensityNumber == intensityMin) {
            intensityMinus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
        if (durationNumber == durationMax) {
            durationPlus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
        } else if (durationNumber == durationMin) {
            durationMinus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
        tryNowButton.text = resources.getString(R.string.try_now)
        scaleSize(true)
    }

    private fun viewNotSelected() {
        tryNowButton.text = resources.getString(R.string.settings_adjust)
        scaleSize(false)
    }

    /**
     * Ignored unless tryNowWorking is true, so a caller must call changeTryNowText(true) first.
     */
    fun setDurationValue(durationString: String) {
        if (tryNowWorking) {
            durationNumberView.text = durationString
            durationNumberViewShow.text = durationString
            scanUnitSize()
        }
    }

    // shrinks the last character (the unit) of the duration texts
    fun scanUnitSize() {
        // Requires both texts to be non-empty, since the span starts at length - 1. For a text
        // size of 40 px the last character is drawn at 24 px.
        val spannable = SpannableString(durationNumberView.text)
        spannable.setSpan(AbsoluteSizeSpan((durationNumberView.textSize * 0.6).toInt()), durationNumberView.text.length - 1, durationNumberView.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spannableShow = SpannableString(durationNumberViewShow.text)
        spannableShow.setSpan(AbsoluteSizeSpan((durationNumberViewShow.textSize * 0.6).toInt()), durationNumberViewShow.text.length - 1, durationNumberViewShow.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        durationNumberView.text = spannable
        durationNumberViewShow.text = spannableShow
    }

    /**
     * Restores the formatted durationNumber text once the try-now mode has ended.
     */
    fun resetDurationValue() {
        if (!tryNowWorking) {
            setDurationText()
        }
    }

    fun getIntensity(): Int {
        return intensityNumber
    }

    fun getDuration(): Int {
        return durationNumber
    }

    /**
     * Requires the layout to be inflated already, because every view is looked up by id under this
     * FrameLayout.
     */
    private fun constructView() {
        containerLayout = findViewById(R.id.container)
        intensityImage = findViewById(R.id.intensity_image)
        durationImage = findViewById(R.id.duration_image)
        containerInside = findViewById(R.id.container_inside)
        tryNowButton = findViewById(R.id.tryNowButton)
        intensityMinus = findViewById(R.id.intensity_minus)
        intensityPlus = findViewById(R.id.intensity_plus)
        durationMinus = findViewById(R.id.duration_minus)
        durationPlus = findViewById(R.id.duration_plus)
        intensityNumberView = findViewById(R.id.intensity_number)
        intensityNumberViewShow = findViewById(R.id.intensity_number_show)
        val intensity = intensityNumber.toString()
        intensityNumberView.text = intensity
        intensityNumberViewShow.text = intensity
        durationNumberView = findViewById(R.id.duration_number)
        durationNumberViewShow = findViewById(R.id.duration_number_show)

        val durationT = String.format(context.getString(R.string.number_seconds_android), durationNumber, secondsString)
        durationNumberView.text = durationT
        durationNumberViewShow.text = durationT
        // Shrinks the unit right away so the first display matches the later updates.
        scanUnitSize()
        constraintGroupOnlyShow = findViewById(R.id.constraint_group_only_show)
        // The view therefore starts with touches intercepted until disable(false) is called.
        enabledAction = false
        // Assigning this runs checkIfAreaMaxOrMin with the buttons now bound, which gives the
        // first correct tint.
        selectedView = true

        // Each call replaces the previous listeners, because each view holds a single click
        // listener.
        setButtonActions()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The size comes from the screen width, not from the measure specs, and the measured
        // dimension set by super is left unchanged.
        val w = context.getScreenWidth() - DensityUtils.dp2px(20)
        // For w = 1000 px, h = 1000 * 109 / 412 = 264, which becomes smallSize.
        var h = (w.toFloat() * 109f / 412f).toInt()
        smallSize = h
        val originBigWidth = (w.toFloat() * 0.4f).toInt()

        // For w = 1000, the expanded width is 400 and the height is 400 * 270 / 168 = 642 after
        // integer division.
        val originBigHeight = originBigWidth * 270 / 168

        // Continuing the example, diffW = 400 - 264 = 136 and diffH = 642 - 264 = 378.
        diffW = originBigWidth - h
        diffH = originBigHeight - h
    }

    private fun setButtonActions() {

        // Clicks are ignored while the view is not selected, and this holds for every button
        // below.
        tryNowButton.setOnClickListener {
            if (selectedView) {
                onTryNowClicked?.invoke()
            }
        }

        intensityMinus.setOnClickListener {
            if (selectedView) {
                if (intensityNumber > intensityMin) {
                    intensityNumber -= 1
                    setIntensityText()
                    if (intensityNumber == intensityMin) {
                        // The setter has already retinted through checkIfAreaMaxOrMin; these
                        // explicit tints repeat that work for the edge steps.
                        intensityMinus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                    }
                    if(intensityNumber == (intensityMax-1)){
                        intensityPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                    }
                }
                // Fires even when the value did not change, for example when the button is pressed
                // at the minimum.
                onChangedIntensity?.invoke(intensityNumber)
            }
        }
        intensityPlus.setOnClickListener {
            if (selectedView) {
                if (intensityNumber < intensityMax) {
                    intensityNumber += 1
                    setIntensityText()
                    if (intensityNumber == intensityMax) {
                        intensityPlus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                    }
                }
                if(intensityNumber ==(intensityMin+1)){
                    intensityMinus.setColorFilter(buttonActiveColor , android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
                onChangedIntensity?.invoke(intensityNumber)
            }
        }

        durationMinus.setOnClickListener {
            if (selectedView) {
                if (durationNumber > durationMin) {
                    // The setter clamps the result, so with a minimum of 10 a value of 10 is never
                    // stepped below it.
                    durationNumber -= valueStep
                    setDurationText()
                    if (durationNumber == durationMin) {
                        durationMinus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                    }
                }
                if(durationNumber == (durationMax-1)){
                    durationPlus.setColorFilter(buttonActiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
                onChangedDuration?.invoke(durationNumber)
            }
        }
        durationPlus.setOnClickListener {
            if (selectedView) {
                if (durationNumber < durationMax) {
                    // With durations held on multiples of 5 and a maximum of 60, 55 becomes 60 and
                    // the plus button turns inactive.
                    durationNumber += valueStep
                    setDurationText()
                    if (durationNumber == durationMax) {
                        durationPlus.setColorFilter(buttonInactiveColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
                    }
                }
                if(durationNumber ==(durationMin+1)){
                    durationMinus.setColorFilter(buttonActiveColor , android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
                onChangedDuration?.invoke(durationNumber)
            }
        }
    }

    /**
     * Both the editor copy and the compact display copy get the same text.
     */
    private fun setIntensityText() {
        val intensityText = intensityNumber.toString()
        intensityNumberView.text = intensityText
        intensityNumberViewShow.text = intensityText
    }

    /**
     * Formats durationNumber with the seconds unit resource, then shrinks the unit character.
     */
    private fun setDurationText() {
        if (!tryNowWorking) {
            val durationText = String.format(context.getString(R.string.number_seconds_android), durationNumber, secondsString)
            durationNumberView.text = durationText
            durationNumberViewShow.text = durationText
            scanUnitSize()
        }
    }

    /**
     * Returning true sends every gesture to this view, so the buttons get no touches while
     * enabledAction is false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    /**
     * Switching this flag decides whether duration text follows durationNumber or external
     * setDurationValue calls; the button label switches between the stop and try-now strings.
     */
    fun changeTryNowText(startTryNow: Boolean) {
        tryNowWorking = startTryNow
        if (startTryNow) {
            tryNowButton.text = context.getString(R.string.stop)
        } else {
            tryNowButton.text = context.getString(R.string.try_now)
        }
    }

    /**
     * With true and the view selected, only the intensity buttons stay enabled; enabledAction is
     * not touched in that case.
     */
    fun disable(value: Boolean) {
        if (value) {
            if (selectedView) {
                durationMinus.isEnabled = false
                durationPlus.isEnabled = false
                intensityMinus.isEnabled = true
                intensityPlus.isEnabled = true
            }
        } else {
            if (selectedView) {
                durationMinus.isEnabled = true
                durationPlus.isEnabled = true
                intensityMinus.isEnabled = true
                intensityPlus.isEnabled = true
            }
            // Only this branch lets touches reach the children.
            enabledAction = !value
        }
    }

    /**
     * The body runs after the property initializers, so context-based fields are already set and
     * the values start at their defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DurationIntensity, 0, 0
        )

        try {
            intensityMin = typedArray.getInt(R.styleable.DurationIntensity_diIntensityMin, 1)
            intensityMax = typedArray.getInt(R.styleable.DurationIntensity_diIntensityMax, 10)
            // Bounds are read before the values so the setters clamp against the XML range; the
            // defaults give 1..10 for intensity and 10..60 for duration.
            intensityNumber = typedArray.getInt(R.styleable.DurationIntensity_diIntensityDefault, DEFAULT_INTENSITY)
            durationMin = typedArray.getInt(R.styleable.DurationIntensity_diDurationMin, 10)
            durationMax = typedArray.getInt(R.styleable.DurationIntensity_diDurationMax, 60)
            durationNumber = typedArray.getInt(R.styleable.DurationIntensity_diDurationDefault, DEFAULT_DURATION)

        } finally {
            typedArray.recycle()
        }

        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view, which constructView needs for its id lookups.
        inflater.inflate(R.layout.global_duration_itensity, this, true)
        constructView()

    }

    /**
     * Expands when isSelector is true and collapses otherwise, over 200 ms.
     */
    private fun scaleSize(isSelector: Boolean) {
        // end() jumps a running transition to its final value and fires onAnimationEnd, so the
        // outgoing group is hidden before the new transition begins.
        animator?.end()
        if (isSelector) {
            // TextView.setTextSize(float) takes sp, so the duration display copy is enlarged only
            // while expanded.
            durationNumberViewShow.textSize = 25f
            animator = ValueAnimator.ofFloat(0f, 1f)
        } else {
            durationNumberViewShow.textSize = 18f
            animator = ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.duration = 200

        // Interpolates the size and crossfades the two groups. Using the onMeasure example at v =
        // 0.5, the size is 264 + 68 = 332 wide and 264 + 189 = 453 high.
        animator?.addUpdateListener {
            val v = it.animatedValue as Float
            val w = smallSize + (diffW * v).toInt()
            val h = smallSize + (diffH * v).toInt()
            // Mutates the existing layoutParams in place, so the view must already be attached to
            // a parent; requestLayout then applies the change.
            layoutParams.width = w
            layoutParams.height = h
            constraintGroupOnlyShow.alpha = 1 - v
            containerInside.alpha = v
            requestLayout()
        }

        animator?.addListener(object : Animator.AnimatorListener {
            // Hides whichever group faded out.
            override fun onAnimationEnd(animator: Animator) {
                if (isSelector) {
                    constraintGroupOnlyShow.visibility = View.GONE
                } else {
                    containerInside.visibility = View.GONE
                }

                // The span size was taken from the old textSize, so the unit is rescaled after the
                // size change.
                scanUnitSize()
            }

            // The incoming group is made visible at alpha 0 so that it fades in through the update
            // listener.
            override fun onAnimationStart(animation: Animator) {
                if (isSelector) {
                    containerInside.visibility = View.VISIBLE
                    containerInside.alpha = 0f
                } else {
                    constraintGroupOnlyShow.visibility = View.VISIBLE
                    constraintGroupOnlyShow.alpha = 0f
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator?.start()
    }
}
