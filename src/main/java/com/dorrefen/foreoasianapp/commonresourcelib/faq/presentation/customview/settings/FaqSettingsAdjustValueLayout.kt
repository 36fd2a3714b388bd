/*
 * Draws an adjustable settings card with three stepped values, redled, tsonic and duration, each
 * kept as an index into a LevelValue list and clamped between a minimum index and the list's last
 * index. Plus and minus buttons move an index, refresh the matching number texts, retint the
 * buttons through checkIfAreaMaxOrMin and report the new entry's level through the onChanged
 * callbacks. Selecting or deselecting the card cross-fades a compact summary group and the full
 * control group, while a 200 ms animation changes the layout size between two sizes computed in
 * onMeasure from the screen width. While tryNowWorking is set, the duration buttons are locked and
 * only setDurationValue writes the duration text. Child views receive touches only after
 * enabledAction is set to true, and lists should be supplied through setList before setValues,
 * because indices set against empty lists are clamped to 0.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings

import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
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
 * Built from XML through the two-argument constructor; the init block at the end inflates the
 * layout before any setter runs, so the findViewById calls made from the setters find their views.
 */
class FaqSettingsAdjustValueLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Lowest allowed index, not level, for each list; the index setters and the minus buttons stop
     * here. Set from XML attributes in init and later by setMinValue.
     */
    private var tsonicMin = 0
    private var redledMin = 0
    private var durationMin = 0
    /**
     * Whether the card is expanded and interactive; plus, minus and try-now clicks are ignored
     * while false. The setter retints the buttons because a button at a bound is grey only while
     * selected, but it does not run the size animation; selected() does that.
     */
    var selectedView = true
        set(value) {
            field = value
            checkIfAreaMaxOrMin()
        }
    /**
     * Read by onInterceptTouchEvent: while false this view intercepts every touch, so no child
     * button receives clicks. constructView resets it to false.
     */
    var enabledAction = false

    //处于最小等级时代替等级显示的文字
    private var redledMinShowText: String? = null
    private var tsonicMinShowText: String? = null
    /**
     * Level tables for each value; the index fields point into these, and an empty list yields
     * level 0 and an empty show level.
     */
    private var redledList: List<LevelValue> = listOf()
    private var redledIndex = 0
    private var tsonicIndex = 0
    private var durationIndex = 0
    private var tsonicList: List<LevelValue> = listOf()
    private var durationList: List<LevelValue> = listOf()
    /**
     * Unit text passed to the duration format string after the show level.
     */
    private val secondsString: String = context.getString(R.string.seconds_unit_final)

    /**
     * Title from the sm_titleText attribute, applied to both title views in constructView.
     */
    private var areaTitleText: CharSequence? = null
    /**
     * Flag images for the unselected and selected states; either is null when its attribute is
     * absent.
     */
    private var flagPhaseDrawable: Drawable? = null
    private var flagPhaseCurrentDrawable: Drawable? = null

    /**
     * Full control group shown when selected; constraintGroupOnlyShow is the compact group shown
     * otherwise, and the animation fades one out as the other fades in.
     */
    private lateinit var containerInside: ConstraintLayout
    private lateinit var constraintGroupOnlyShow: ConstraintLayout
    private lateinit var areaTitleTextView: TextView
    private lateinit var areaTitleTextViewShow: TextView
    private lateinit var tryNowButton: TextView

    /**
     * Tints for usable buttons and buttons at a bound, applied with SRC_ATOP so the icon keeps its
     * shape and takes this color.
     */
    private var buttonActiveColor = Color.parseColor("#f7f0d6")
    private var buttonInactiveColor = Color.parseColor("#777777")

    /**
     * Compact size and the growth to the expanded size, in pixels, filled by onMeasure and read by
     * the animation; all are 0 until the first measure pass.
     */
    private var smallWidthSize = 0
    private var smallHeightSize = 0
    private var diffW = 0
    private var diffH = 0


    /**
     * Host callbacks; the level callbacks receive LevelValue.level of the current entry, not the
     * index, and fire on every click handled while selected, even when the index was already at
     * its bound.
     */
    var onTryNowClicked: (() -> Unit)? = null
    var onChangedRedledLevel: ((Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int) -> Unit)? = null
    var onChangedDurationLevel: ((Int) -> Unit)? = null

    /**
     * Falls back to 0 when the list is empty or the index lies outside it.
     */
    fun getRedledLevel() = redledList.getOrNull(redledIndex)?.level ?: 0
    private fun getRedledShowLevel() = redledList.getOrNull(redledIndex)?.showLevel ?: ""
    /**
     * Highest valid index; 0 for an empty list, which makes it equal to a minimum of 0.
     */
    private fun getRedledMax() = if (redledList.isEmpty()) 0 else redledList.size - 1
    /**
     * Clamps into [redledMin, max] and retints, but only when the request differs from the current
     * index; a request equal to the current index does nothing even if it lies outside the range.
     * Example: with 5 entries and minimum 0, a request of 9 becomes 4.
     */
    private fun setRedledIndex(set: Int) {
        var setValue = set
        if (redledIndex != setValue) {
            if (setValue > getRedledMax()) setValue = getRedledMax()
            else if (setValue < redledMin) setValue = redledMin
            redledIndex = setValue
            checkIfAreaMaxOrMin()
        }
    }

    fun getTsonicLevel() = tsonicList.getOrNull(tsonicIndex)?.level ?: 0
    private fun getTsonicShowLevel() = tsonicList.getOrNull(tsonicIndex)?.showLevel ?: ""
    private fun getTsonicMax() = if (tsonicList.isEmpty()) 0 else tsonicList.size - 1
    /**
     * Same clamping as setRedledIndex. The upper bound is tested first, so when tsonicMin exceeds
     * the max, as with the XML default minimum of 1 and an empty list, a request of 3 ends at 0,
     * below the minimum.
     */
    private fun setTsonicIndex(set: Int) {
        var setValue = set
        if (tsonicIndex != setValue) {
            if (setValue > getTsonicMax()) setValue = getTsonicMax()
            else if (setValue < tsonicMin) setValue = tsonicMin
            tsonicIndex = setValue
            checkIfAreaMaxOrMin()
        }
    }

    /**
     * Null when the list is empty or the index lies outside it, unlike the level getters, which
     * fall back to 0.
     */
    private fun getDurationShowLevel() = durationList.getOrNull(durationIndex)?.showLevel
    /**
     * Parses the duration show level as a whole number; a null show level or text such as "30s"
     * gives 0 instead of throwing.
     */
    fun getDurationShowLevelNumber(): Int = kotlin.runCatching {
        getDurationShowLevel()?.toInt()
    }.getOrNull() ?: 0

    private fun getDurationLevel() = durationList.getOrNull(durationIndex)?.level ?: 0
    private fun getDurationMax() = if (durationList.isEmpty()) 0 else durationList.size - 1
    /**
     * Same clamping rule as the other index setters, against durationMin.
     */
    private fun setDurationIndex(set: Int) {
        var setValue = set
        if (durationIndex != setValue) {
            if (setValue > getDurationMax()) setValue = getDurationMax()
            else if (setValue < durationMin) setValue = durationMin
            durationIndex = setValue
            checkIfAreaMaxOrMin()
        }
    }

    /**
     * Stores minimum indices only; it neither re-clamps the current indices nor retints, so call
     * it before setValues for the bounds to apply.
     */
    fun setMinValue(redledMin: Int, tsonicMin: Int, minDuration: Int) {
        this.tsonicMin = tsonicMin
        this.redledMin = redledMin
        durationMin = minDuration
    }

    /**
     * Texts shown instead of the show level at the bottom of the range; null or empty keeps the
     * show level. See the two text methods for what triggers each.
     */
    fun setMinShowText(minRedledShowText: String?, minTsonicShowText: String?) {
        tsonicMinShowText = minTsonicShowText
        redledMinShowText = minRedledShowText
    }

    /**
     * Replaces all three lists, null meaning empty, and retints against the new maxima. Current
     * indices are not re-clamped and texts are not refreshed until setValues runs.
     */
    fun setList(
        redledList: List<LevelValue>? = null,
        tsonicList: List<LevelValue>? = null,
        durationList: List<LevelValue>? = null
    ) {
        this.redledList = redledList ?: listOf()
        this.tsonicList = tsonicList ?: listOf()
        this.durationList = durationList ?: listOf()
        checkIfAreaMaxOrMin()
    }

    /**
     * Each index is set before its text is refreshed because the text methods read the current
     * index; the texts are refreshed even when an index did not change.
     */
    fun setValues(redledIndex: Int, tsonicIndex: Int, durationIndex: Int) {
        setRedledIndex(redledIndex)
        setLightIntensityText()
        setTsonicIndex(tsonicIndex)
        setTsonicIntensityText()
        setDurationIndex(durationIndex)
        setDurationText()
    }

    /**
     * The selectedView setter retints first; the state branch then swaps the flag image and starts
     * the size animation.
     */
    fun selected(value: Boolean) {
        selectedView = value
        if (selectedView) viewSelected()
        else viewNotSelected()
    }

    /**
     * True during a try-now run, as set by changeTryNowText; it locks the duration buttons, stops
     * setDurationText from overwriting the duration text and lets setDurationValue write it.
     */
    var tryNowWorking = false
    /**
     * Greys the plus button when an index is at its max, otherwise the minus button when it is at
     * its minimum; with an empty or single-entry list the index is both, and only plus is greyed
     * here.
     */
    private fun viewSelected() {
        if (redledIndex == getRedledMax())
            findViewById<ImageButton>(R.id.light_intensity_plus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        else if (redledIndex == redledMin)
            findViewById<ImageButton>(R.id.light_intensity_minus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)

        if (tsonicIndex == getTsonicMax())
            findViewById<ImageButton>(R.id.tsonic_intensity_plus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        else if (tsonicIndex == tsonicMin)
            findViewById<ImageButton>(R.id.tsonic_intensity_minus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)

        if (durationIndex == getDurationMax())
            findViewById<ImageButton>(R.id.duration_plus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        else if (durationIndex == durationMin)
            findViewById<ImageButton>(R.id.duration_minus_button)
                .setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)

        findViewById<ImageView>(R.id.flag_phase).setImageDrawable(flagPhaseCurrentDrawable)
        scaleSize(true)
    }


    private fun viewNotSelected() {
        findViewById<ImageView>(R.id.flag_phase).setImageDrawable(flagPhaseDrawable)
        scaleSize(false)
    }

    /**
     * Current size animation, kept so a new toggle can finish the previous one first.
     */
    private var animator: ValueAnimator? = null

    /**
     * Animates a progress value over 200 ms, 0 to 1 when selecting and 1 to 0 when deselecting.
     * Each frame sets the width to smallWidthSize + diffW * value and the height likewise, fades
     * the compact group to 1 - value and the full group to value, then requests layout. Example:
     * with smallWidthSize 200 and diffW 104, value 0.5 gives a width of 252 px.
     */
    private fun scaleSize(selector: Boolean) {
        // end() jumps the previous animation to its final value and runs its end listener, so that
        // animation's group visibility is settled before the new one starts.
        animator?.end()
        animator = if (selector) {
            // setTextSize(float) takes scaled pixels; duration_number_view_show is 25 sp while
            // selected and 18 sp otherwise.
            findViewById<TextView>(R.id.duration_number_view_show).setTextSize(25f)
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            findViewById<TextView>(R.id.duration_number_view_show).setTextSize(18f)
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.let {
            it.duration = 200
            it.addUpdateListener { iAnimator ->
                val value = iAnimator.animatedValue as Float
                val diffSizeW = (diffW * value)
                val diffSizeH = (diffH * value)

                // Changes the existing layoutParams in place, so the view must already be attached
                // with params; requestLayout makes the new size take effect.
                layoutParams.width = smallWidthSize + diffSizeW.toInt()
                layoutParams.height = smallHeightSize + diffSizeH.toInt()

                constraintGroupOnlyShow.alpha = (1 - value)
                containerInside.alpha = value

                requestLayout()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(anim: Animator) {
                    // The incoming group becomes visible at alpha 0 so it fades in from nothing on
                    // the first frame.
                    if (selector) {
                        containerInside.visibility = View.VISIBLE
                        containerInside.alpha = 0f
                    } else {
                        constraintGroupOnlyShow.visibility = View.VISIBLE
                        constraintGroupOnlyShow.alpha = 0f
                    }
                }

                // The outgoing group is removed from layout once faded out; scanUnitSize
                // recomputes the unit span because the text size changed when the animation
                // started.
                override fun onAnimationEnd(anim: Animator) {
                    if (selector) constraintGroupOnlyShow.visibility = View.GONE
                    else containerInside.visibility = View.GONE
                    scanUnitSize()
                }

                override fun onAnimationCancel(anim: Animator) = Unit
                override fun onAnimationRepeat(anim: Animator) = Unit
            })
            it.start()
        }
    }

    /**
     * Lets the host write any duration text, but only during a try-now run; otherwise the call is
     * ignored and the list-based text stays. The last character of the given text is shrunk as the
     * unit.
     */
    fun setDurationValue(durationString: String) {
        if (tryNowWorking) {
            findViewById<TextView>(R.id.duration_number_view).text = durationString
            findViewById<TextView>(R.id.duration_number_view_show).text = durationString
            scanUnitSize()
        }
    }

    // 时长文字的最后一个字符（单位）缩小显示
    internal fun scanUnitSize() {
        // Span size is 60% of the view's current text size in pixels, so 50 px text draws its unit
        // at 30 px. The text must be non-empty, since the span start would otherwise be -1, which
        // setSpan rejects with an exception.
        val viewDuration =
            (findViewById<TextView>(R.id.duration_number_view))
        val stringDuration = SpannableString(viewDuration.text)
        stringDuration.setSpan(
            AbsoluteSizeSpan((viewDuration.textSize * 0.60).toInt()),
            viewDuration.text.length - 1,
            viewDuration.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val viewDurationShow =
            (findViewById<TextView>(R.id.duration_number_view_show))
        val stringDurationShow = SpannableString(viewDurationShow.text)
        stringDurationShow.setSpan(
            AbsoluteSizeSpan((viewDurationShow.textSize * 0.60).toInt()),
            viewDurationShow.text.length - 1,
            viewDurationShow.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.duration_number_view).text = stringDuration
        findViewById<TextView>(R.id.duration_number_view_show).text = stringDurationShow
    }

    /**
     * Restores the duration text from the current list entry after a try-now run; does nothing
     * while a run is still active.
     */
    fun resetDurationValue() {
        if (!tryNowWorking) setDurationText()
    }

    /**
     * Binds the view fields and fills the texts, then calls setValues with the indices read in
     * init; those calls change no index but do write the number texts. Setting selectedView to
     * true only retints, without animating, and the click listeners are attached last.
     */
    private fun constructView() {
        containerInside = findViewById(R.id.container_inside)
        constraintGroupOnlyShow = findViewById(R.id.constraint_group_only_show)
        areaTitleTextView = findViewById(R.id.area_title_view)
        areaTitleTextViewShow = findViewById(R.id.area_title_view_show)
        tryNowButton = findViewById(R.id.tryNowButton)

        areaTitleTextView.text = areaTitleText
        areaTitleTextViewShow.text = areaTitleText
        val time = String.format(
            context.getString(R.string.number_seconds_android2),
            getDurationShowLevel(),
            secondsString
        )
        findViewById<TextView>(R.id.duration_number_view).text = time
        findViewById<TextView>(R.id.duration_number_view_show).text = time

        scanUnitSize()
        setValues(redledIndex, tsonicIndex, durationIndex)
        enabledAction = false
        selectedView = true

        setButtonActions()
    }

    /**
     * Keeps the measured size from super and only records the animation sizes. Both derive from w,
     * the screen width minus 40 dp: the compact width is w * 100 / 375 with height 146/100 of it,
     * the expanded width w * 152 / 375 with height 271/152 of it. For w = 750 px: compact 200 x
     * 292, expanded 304 x 542, so diffW is 104 and diffH is 250.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = (context.getScreenWidth() - DensityUtils.dp2px(40)).toFloat()
        smallWidthSize = (w * (100f) / 375f).toInt()
        smallHeightSize = (smallWidthSize * (146f) / 100f).toInt()
        val bigWidthSize = (w * (152f) / 375f).toInt()
        val bigHeightSize = (bigWidthSize * (271f) / 152f).toInt()
        diffW = bigWidthSize - smallWidthSize
        diffH = bigHeightSize - smallHeightSize

    }

    /**
     * Every listener returns early while unselected. The index setters already retint through
     * checkIfAreaMaxOrMin; the setColorFilter calls here repaint the button at a newly reached
     * bound and the opposite button after leaving one.
     */
    private fun setButtonActions() {
        tryNowButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            onTryNowClicked?.invoke()
        }


        findViewById<ImageButton>(R.id.light_intensity_minus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            // Guarded by the bound, so a click at redledMin changes nothing but still reports the
            // current level below.
            if (redledIndex > redledMin) {
                setRedledIndex(redledIndex - 1)
                setLightIntensityText()
                if (redledIndex == redledMin)
                    findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                // One step below the max means the index has just left the top, so plus is tinted
                // active again.
                if (redledIndex == (getRedledMax() - 1))
                    findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(
                        buttonActiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            onChangedRedledLevel?.invoke(getRedledLevel())
        }
        findViewById<ImageButton>(R.id.light_intensity_plus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (redledIndex < getRedledMax()) {
                setRedledIndex(redledIndex + 1)
                setLightIntensityText()
                if (redledIndex == getRedledMax())
                    findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            // Checked outside the bound guard: an index one above the minimum means it has just
            // left the bottom, so minus is tinted active.
            if (redledIndex == (redledMin + 1))
                findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            onChangedRedledLevel?.invoke(getRedledLevel())
        }

        findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (tsonicIndex > tsonicMin) {
                setTsonicIndex(tsonicIndex - 1)
                setTsonicIntensityText()
                if (tsonicIndex == tsonicMin)
                    findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                if (tsonicIndex == (getTsonicMax() - 1))
                    findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(
                        buttonActiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            onChangedTsonicLevel?.invoke(getTsonicLevel())
        }
        findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (tsonicIndex < getTsonicMax()) {
                setTsonicIndex(tsonicIndex + 1)
                setTsonicIntensityText()
                if (tsonicIndex == getTsonicMax())
                    findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            if (tsonicIndex == (tsonicMin + 1))
                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            onChangedTsonicLevel?.invoke(getTsonicLevel())
        }

        findViewById<ImageButton>(R.id.duration_minus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (durationIndex > durationMin) {
                setDurationIndex(durationIndex - 1)
                setDurationText()
                if (durationIndex == durationMin)
                    findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            // Also outside the bound guard, mirroring the plus handlers: one below the max means
            // plus is usable again.
            if (durationIndex == (getDurationMax() - 1))
                findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            onChangedDurationLevel?.invoke(getDurationLevel())
        }

        findViewById<ImageButton>(R.id.duration_plus_button).setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (durationIndex < getDurationMax()) {
                setDurationIndex(durationIndex + 1)
                setDurationText()
                if (durationIndex == getDurationMax())
                    findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(
                        buttonInactiveColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }
            if (durationIndex == (durationMin + 1))
                findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
            onChangedDurationLevel?.invoke(getDurationLevel())
        }
    }

    /**
     * For each value the first matching branch wins: at the minimum, at the max, or between. The
     * button at a bound is disabled and grey only while selected, and the opposite button is
     * enabled and active. When the minimum equals the max, as with 0 for both on an empty list,
     * the minimum branch wins and plus stays enabled.
     */
    private fun checkIfAreaMaxOrMin() {
        when (redledIndex) {
            redledMin -> {
                findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(
                    if (selectedView) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.light_intensity_minus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.light_intensity_plus_button).setEnabled(true)
            }
            getRedledMax() -> {
                findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(
                    if (selectedView) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.light_intensity_plus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.light_intensity_minus_button).setEnabled(true)
            }
            else -> {
                findViewById<ImageButton>(R.id.light_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.light_intensity_plus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )

                findViewById<ImageButton>(R.id.light_intensity_minus_button).setEnabled(true)
                findViewById<ImageButton>(R.id.light_intensity_plus_button).setEnabled(true)
            }
        }

        when (tsonicIndex) {
            tsonicMin -> {
                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(
                    if (selectedView) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setEnabled(true)
            }
            getTsonicMax() -> {
                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(
                    if (selectedView) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setEnabled(true)
            }
            else -> {
                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setColorFilter(
                    buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )

                findViewById<ImageButton>(R.id.tsonic_intensity_minus_button).setEnabled(true)
                findViewById<ImageButton>(R.id.tsonic_intensity_plus_button).setEnabled(true)
            }
        }

        // Duration also depends on tryNowWorking: during a run both buttons are disabled and grey.
        // Outside a run the button at a bound is grey when selected, active-colored when not, and
        // disabled either way.
        when (durationIndex) {
            durationMin -> {
                findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(
                    if (!tryNowWorking && !selectedView) buttonActiveColor else buttonInactiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.duration_minus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(
                    if (tryNowWorking) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.duration_plus_button).setEnabled(!tryNowWorking)
            }
            getDurationMax() -> {
                findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(
                    if (!tryNowWorking && !selectedView) buttonActiveColor else buttonInactiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.duration_plus_button).setEnabled(false)

                findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(
                    if (tryNowWorking) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.duration_minus_button).setEnabled(!tryNowWorking)
            }
            else -> {
                findViewById<ImageButton>(R.id.duration_minus_button).setColorFilter(
                    if (tryNowWorking) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.duration_plus_button).setColorFilter(
                    if (tryNowWorking) buttonInactiveColor else buttonActiveColor,
                    PorterDuff.Mode.SRC_ATOP
                )

                findViewById<ImageButton>(R.id.duration_minus_button).setEnabled(!tryNowWorking)
                findViewById<ImageButton>(R.id.duration_plus_button).setEnabled(!tryNowWorking)
            }
        }

    }

    /**
     * Substitutes tsonicMinShowText when the current entry's level is 0, not when the index is at
     * tsonicMin, and only if that text is non-empty.
     */
    private fun setTsonicIntensityText() {
        findViewById<TextView>(R.id.tsonic_intensity_number_view).text=if (getTsonicLevel() == 0) {
            (if (!tsonicMinShowText.isNullOrEmpty()) tsonicMinShowText else getTsonicShowLevel())
        } else {
            (getTsonicShowLevel())
        }

        findViewById<TextView>(R.id.tsonic_intensity_number_show_view).text=
            if (getTsonicLevel() == 0) {
                (if (!tsonicMinShowText.isNullOrEmpty()) tsonicMinShowText else getTsonicShowLevel())
            } else {
                (getTsonicShowLevel())
            }
    }

    /**
     * Here the substitution is keyed on redledIndex being 0, regardless of redledMin or the
     * entry's level.
     */
    private fun setLightIntensityText() {
        findViewById<TextView>(R.id.light_intensity_number_view).text=
            if (redledIndex == 0)
                (if (!redledMinShowText.isNullOrEmpty()) redledMinShowText else getRedledShowLevel())
            else (getRedledShowLevel())

        findViewById<TextView>(R.id.light_intensity_number_show_view).text=
            if (redledIndex == 0)
                (if (!redledMinShowText.isNullOrEmpty()) redledMinShowText else getRedledShowLevel())
            else (getRedledShowLevel())
    }

    /**
     * Skipped during a try-now run so the text written by setDurationValue is not overwritten.
     */
    private fun setDurationText() {
        if (!tryNowWorking) {
            val time = String.format(
                context.getString(R.string.number_seconds_android2),
                getDurationShowLevel(),
                secondsString
            )
            findViewById<TextView>(R.id.duration_number_view).text = time
            findViewById<TextView>(R.id.duration_number_view_show).text = time
            scanUnitSize()
        }
    }

    /**
     * Returning true whenever enabledAction is false sends every gesture to this view instead of
     * its children, which blocks all buttons, try-now included.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    /**
     * Switches the button label between stop and try-now and retints so the duration buttons lock
     * or unlock at once; the duration text itself is not reset here.
     */
    fun changeTryNowText(startTryNow: Boolean) {
        tryNowWorking = startTryNow
        tryNowButton.text = if (tryNowWorking)
            context.getString(R.string.stop) else
            context.getString(R.string.faq300_try_now)
        checkIfAreaMaxOrMin()
    }

    /**
     * Swaps only the light title and icon between the laser_intensity and red_led_intensity
     * variants; levels, indices and callbacks stay the same.
     */
    fun changeLightIntensityLayoutTheme(isLaserType: Boolean) {
        if (isLaserType) {
            findViewById<TextView>(R.id.light_intensity_title).text =
                resources.getString(R.string.laser_intensity)
            findViewById<ImageView>(R.id.light_intensity_image_show)
                .setImageResource(R.drawable.icon_faq_laser_led)
        } else {
            findViewById<TextView>(R.id.light_intensity_title).text =
                resources.getString(R.string.red_led_intensity)
            findViewById<ImageView>(R.id.light_intensity_image_show)
                .setImageResource(R.drawable.icon_faq_led)
        }
    }


    init {
        // Inflation must come first and attaches the layout to this view, because the index
        // setters below retint buttons through findViewById.
        LayoutInflater.from(context).inflate(
            R.layout.layout_faq_setting_adjust_value,
            this,
            true
        )
        // Attributes are resolved through the theme; the TypedArray is recycled in finally even if
        // reading throws.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.SettingsModeLayout,
            0,
            0
        ).apply {

            try {
                tsonicMin = getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 1)
                // Lists are still empty here, so any default above 0 is clamped to 0; real
                // positions arrive through setList and setValues.
                setTsonicIndex(getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityDefault, 0))
                redledMin = getInt(R.styleable.SettingsModeLayout_sm_light_intensityMin, 0)
                setRedledIndex(getInt(R.styleable.SettingsModeLayout_sm_light_intensityDefault, 0))
                durationMin = getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
                setDurationIndex(getInt(R.styleable.SettingsModeLayout_sm_durationDefault, 0))

                val titleId = getResourceId(R.styleable.SettingsModeLayout_sm_titleText, 0)
                // A resource reference is resolved through resources; otherwise the raw attribute
                // text is used, which may be null.
                areaTitleText = if (titleId > 0) {
                    resources.getText(titleId)
                } else {
                    getText(R.styleable.SettingsModeLayout_sm_titleText)
                }
                // Hidden with INVISIBLE, so the flag still takes its space in the layout.
                findViewById<ImageView>(R.id.flag_phase).visibility =
                    if (getBoolean(R.styleable.SettingsModeLayout_sm_show_flagPhase, false))
                        View.VISIBLE else View.INVISIBLE
                flagPhaseDrawable = getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseResId)
                flagPhaseCurrentDrawable =
                    getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseCurrentResId)
            } finally {
                recycle()
            }
        }
        // Runs last so the title and flag drawables read above are available to it.
        constructView()
    }
}
