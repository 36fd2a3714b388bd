/*
 * Implements a settings card with three steppers (light intensity, tsonic intensity and duration),
 * each backed by a list of LevelValue entries and an index clamped between a minimum and the last
 * index. Callers load lists and minimums with setList and setMinValue, then call setValues to
 * clamp the indices and fill the number views. The plus and minus buttons step an index and report
 * that entry's level through the onChanged callbacks. checkIfAreaMaxOrMin tints and enables every
 * button from the indices, selectedView and tryNowWorking, and runs after index changes. selected
 * animates the card between a small summary group and a large editable group using sizes from
 * onMeasure, and touches reach the children only while enabledAction is true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

/**
 * Inflates its layout into itself at construction, so every control is found with findViewById on
 * this view; attributes from the SettingsModeLayout styleable give the initial minimums, default
 * indices, title and phase flag.
 */
class Luna4HairSettingsAdjustValueLayout(context: Context, attributes: AttributeSet?): FrameLayout(context, attributes) {

    /**
     * Entries for the light-intensity stepper; redledIndex points into it and setRedledIndex keeps
     * it between redledMin and the last index.
     */
    private var redledList: List<LevelValue> = emptyList()
    private var redledIndex: Int = 0
    /**
     * Level reported to onChangedRedledLevel; 0 when the list is empty or the index is past its
     * end, as before setList is called.
     */
    fun getRedledLevel(): Int = redledList.getOrNull(redledIndex)?.level ?: 0
    private fun getRedledShowLevel(): String = redledList.getOrNull(redledIndex)?.showLevel ?: ""
    /**
     * An empty list gives 0 rather than -1, so clamping against it never yields a negative index.
     */
    private fun getRedledMax(): Int = if (redledList.isEmpty()) 0 else redledList.size - 1
    private var redledMin: Int = 0

    /**
     * Clamps to the range from redledMin to the last index, then refreshes the buttons. For
     * example, with a 5-entry list and min 1, the value 7 becomes 4, 0 becomes 1 and 3 stays 3.
     */
    private fun setRedledIndex(value: Int) {
        // An equal value returns before clamping and before the button refresh, so an index that
        // already matches is left as is even if the bounds have changed since.
        if (redledIndex == value) {
            return
        }
        redledIndex = if (value > getRedledMax()) {
            getRedledMax()
        } else if (value < redledMin) {
            redledMin
        } else {
            value
        }
        checkIfAreaMaxOrMin()
    }

    private var tsonicList: List<LevelValue> = emptyList()
    private var tsonicIndex: Int = 0
    fun getTsonicLevel(): Int = tsonicList.getOrNull(tsonicIndex)?.level ?: 0
    private fun getTsonicShowLevel(): String = tsonicList.getOrNull(tsonicIndex)?.showLevel ?: ""
    private fun getTsonicMax(): Int = if (tsonicList.isEmpty()) 0 else tsonicList.size - 1
    private var tsonicMin: Int = 0

    private fun setTsonicIndex(value: Int) {
        // Unlike the other setters, an equal value is still clamped when it is below tsonicMin.
        // During init this lifts the starting index 0 to 1, because tsonicMin (default 1) is set
        // first and the empty list gives max 0, so the min branch is taken.
        if (tsonicIndex == value && value >= tsonicMin) {
            return
        }
        tsonicIndex = if (value > getTsonicMax()) {
            getTsonicMax()
        } else if (value < tsonicMin) {
            tsonicMin
        } else {
            value
        }
        checkIfAreaMaxOrMin()
    }

    private var durationList: List<LevelValue> = emptyList()
    private var durationIndex = 0

    /**
     * Null when the list is empty or the index is out of range.
     */
    private fun getDurationShowLevel(): String? = durationList.getOrNull(durationIndex)?.showLevel

    /**
     * Parses the current duration label as an integer. A missing label or one that is not a plain
     * integer gives 0 instead of throwing; for example "30" gives 30 and "30s" gives 0.
     */
    fun getDurationShowLevelNumber(): Int {
        return try {
            getDurationShowLevel()?.toInt()
        } catch (e: Throwable) {
            null
        } ?: 0
    }

    /**
     * Level reported to onChangedDurationLevel, which is separate from the label parsed by
     * getDurationShowLevelNumber.
     */
    private fun getDurationLevel(): Int = durationList.getOrNull(durationIndex)?.level ?: 0

    private fun getDurationMax(): Int = if (durationList.isEmpty()) 0 else durationList.size - 1
    private var durationMin: Int = 0

    private fun setDurationIndex(value: Int) {
        if (durationIndex == value) {
            return
        }
        durationIndex = if (value > getDurationMax()) {
            getDurationMax()
        } else if (value < durationMin) {
            durationMin
        } else {
            value
        }
        checkIfAreaMaxOrMin()
    }

    // Unit text appended to the duration number
    private val secondsString = context.getString(R.string.seconds_unit_final)

    /**
     * Read from sm_titleText during init and copied to both title views once in constructView.
     */
    private var areaTitleText: CharSequence? = null

    /**
     * Replacement labels for the lowest entry, used only when non-empty. The tsonic and light text
     * setters test for that entry in different ways.
     */
    private var tsonicMinShowText: String? = null
    private var redledMinShowText: String? = null

    /**
     * Bound in constructView at the end of init. The setters called earlier in init use only
     * findViewById, so they do not touch these lateinit fields.
     */
    private lateinit var container: ConstraintLayout
    private lateinit var containerInside: ConstraintLayout
    private lateinit var constraintGroupOnlyShow: ConstraintLayout
    private lateinit var tryNowButton: TextView
    private lateinit var areaTitleTextView: TextView
    private lateinit var areaTitleTextViewShow: TextView
    /**
     * Phase-flag image shown while not selected; flagPhaseCurrentDrawable replaces it while
     * selected.
     */
    private var flagPhaseDrawable: Drawable? = null
    private var flagPhaseCurrentDrawable: Drawable? = null

    /**
     * Tints applied with SRC_ATOP to stepper buttons. The active color marks usable buttons, and
     * the inactive one marks a button at its bound or one blocked while try-now runs.
     */
    private var buttonActiveColor = Color.parseColor("#57778e")
    private var buttonInactiveColor = Color.parseColor("#7fcfd1")

    /**
     * changeTryNowText sets this and also relabels the button and refreshes the duration buttons.
     * While true, the duration text comes from setDurationValue instead of the selected level.
     */
    var tryNowWorking = false

    /**
     * Collapsed size and the extra size of the expanded state, in pixels. onMeasure computes them
     * and the scaleSize animation reads them; they stay 0 until the first measure pass.
     */
    private var smallWidthSize = 0
    private var smallHeightSize = 0
    private var diffW = 0
    private var diffH = 0
    var enabledAction = false // while false, touch events are intercepted before reaching the child views

    /**
     * The setter only refreshes button states; selected also swaps the flag image and runs the
     * resize animation. Every button listener does nothing while this is false.
     */
    var selectedView: Boolean = true
        set(value) {
            field = value
            checkIfAreaMaxOrMin()
        }

    /**
     * Current resize animation; scaleSize ends it before starting the next, so only one runs at a
     * time.
     */
    private var animator: ValueAnimator? = null

    init {
        // Inflated before the attributes are read because the index setters below call
        // checkIfAreaMaxOrMin, which looks up the buttons.
        LayoutInflater.from(context).inflate(R.layout.layout_luna4hair_setting_adjust_value, this, true)

        // Each minimum is set before its default index so the clamp uses it.
        // sm_tsonic_intensityMin defaults to 1 while the other minimums default to 0.
        context.theme.obtainStyledAttributes(attributes, R.styleable.SettingsModeLayout, 0, 0).apply {
            try {
                tsonicMin = getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 1)
                setTsonicIndex(getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityDefault, 0))
                redledMin = getInt(R.styleable.SettingsModeLayout_sm_light_intensityMin, 0)
                setRedledIndex(getInt(R.styleable.SettingsModeLayout_sm_light_intensityDefault, 0))
                durationMin = getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
                setDurationIndex(getInt(R.styleable.SettingsModeLayout_sm_durationDefault, 0))
                // A resource reference is resolved through resources; otherwise the attribute's
                // literal text is used, which is null when the attribute is absent.
                if (getResourceId(R.styleable.SettingsModeLayout_sm_titleText, 0) > 0) {
                    areaTitleText = resources.getText(getResourceId(R.styleable.SettingsModeLayout_sm_titleText, 0))
                } else {
                    areaTitleText = getText(R.styleable.SettingsModeLayout_sm_titleText)
                }
                // INVISIBLE rather than GONE keeps the flag's space in the layout while it is
                // hidden.
                findViewById<ImageView>(R.id.flag_phase).visibility = if (getBoolean(R.styleable.SettingsModeLayout_sm_show_flagPhase, false)) View.VISIBLE else View.INVISIBLE
                flagPhaseDrawable = getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseResId)
                flagPhaseCurrentDrawable = getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseCurrentResId)
            } finally {
                // A TypedArray must be recycled after use; the finally block does it even if
                // reading an attribute throws.
                recycle()
            }
        }
        // Runs last so the attribute values are in place before views are bound and texts are
        // filled.
        constructView()
    }

    ///////////////////////////////////
    ///           Selected          ///
    ///////////////////////////////////
    fun selected(value: Boolean) {
        // Assigning selectedView refreshes the buttons through its setter before the selected or
        // unselected visuals and the resize animation run.
        selectedView = value
        if (selectedView) {
            viewSelected()
        } else {
            viewNotSelected()
        }
    }

    /**
     * Tints the button at its bound inactive. The max test comes first, so an index equal to both
     * bounds tints only the plus button. It then shows the current-phase flag and expands the
     * card.
     */
    private fun viewSelected() {
        if (redledIndex == getRedledMax()) {
            findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        } else if (redledIndex == redledMin) {
            findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        }
        if (tsonicIndex == getTsonicMax()) {
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        } else if (tsonicIndex == tsonicMin) {
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        }
        if (durationIndex == getDurationMax()) {
            findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        } else if (durationIndex == durationMin) {
            findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        }
        findViewById<ImageView>(R.id.flag_phase).setImageDrawable(flagPhaseCurrentDrawable)

        scaleSize(true)
    }

    private fun viewNotSelected() {
        findViewById<ImageView>(R.id.flag_phase).setImageDrawable(flagPhaseDrawable)

        scaleSize(false)
    }

    /**
     * Animates a fraction over 200 ms, from 0 to 1 when expanding and from 1 to 0 when collapsing.
     * Each frame sets the size to the small size plus diff times fraction and crossfades the two
     * groups. For example, with small 200×292 and diff 104×250, the card is 252×417 at fraction
     * 0.5.
     */
    private fun scaleSize(isSelector: Boolean) {
        // Ending the previous animator runs its end listener, which hides the outgoing view of
        // that direction before the new animation starts.
        animator?.end()
        animator = if (isSelector) {
            // Text size changes at once, in sp, before the animation; scanUnitSize in the end
            // listener rescales the unit character to the new size.
            findViewById<TextView>(R.id.duration_number_view_show).textSize = 25f
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            findViewById<TextView>(R.id.duration_number_view_show).textSize = 18f
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.duration = 200
        animator?.addUpdateListener {
            val fraction = it.animatedValue as Float
            // Writes this view's own layoutParams, so the view must already have layout params
            // when selected is called; requestLayout applies the new size.
            layoutParams.width = smallWidthSize + (diffW * fraction).toInt()
            layoutParams.height = smallHeightSize + (diffH * fraction).toInt()
            constraintGroupOnlyShow.alpha = 1 - fraction
            containerInside.alpha = fraction

            requestLayout()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Only the outgoing group is hidden at the end. After expanding only containerInside
            // stays visible, and after collapsing only constraintGroupOnlyShow does.
            override fun onAnimationEnd(animation: Animator) {
                if (isSelector) {
                    constraintGroupOnlyShow.visibility = View.GONE
                } else {
                    containerInside.visibility = View.GONE
                }
                scanUnitSize()
            }

            override fun onAnimationCancel(animation: Animator) {}
            // The incoming group is made visible at alpha 0 so it fades in from the first frame.
            override fun onAnimationStart(animation: Animator) {
                if (isSelector) {
                    containerInside.visibility = View.VISIBLE
                    containerInside.alpha = 0f
                } else {
                    constraintGroupOnlyShow.visibility = View.VISIBLE
                    constraintGroupOnlyShow.alpha = 0f
                }
            }
        })
        animator?.start()
    }

    ///////////////////////////////////
    ///          Set Values         ///
    ///////////////////////////////////
    
    /**
     * define min values
     */
    fun setMinValue(redledMin: Int, tsonicMin: Int, minDuration: Int) {
        // Only stores the minimums. Indices are not re-clamped and buttons are not refreshed until
        // the next setValues or index change, so call this before setValues.
        this.tsonicMin = tsonicMin
        this.redledMin = redledMin
        this.durationMin = minDuration
    }

    /**
     * set tsonic/redled show texts when level is min
     */
    fun setMinShowText(minRedledShowText: String?, minTsonicShowText: String?) {
        // Stored for the next text refresh, which setValues or a button press triggers.
        tsonicMinShowText = minTsonicShowText
        redledMinShowText = minRedledShowText
    }

    /**
     * set tsonic/redled/duration level list
     */
    fun setList(redledList: List<LevelValue>? = null, tsonicList: List<LevelValue>? = null, durationList: List<LevelValue>? = null) {
        // Null lists become empty. Button states are refreshed against the new sizes, but indices
        // are not re-clamped and the number texts are not updated until setValues.
        this.redledList = redledList ?: emptyList()
        this.tsonicList = tsonicList ?: emptyList()
        this.durationList = durationList ?: emptyList()
        checkIfAreaMaxOrMin()
    }

    /**
     * set tsonic/redled/duration values
     */
    fun setValues(redledIndex: Int, tsonicIndex: Int, durationIndex: Int) {
        // Each index is clamped and its text rewritten in turn. When the redled index is unchanged
        // its setter skips the button refresh, but the text is still rewritten.
        setRedledIndex(redledIndex)
        setLightIntensityText()
        setTsonicIndex(tsonicIndex)
        setTsonicIntensityText()
        setDurationIndex(durationIndex)
        setDurationText()
    }

    /**
     * The min test comes before the max test, so a control whose index equals both bounds has
     * minus disabled and plus enabled. When not selected, the disabled bound button keeps the
     * active tint.
     */
    private fun checkIfAreaMaxOrMin() {
        // Light intensity
        if (redledIndex == redledMin) {
            findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(if (selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_minus_button).isEnabled = false

            findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_plus_button).isEnabled = true
        } else if (redledIndex == getRedledMax()) {
            findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(if (selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_plus_button).isEnabled = false

            findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_minus_button).isEnabled = true
        } else {
            findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.light_intensity_minus_button).isEnabled = true
            findViewById<ImageButton>(R.id.light_intensity_plus_button).isEnabled = true
        }

        // Tsonic intensity
        if (tsonicIndex == tsonicMin) {
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(if (selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).isEnabled = false

            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).isEnabled = true
        } else if (tsonicIndex == getTsonicMax()) {
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(if (selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).isEnabled = false

            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).isEnabled = true
        } else {
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(if (selectedView) { buttonActiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).isEnabled = true
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).isEnabled = true
        }

        // Duration
        if (durationIndex == durationMin) {
            // Duration buttons also depend on tryNowWorking: while it is true, every duration
            // button is disabled and tinted inactive whatever the index.
            findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(if (tryNowWorking || selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_minus_button).isEnabled = false

            findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(if (tryNowWorking) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_plus_button).isEnabled = !tryNowWorking
        } else if (durationIndex == getDurationMax()) {
            findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(if (tryNowWorking || selectedView) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_plus_button).isEnabled = false

            findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(if (tryNowWorking) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_minus_button).isEnabled = !tryNowWorking
        } else {
            findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(if (tryNowWorking) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(if (tryNowWorking) { buttonInactiveColor } else { buttonActiveColor }, PorterDuff.Mode.SRC_ATOP)
            findViewById<ImageButton>(R.id.duration_minus_button).isEnabled = !tryNowWorking
            findViewById<ImageButton>(R.id.duration_plus_button).isEnabled = !tryNowWorking
        }
    }

    /**
     * Shows a duration string supplied from outside, but only while try-now runs; otherwise the
     * call is ignored and the level-based text stays.
     */
    fun setDurationValue(durationString: String) {
        if (tryNowWorking) {
            findViewById<TextView>(R.id.duration_number_view).text = durationString
            findViewById<TextView>(R.id.duration_number_view_show).text = durationString
            scanUnitSize()
        }
    }

    /**
     * Shrinks the last character of each duration view's text to 60% of that view's text size in
     * pixels; for example, 75 px text gives a 45 px last character. The text must not be empty,
     * because with length 0 the span would start at -1, which setSpan rejects with an exception.
     */
    internal fun scanUnitSize() {
        val spannableStringBuilder = SpannableString(findViewById<TextView>(R.id.duration_number_view).text)
        val indexOfPoint = findViewById<TextView>(R.id.duration_number_view).text.toString().length
        spannableStringBuilder.setSpan(AbsoluteSizeSpan((findViewById<TextView>(R.id.duration_number_view).textSize * 0.6).toInt()), indexOfPoint - 1, indexOfPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringBuilder2 = SpannableString(findViewById<TextView>(R.id.duration_number_view_show).text)
        val indexOfPoint2 = findViewById<TextView>(R.id.duration_number_view_show).text.toString().length
        spannableStringBuilder2.setSpan(AbsoluteSizeSpan((findViewById<TextView>(R.id.duration_number_view_show).textSize * 0.6).toInt()), indexOfPoint2 - 1, indexOfPoint2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.duration_number_view).text = spannableStringBuilder
        findViewById<TextView>(R.id.duration_number_view_show).text = spannableStringBuilder2
    }

    /**
     * Restores the text of the selected duration entry after try-now stops. It does nothing while
     * tryNowWorking is still true, so call changeTryNowText(false) first.
     */
    fun resetDurationValue() {
        if (!tryNowWorking) {
            setDurationText()
        }
    }

    /**
     * Binds the lateinit views, fills titles and values and wires the listeners. It sets
     * selectedView true without animating and sets enabledAction false, so this layout holds all
     * touches until a caller enables them.
     */
    private fun constructView() {
        container = findViewById<ConstraintLayout>(R.id.container)
        containerInside = findViewById<ConstraintLayout>(R.id.container_inside)
        constraintGroupOnlyShow = findViewById<ConstraintLayout>(R.id.constraint_group_only_show)
        areaTitleTextView = findViewById<TextView>(R.id.area_title_view)
        areaTitleTextViewShow = findViewById<TextView>(R.id.area_title_view_show)
        tryNowButton = findViewById<TextView>(R.id.tryNowButton)

        areaTitleTextView.text = areaTitleText
        areaTitleTextViewShow.text = areaTitleText

        // Same formatting as setDurationText, done here without the guard because tryNowWorking is
        // false at construction.
        val durationString = String.format(context.getString(R.string.number_seconds_android2), getDurationShowLevel(), secondsString)
        findViewById<TextView>(R.id.duration_number_view).text = durationString
        findViewById<TextView>(R.id.duration_number_view_show).text = durationString
        scanUnitSize()

        // Re-applies the indices set from attributes so their clamps run again and the intensity
        // and duration texts are filled.
        setValues(redledIndex, tsonicIndex, durationIndex)

        enabledAction = false
        selectedView = true

        setButtonActions()
    }

    /**
     * Recomputes only the animation sizes from the screen width; the view's measured size comes
     * from super. For example, 750 px available gives small 200×292 and large 304×542, so diffW is
     * 104 and diffH is 250.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are scaled from a 375-wide design layout
        val padding = DensityUtils.dp2px(40)
        val availableWidth = (context.getScreenWidth() - padding).toFloat()
        val designWidth = 375f
        smallWidthSize = (100.0f * availableWidth / designWidth).toInt()
        // Collapsed height keeps a 100:146 ratio to the collapsed width.
        smallHeightSize = (smallWidthSize * 146.0f / 100).toInt()
        val largeWidthSize = (availableWidth * 152.0f / designWidth).toInt()
        diffW = largeWidthSize - smallWidthSize
        // Expanded height follows a 152:271 ratio from the expanded width and is used only to form
        // diffH.
        diffH = (largeWidthSize * 271.0f / 152).toInt() - smallHeightSize
    }

    ///////////////////////////////////
    ///          Button Events      ///
    ///////////////////////////////////
    var onTryNowClicked: (() -> Unit)? = null
    /**
     * Callbacks receive the level of the current entry, not the index. Each stepper listener
     * invokes its callback after every press while selected, even when the index was already at
     * its bound and did not change.
     */
    var onChangedRedledLevel: ((Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int) -> Unit)? = null
    var onChangedDurationLevel: ((Int) -> Unit)? = null

    /**
     * Listeners ignore presses while selectedView is false, and touches must first get past
     * onInterceptTouchEvent, which needs enabledAction.
     */
    private fun setButtonActions() {
        tryNowButton.setOnClickListener { _ ->
            if (selectedView) {
                onTryNowClicked?.invoke()
            }
        }

        findViewById<ImageButton>(R.id.light_intensity_minus_button).setOnClickListener { _ ->
            if (selectedView) {
                // These tints repeat what the setter's checkIfAreaMaxOrMin call already applied
                // while selected: minus turns inactive on reaching the min, and plus turns active
                // again one step below the max.
                var startIndex = redledIndex
                if (startIndex > redledMin) {
                    startIndex--
                    setRedledIndex(startIndex)
                    setLightIntensityText()
                    if (redledIndex == redledMin) findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)

                    if (redledIndex == getRedledMax() - 1) findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                onChangedRedledLevel?.invoke(getRedledLevel())
            }
        }

        findViewById<ImageButton>(R.id.light_intensity_plus_button).setOnClickListener { _ ->
            if (selectedView) {
                if (redledIndex < getRedledMax()) {
                    setRedledIndex(redledIndex + 1)
                    setLightIntensityText()
                    if (redledIndex == getRedledMax()) findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                // This is outside the bound check, so it runs even when plus changed nothing; it
                // tints minus active when the index is one above the min.
                if (redledIndex == redledMin + 1) findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                onChangedRedledLevel?.invoke(getRedledLevel())
            }
        }

        findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setOnClickListener { _ ->
            if (selectedView) {
                if (tsonicIndex > tsonicMin) {
                    setTsonicIndex(tsonicIndex - 1)
                    setTsonicIntensityText()
                    if (tsonicIndex == tsonicMin) findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)

                    if (tsonicIndex == getTsonicMax() - 1) findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                onChangedTsonicLevel?.invoke(getTsonicLevel())
            }
        }

        findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setOnClickListener { _ ->
            if (selectedView) {
                if (tsonicIndex < getTsonicMax()) {
                    setTsonicIndex(tsonicIndex + 1)
                    setTsonicIntensityText()
                    if (tsonicIndex == getTsonicMax()) findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                if (tsonicIndex == tsonicMin + 1) findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                onChangedTsonicLevel?.invoke(getTsonicLevel())
            }
        }

        findViewById<ImageButton>(R.id.duration_minus_button).setOnClickListener { _ ->
            if (selectedView) {
                if (durationIndex > durationMin) {
                    setDurationIndex(durationIndex - 1)
                    setDurationText()
                    if (durationIndex == durationMin) findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                // Outside the bound check, like the minus tint in the light plus handler, so it
                // also runs on a press that did not move the index.
                if (durationIndex == getDurationMax() - 1) findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                onChangedDurationLevel?.invoke(getDurationLevel())
            }
        }

        findViewById<ImageButton>(R.id.duration_plus_button).setOnClickListener { _ ->
            if (selectedView) {
                if (durationIndex < getDurationMax()) {
                    setDurationIndex(durationIndex + 1)
                    setDurationText()
                    if (durationIndex == getDurationMax()) findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
                }
                if (durationIndex == durationMin + 1) findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
                onChangedDurationLevel?.invoke(getDurationLevel())
            }
        }
    }

    private fun setTsonicIntensityText() {
        // Uses tsonicMinShowText when the current entry's level is 0 and the text is non-empty. An
        // empty list counts too, because the level then defaults to 0.
        findViewById<TextView>(R.id.tsonic_intensity_number_view).text = if (getTsonicLevel() == 0 && !tsonicMinShowText.isNullOrEmpty()) { tsonicMinShowText } else { getTsonicShowLevel() }
        findViewById<TextView>(R.id.tsonic_intensity_number_show_view).text = if (getTsonicLevel() == 0 && !tsonicMinShowText.isNullOrEmpty()) { tsonicMinShowText } else { getTsonicShowLevel() }
    }

    private fun setLightIntensityText() {
        // Tests the index rather than the level, so redledMinShowText replaces the label only at
        // index 0, whatever that entry's level is.
        findViewById<TextView>(R.id.light_intensity_number_view).text = if (redledIndex == 0 && !redledMinShowText.isNullOrEmpty()) { redledMinShowText } else { getRedledShowLevel() }
        findViewById<TextView>(R.id.light_intensity_number_show_view).text = if (redledIndex == 0 && !redledMinShowText.isNullOrEmpty()) { redledMinShowText } else { getRedledShowLevel() }
    }

    private fun setDurationText() {
        // Skipped while try-now runs so a stepper change does not overwrite the text set by
        // setDurationValue.
        if (!tryNowWorking) {
            val durationString = String.format(context.getString(R.string.number_seconds_android2), getDurationShowLevel(), secondsString)
            findViewById<TextView>(R.id.duration_number_view).text = durationString
            findViewById<TextView>(R.id.duration_number_view_show).text = durationString
            scanUnitSize()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true also diverts the rest of the gesture to this view, so children get no
        // further events from it.
        return !enabledAction
    }

    /**
     * Switches the label between stop and try now and refreshes the buttons, which disables the
     * duration steppers while running. It does not reset the duration text; resetDurationValue
     * does that after stopping.
     */
    fun changeTryNowText(startTryNow: Boolean) {
        tryNowWorking = startTryNow
        if (startTryNow) {
            tryNowButton.text = context.getString(R.string.stop)
        } else {
            tryNowButton.text = context.getString(R.string.faq300_try_now)
        }

        checkIfAreaMaxOrMin()
    }

    fun changeLightIntensityLayoutTheme(isLaserType: Boolean) {
        // Changes only the title and the summary icon; the level list and the callbacks are not
        // affected.
        if (isLaserType) {
            findViewById<TextView>(R.id.light_intensity_title).text = resources.getString(R.string.laser_intensity)
            findViewById<ImageView>(R.id.light_intensity_image_show).setImageResource(R.drawable.icon_faq_laser_led)
        } else {
            findViewById<TextView>(R.id.light_intensity_title).text = resources.getString(R.string.red_led_intensity)
            findViewById<ImageView>(R.id.light_intensity_image_show).setImageResource(R.drawable.icon_faq_led)
        }
    }
}
