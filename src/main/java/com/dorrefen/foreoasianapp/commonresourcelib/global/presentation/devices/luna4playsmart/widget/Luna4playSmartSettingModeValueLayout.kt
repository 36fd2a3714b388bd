/*
 * A compound view with two steppers: one for tsonic intensity and one for duration, each moving an
 * index through a list of LevelValue entries. setList and setMinIndex give the lists and the lower
 * bounds, and setValues then clamps both indices and writes the labels, so call those two first.
 * Plus and minus taps move an index, rewrite the labels, recolour the buttons and report the new
 * level through the callbacks. updatePlusOrMinusButtonOfIndex works out each button's colour and
 * enabled state from the two indices, selectedView and tryNowWorking. selected() switches the view
 * between its closed and open layouts with a size-and-fade animation that uses sizes computed in
 * onMeasure.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartSettingModeValueLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class Luna4playSmartSettingModeValueLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view while the properties are set up, before the init block,
     * so the init block and the setters it calls can already use the bound views.
     */
    internal var binding: Luna4playSmartSettingModeValueLayoutBinding =
        Luna4playSmartSettingModeValueLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * While false, onInterceptTouchEvent takes every touch, so none of the buttons get taps.
     * constructView sets it back to false.
     */
    var enabledAction = false
    private var tsonicMinIndex: Int = 0
    private var tsonicList: List<LevelValue> = listOf()
    /**
     * -1 means no index yet. getOrNull returns null for it, so the getters fall back to 0 or an
     * empty or null show level.
     */
    private var tsonicIndex: Int = -1
    private var durationMinIndex: Int = 0
    private var durationList: List<LevelValue> = listOf()
    private var durationIndex: Int = -1
    private val secondsString = context.getString(R.string.seconds_unit_final)
    /**
     * While true, the duration buttons are disabled and greyed, setDurationText writes nothing,
     * and only setDurationValue can change the duration labels.
     */
    var tryNowWorking = false
    /**
     * The setter refreshes the buttons because the colour of a button at a limit depends on
     * selection. The initial value does not run the setter.
     */
    var selectedView = true
        set(value) {
            field = value
            updatePlusOrMinusButtonOfIndex()
        }
    /**
     * Assigned in constructView, which the init block calls, so it is set before any public method
     * can run.
     */
    private lateinit var tryNowButton: TextView
    var onTryNowClicked: (() -> Unit)? = null
    var onChangedDurationLevel: ((Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int) -> Unit)? = null
    private var buttonActiveColor = Color.parseColor("#57778e")
    /**
     * Used for a button at a limit while the view is selected, and for both duration buttons while
     * tryNowWorking.
     */
    private var buttonInactiveColor = Color.parseColor("#7fcfd1")
    private var tsonicMinShowText: String? = null
    private var flagPhaseDrawable: Drawable? = null
    private var flagPhaseCurrentDrawable: Drawable? = null
    /**
     * These four are filled in by onMeasure and read by the scaleSize animation. They stay 0 until
     * the first measure pass.
     */
    private var smallWidthSize: Int = 0
    private var smallHeightSize: Int = 0
    private var diffW: Int = 0
    private var diffH: Int = 0
    /**
     * Only one animation runs at a time; scaleSize ends the previous one before it starts a new
     * one.
     */
    private var animator: ValueAnimator? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsModeLayout, 0, 0)
        try {
            tsonicMinIndex = typedArray.getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 0)
            // The lists are still empty at this point, so the max index is 0. A positive default
            // such as 3 is clamped to 0, and a default of -1 equals the current index and changes
            // nothing.
            setTsonicIndex(typedArray.getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityDefault, -1))
            durationMinIndex = typedArray.getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
            setDurationIndex(typedArray.getInt(R.styleable.SettingsModeLayout_sm_durationDefault, -1))
            // INVISIBLE rather than GONE, so the flag keeps its space in the layout when hidden.
            binding.flagPhase.visibility = if (typedArray.getBoolean(R.styleable.SettingsModeLayout_sm_show_flagPhase, false)) View.VISIBLE else View.INVISIBLE
            flagPhaseDrawable = typedArray.getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseResId)
            flagPhaseCurrentDrawable = typedArray.getDrawable(R.styleable.SettingsModeLayout_sm_flagPhaseCurrentResId)
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        // Runs after the attributes are read, because it renders the indices those attributes set.
        constructView()

    }

    fun getTsonicLevel(): Int {
        // Returns 0 when the index is outside the list, including -1 and an empty list.
        return tsonicList.getOrNull(tsonicIndex)?.level ?: 0
    }

    private fun getTsonicShowLevel(): String {
        return tsonicList.getOrNull(tsonicIndex)?.showLevel ?: ""
    }

    private fun getTsonicMaxIndex(): Int {
        // An empty list gives 0, the same as a one-item list, so index 0 counts as the maximum in
        // both cases.
        return if (tsonicList.isEmpty()) 0 else tsonicList.size - 1
    }

    /**
     * Does nothing when the raw value equals the current index, so passing the same value skips
     * the button refresh. The upper bound is checked first. With 5 items and a minimum of 1, 7
     * becomes 4 and 0 becomes 1. When the minimum is above the maximum, the result can lie outside
     * one of the bounds.
     */
    private fun setTsonicIndex(index: Int) {
        if (tsonicIndex != index) {
            tsonicIndex = index
            if (tsonicIndex > getTsonicMaxIndex()) {
                tsonicIndex = getTsonicMaxIndex()
            } else if (tsonicIndex < tsonicMinIndex) {
                tsonicIndex = tsonicMinIndex
            }
            updatePlusOrMinusButtonOfIndex()
        }
    }

    private fun getDurationShowLevel(): String? {
        return durationList.getOrNull(durationIndex)?.showLevel
    }

    /**
     * Parses the show level as an integer. A missing entry or any parse failure gives 0.
     */
    fun getDurationShowLevelNumber(): Int {
        return try {
            getDurationShowLevel()?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    private fun getDurationLevel(): Int {
        return durationList.getOrNull(durationIndex)?.level ?: 0
    }

    private fun getDurationMaxIndex(): Int {
        return if (durationList.isEmpty()) 0 else durationList.size - 1
    }

    /**
     * Clamps the same way as setTsonicIndex: the maximum is checked first, then durationMinIndex.
     */
    private fun setDurationIndex(index: Int) {
        if (durationIndex != index) {
            durationIndex = index
            if (durationIndex > getDurationMaxIndex()) {
                durationIndex = getDurationMaxIndex()
            } else if (durationIndex < durationMinIndex) {
                durationIndex = durationMinIndex
            }
            updatePlusOrMinusButtonOfIndex()
        }
    }

    /**
     * Assigning selectedView first refreshes the buttons, then the matching appearance and
     * animation run.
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
     * Greys only one button per stepper because of the else-if. With a one-item list the index is
     * both minimum and maximum, and only the plus button is greyed.
     */
    private fun viewSelected() {
        if (tsonicIndex == getTsonicMaxIndex())
            binding.tsonicPlusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        else if (tsonicIndex == tsonicMinIndex)
            binding.tsonicMinusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        if (durationIndex == getDurationMaxIndex())
            binding.durationPlusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        else if (durationIndex == durationMinIndex)
            binding.durationMinusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
        binding.flagPhase.setImageDrawable(flagPhaseCurrentDrawable)
        scaleSize(true)
    }

    private fun viewNotSelected() {
        binding.flagPhase.setImageDrawable(flagPhaseDrawable)
        scaleSize(false)
    }

    /**
     * end() jumps the running animator to its final value and fires its end listener, so the
     * previous transition finishes its visibility changes before the new one starts. The closed
     * duration text takes its new size at once. The animation then runs 0 to 1 when selecting and
     * 1 to 0 otherwise.
     */
    private fun scaleSize(isSelector: Boolean) {
        animator?.end()

        animator = if (isSelector) {
            binding.durationClosedValue.setTextSize(25f)
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            binding.durationClosedValue.setTextSize(18f)
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.duration = 200
        animator?.addUpdateListener { animation ->
            val animationVaue = animation.animatedValue as Float
            // Writes the parent's layout params directly, so the view must already have them. At
            // value 0.5 the width is smallWidthSize plus half of diffW.
            layoutParams.width = smallWidthSize + (animationVaue * diffW).toInt()
            layoutParams.height = smallHeightSize + (animationVaue * diffH).toInt()
            // The closed and open layouts cross-fade; their alphas always add up to 1.
            binding.closedPhaseLayout.alpha = 1 - animationVaue
            binding.openPhaseLayout.alpha = animationVaue
            requestLayout()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            // The incoming layout is made visible at alpha 0 so that it fades in instead of
            // popping in.
            override fun onAnimationStart(animation: Animator) {
                if (isSelector) {
                    binding.openPhaseLayout.visibility = View.VISIBLE
                    binding.openPhaseLayout.alpha = 0f
                } else {
                    binding.closedPhaseLayout.visibility = View.VISIBLE
                    binding.closedPhaseLayout.alpha = 0f
                }
            }

            // The outgoing layout is hidden. The unit span is rebuilt because its absolute size
            // was computed from the text size before that size changed.
            override fun onAnimationEnd(animation: Animator) {
                if (isSelector) {
                    binding.closedPhaseLayout.visibility = View.GONE
                } else {
                    binding.openPhaseLayout.visibility = View.GONE
                }
                scanUnitSize()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator?.start()


    }

    /**
     * Stores the minimums only. The indices are not re-clamped and the buttons are not refreshed
     * until the next setValues, setList or tap.
     */
    fun setMinIndex(tsonicMinIndex: Int, minDurationIndex: Int) {
        this.tsonicMinIndex = tsonicMinIndex
        durationMinIndex = minDurationIndex
    }

    /**
     * Shown instead of the show level when the tsonic level is 0; null or empty keeps the show
     * level.
     */
    fun setMinShowText(minTsonicShowText: String?) {
        this.tsonicMinShowText = minTsonicShowText
    }

    /**
     * A null list becomes empty. The buttons are refreshed, but the indices are not re-clamped and
     * the labels are not rewritten.
     */
    fun setList(tsonicList: List<LevelValue>? = null, durationList: List<LevelValue>? = null) {
        this.tsonicList = tsonicList ?: listOf()
        this.durationList = durationList ?: listOf()
        updatePlusOrMinusButtonOfIndex()
    }

    /**
     * Clamps each index against the current lists and minimums before writing its label. The
     * duration label is skipped while tryNowWorking.
     */
    fun setValues(tsonicIndex: Int, durationIndex: Int) {
        this.setTsonicIndex(tsonicIndex)
        setTsonicIntensityText()
        setDurationIndex(durationIndex)
        setDurationText()
    }

    /**
     * Checks the minimum before the maximum. At a limit, the button is disabled and greyed only
     * when selected; when not selected it keeps the active colour but stays disabled. The button
     * on the other side is enabled. With a one-item list, plus stays enabled at index 0, but the
     * click handler will not move past the maximum.
     */
    private fun updatePlusOrMinusButtonOfIndex() {
        if (tsonicIndex == tsonicMinIndex) {
            binding.tsonicMinusButton.setColorFilter(
                if (selectedView) buttonInactiveColor else buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinusButton.isEnabled = false
            binding.tsonicPlusButton.setColorFilter(
                buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlusButton.isEnabled = true
        } else if (tsonicIndex == getTsonicMaxIndex()) {
            binding.tsonicPlusButton.setColorFilter(
                if (selectedView) buttonInactiveColor else buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlusButton.isEnabled = false
            binding.tsonicMinusButton.setColorFilter(
                buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinusButton.isEnabled = true
        } else {
            binding.tsonicMinusButton.setColorFilter(
                buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlusButton.setColorFilter(
                buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinusButton.isEnabled = true
            binding.tsonicPlusButton.isEnabled = true
        }

        // The duration stepper follows the same pattern. In addition, tryNowWorking greys and
        // disables both duration buttons whatever the index is.
        if (durationIndex == durationMinIndex) {
            binding.durationMinusButton.setColorFilter(
                if (tryNowWorking || selectedView) buttonInactiveColor else buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinusButton.isEnabled = false
            binding.durationPlusButton.setColorFilter(
                if (!tryNowWorking) buttonActiveColor else buttonInactiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlusButton.isEnabled = !tryNowWorking
        } else if (durationIndex == getDurationMaxIndex()) {
            binding.durationPlusButton.setColorFilter(
                if (tryNowWorking || selectedView) buttonInactiveColor else buttonActiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlusButton.isEnabled = false
            binding.durationMinusButton.setColorFilter(
                if (!tryNowWorking) buttonActiveColor else buttonInactiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinusButton.isEnabled = !tryNowWorking
        } else {
            binding.durationMinusButton.setColorFilter(
                if (!tryNowWorking) buttonActiveColor else buttonInactiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlusButton.setColorFilter(
                if (!tryNowWorking) buttonActiveColor else buttonInactiveColor,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinusButton.isEnabled = !tryNowWorking
            binding.durationPlusButton.isEnabled = !tryNowWorking
        }
    }

    /**
     * Text from outside replaces both duration labels only while tryNowWorking; otherwise the call
     * is ignored.
     */
    fun setDurationValue(durationString: String) {
        if (tryNowWorking) {
            binding.durationValue.text = durationString
            binding.durationClosedValue.text = durationString
            scanUnitSize()
        }
    }

    // Shrinks the last character (the unit) of both duration texts
    internal fun scanUnitSize(){
        // The unit's size is 60% of the current text size in pixels, so 60 px text gives a 36 px
        // unit. The text must not be empty, since the span starts at length - 1.
        binding.durationValue.text = SpannableString(binding.durationValue.text).apply {
            setSpan(
                    AbsoluteSizeSpan((binding.durationValue.textSize * 0.6).toInt()),
                    binding.durationValue.text.length - 1,
                    binding.durationValue.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.durationClosedValue.text = SpannableString(binding.durationClosedValue.text).apply {
            setSpan(
                    AbsoluteSizeSpan((binding.durationClosedValue.textSize * 0.6).toInt()),
                    binding.durationClosedValue.text.length - 1,
                    binding.durationClosedValue.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Rewrites the duration labels from the current level once try-now has stopped.
     */
    fun resetDurationValue() {
        if (!tryNowWorking)
            setDurationText()
    }

    private fun constructView() {
        tryNowButton = findViewById(R.id.tryNowButton)
        // At this point durationList is still empty, so the show level passed to the format is
        // null.
        val durationText = String.format(context.getString(R.string.number_seconds_android2), getDurationShowLevel(), secondsString)
        binding.durationValue.text = durationText
        binding.durationClosedValue.text = durationText
        scanUnitSize();
        // Writes both labels through the normal path, which also applies the unit span again.
        setValues(tsonicIndex, durationIndex)
        enabledAction = false
        // Assigning this runs the setter, which refreshes the buttons with the view counted as
        // selected.
        selectedView = true
        setButtonActions()
    }

    /**
     * The measured size from super is left as it is; only the animation sizes are derived here,
     * scaled to a reference width of 375. With an available width of 960 px: small width 256,
     * small height 294, large width 389, diffW 133, large height 596, diffH 302.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth: Float =
            (context.getScreenWidth() - DensityUtils.dp2px(40)).toFloat()
        smallWidthSize = (100.0f * screenWidth / 375).toInt()
        smallHeightSize = (smallWidthSize * 115.0f / 100).toInt()
        val largeWidthSize: Int = (screenWidth * 152.0f / 375).toInt()
        diffW = largeWidthSize - smallWidthSize
        diffH = (largeWidthSize * 233.0f / 152).toInt() - smallHeightSize
    }

    /**
     * Every handler ignores taps while the view is not selected. Because onInterceptTouchEvent
     * returns !enabledAction, taps reach the buttons only once enabledAction is true.
     */
    private fun setButtonActions() {
        tryNowButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            onTryNowClicked?.invoke()
        }
        binding.tsonicMinusButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            // setTsonicIndex already refreshed the buttons; the colour calls below repeat the
            // selected-state colours. With max 4, going from 4 to 3 turns plus back to the active
            // colour.
            if (tsonicIndex > tsonicMinIndex) {
                setTsonicIndex(tsonicIndex - 1)
                setTsonicIntensityText()
                if (tsonicIndex == tsonicMinIndex)
                    binding.tsonicMinusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
                if (tsonicIndex == getTsonicMaxIndex() - 1)
                    binding.tsonicPlusButton.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            // Runs even when the index was already at the minimum, so the callback can report an
            // unchanged level.
            onChangedTsonicLevel?.invoke(getTsonicLevel())
        }
        binding.tsonicPlusButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (tsonicIndex < getTsonicMaxIndex()) {
                setTsonicIndex(tsonicIndex + 1)
                setTsonicIntensityText()
                if (tsonicIndex == getTsonicMaxIndex())
                    binding.tsonicPlusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            // This check is outside the bounds test, so it runs on every tap, including one at the
            // maximum.
            if (tsonicIndex == tsonicMinIndex + 1)
                binding.tsonicMinusButton.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
            onChangedTsonicLevel?.invoke(getTsonicLevel())
        }
        binding.durationMinusButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (durationIndex > durationMinIndex) {
                setDurationIndex(durationIndex - 1)
                setDurationText()
                if (durationIndex == durationMinIndex)
                    binding.durationMinusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            // Turns plus active again after stepping down from the maximum, for example from 4 to
            // 3 when the maximum is 4.
            if (durationIndex == getDurationMaxIndex() - 1)
                binding.durationPlusButton.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
            onChangedDurationLevel?.invoke(getDurationLevel())
        }
        binding.durationPlusButton.setOnClickListener {
            if (!selectedView) return@setOnClickListener
            if (durationIndex < getDurationMaxIndex()) {
                setDurationIndex(durationIndex + 1)
                setDurationText()
                if (durationIndex == getDurationMaxIndex())
                    binding.durationPlusButton.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
            }
            if (durationIndex == durationMinIndex + 1)
                binding.durationMinusButton.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
            // Reports the level, not the index, and does so even when the index did not move.
            onChangedDurationLevel?.invoke(getDurationLevel())
        }
    }

    /**
     * Both labels show the same text: the minimum show text when the level is 0 and that text is
     * non-empty, otherwise the entry's show level.
     */
    private fun setTsonicIntensityText() {
        binding.tsonicValue.text =
            if (getTsonicLevel() == 0) {
                tsonicMinShowText?.takeIf { it.isNotEmpty() } ?: getTsonicShowLevel()
            } else {
                getTsonicShowLevel()
            }
        binding.tsonicClosedValue.text =
            if (getTsonicLevel() == 0) {
                tsonicMinShowText?.takeIf { it.isNotEmpty() } ?: getTsonicShowLevel()
            } else {
                getTsonicShowLevel()
            }
    }

    /**
     * Fills the format string with the show level and the seconds unit, then shrinks the unit
     * character.
     */
    private fun setDurationText() {
        if (!tryNowWorking) {
            val showLengthString = String.format(context.getString(R.string.number_seconds_android2), getDurationShowLevel(), secondsString)
            binding.durationValue.text = showLengthString
            binding.durationClosedValue.text = showLengthString
            scanUnitSize()
        }
    }

    /**
     * Returning true while actions are disabled keeps all touch events away from the child
     * buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    /**
     * Refreshes the buttons so that the duration stepper locks or unlocks. It does not rewrite the
     * duration labels; resetDurationValue does that after stopping.
     */
    fun changeTryNowText(startTryNow: Boolean) {
        tryNowWorking = startTryNow
        if (startTryNow) {
            tryNowButton.text = context.getString(R.string.stop)
        } else {
            tryNowButton.text = context.getString(R.string.faq300_try_now)
        }
        updatePlusOrMinusButtonOfIndex()
    }

}
