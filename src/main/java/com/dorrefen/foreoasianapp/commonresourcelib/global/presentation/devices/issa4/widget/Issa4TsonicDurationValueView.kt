/*
 * A ConstraintLayout card that shows two stepped settings, a tsonic level and a duration, each
 * chosen by index from a list of LevelValue, plus a try-now button, and animates between a small
 * unselected layout and a larger selected one. Plus and minus clicks change an index through its
 * setter, which checks the range, rewrites the text on both layouts, recolours and enables the
 * steppers, and fires a change callback. Assigning a list resets its index to -1 without a
 * callback. onMeasure fills in the small size and the size deltas that scaleViewSize reads, so
 * toggling selectedView before the first measure pass animates with zero sizes. While
 * tryNowWorking is true, the duration steppers stay inactive.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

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
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4TsonicDurationValueViewBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class Issa4TsonicDurationValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sentinel that the index setters check before any range test: it puts the index back to
         * -1 and refreshes the UI without firing a callback.
         */
        private const val RESET_INDEX = Int.MAX_VALUE
    }

    private var animator: ValueAnimator? = null
    private var buttonActiveColor = 0
    private var buttonInactiveColor = 0
    /**
     * Extra height and width added at full selection; both are set in onMeasure and scaled by the
     * animation fraction in scaleViewSize.
     */
    private var diffH = 0
    private var diffW = 0
    internal lateinit var binding: Issa4TsonicDurationValueViewBinding
    private var flagSelectedDrawable: Drawable? = null
    private var flagUnselectedDrawable: Drawable? = null
    var unit = ""

    /**
     * tsonic
     */
    var tsonicIndex = -1
        set(value) {
            // Resetting always rewrites the text and the button state, even if the index is
            // already -1, and it never invokes onTsonicValueChanged.
            if (value == RESET_INDEX) {
                field = -1
                setTsonicValue()
                renderTsonicPlusMinusView()
            } else if (field != value) {
                // Out-of-range values are dropped silently: with a 3-item list at index 2, a plus
                // click asks for 3, which is outside 0..2, so nothing changes. With a null or
                // empty list tsonicMax is 0, so index 0 is accepted and the callback receives
                // null.
                if (value in tsonicMin..tsonicMax) {
                    field = value
                    setTsonicValue()
                    renderTsonicPlusMinusView()
                    // The callback runs only after a real change has been applied, so the listener
                    // reads the new LevelValue, which is null if the index has no item.
                    this.onTsonicValueChanged?.invoke(tsonicLevelValue)
                }
            }
        }

    /**
     * duration
     */
    var durationIndex = -1
        set(value) {
            if (value == RESET_INDEX) {
                field = -1
                // Shows "0" directly, which matches duration, since getOrNull(-1) yields no item.
                setDurationValue("0")
                renderDurationPlusMinusView()
            } else if (field != value) {
                if (value in durationMin..durationMax) {
                    field = value
                    // Reads the duration getter, which parses the new item's showLevel and falls
                    // back to 0 if it is not an integer.
                    setDurationValue(this.duration.toString())
                    renderDurationPlusMinusView()
                    this.onDurationValueChanged?.invoke(durationLevelValue)
                }
            }
        }

    /**
     * Title
     */
    private var title: CharSequence? = null
        set(value) {
            field = value
            // The same title is shown on both layouts so the text stays the same during the
            // cross-fade.
            binding.selectedTitle.text = value
            binding.unselectedTitle.text = value
        }

    var durationTitle: String? = null
        set(value) {
            field = value
            binding.durationTitle.text = value
        }
    var tsonicTitle: String? = null
        set(value) {
            field = value
            binding.tsonicTitle.text = value
        }

    var tsonicList: List<LevelValue>? = null
        set(value) {
            field = value
            // Replacing the list never keeps the old index; the caller has to assign tsonicIndex
            // afterwards to pick an item, and that assignment fires onTsonicValueChanged.
            tsonicIndex = RESET_INDEX
        }
    var durationList: List<LevelValue>? = null
        set(value) {
            field = value
            // Same reset as for tsonicList: the duration text falls back to "0" and both duration
            // steppers become inactive.
            durationIndex = RESET_INDEX
        }

    /**
     * layout size
     */
    private var smallWidthSize = 0
    /**
     * Collapsed height, derived from smallWidthSize in onMeasure.
     */
    private var smallHeightSize = 0

    /**
     * switches between the selected and unselected UI
     */
    var selectedView = true
        set(value) {
            // No equality check: assigning the current value again still restarts the scale
            // animation.
            field = value
            if (value) {
                viewSelected()
            } else {
                viewUnselected()
            }
        }

    var onTryNowClicked: (() -> Unit)? = null
    var onTsonicValueChanged: ((LevelValue?) -> Unit)? = null
    var onDurationValueChanged: ((LevelValue?) -> Unit)? = null

    /**
     * when tryNow is executing, the duration buttons should be inactive
     */
    var tryNowWorking = false
        set(value) {
            // Assigning true only swaps the button label and duration stepper state; the try-now
            // click handler does not set this flag itself.
            field = value
            if (value) {
                binding.tryNow.text = context.getString(R.string.stop)
            } else {
                binding.tryNow.text = context.getString(R.string.try_now)
            }
            // Needed because renderDurationPlusMinusView uses tryNowWorking to decide whether the
            // duration steppers may be enabled.
            renderDurationPlusMinusView()
        }


    init {
        // Inflates with this view as parent and attaches the children directly.
        binding = Issa4TsonicDurationValueViewBinding.inflate(LayoutInflater.from(context), this, true)
        buttonActiveColor = Color.parseColor("#57778e")
        buttonInactiveColor = Color.parseColor("#7fcfd1")
        unit = context.getString(R.string.seconds_unit_final)
        // Listeners are wired before the attributes are read; they only change index properties,
        // which are still -1 at this point.
        initListeners()

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.Issa4TsonicDurationValueView, 0, 0
        )
            .apply {
                try {
                    val titleResId = getResourceId(
                        R.styleable.Issa4TsonicDurationValueView_issa4TsonicDuration_title, 0
                    )
                    // A resource id wins over plain text, so a string resource reference keeps any
                    // styled text from getText(resId).
                    title = if (titleResId > 0) {
                        resources.getText(titleResId)
                    } else {
                        getText(R.styleable.Issa4TsonicDurationValueView_issa4TsonicDuration_title)
                    }

                    // INVISIBLE rather than GONE keeps the flag's space in the layout when it is
                    // hidden.
                    binding.flag.visibility = if (getBoolean(
                            R.styleable.Issa4TsonicDurationValueView_issa4TsonicDuration_show_flag,
                            false
                        )
                    ) View.VISIBLE else View.INVISIBLE
                    flagUnselectedDrawable = getDrawable(
                        R.styleable.Issa4TsonicDurationValueView_issa4TsonicDuration_flagUnselectedResId
                    )
                    flagSelectedDrawable = getDrawable(
                        R.styleable.Issa4TsonicDurationValueView_issa4TsonicDuration_flagSelectedResId
                    )
                } finally {
                    // TypedArray must be recycled once read; finally runs it even if an attribute
                    // lookup throws.
                    recycle()
                }
            }
    }

    fun reset() {
        // Rewrites the duration text from the current index without changing the index or invoking
        // onDurationValueChanged.
        setDurationValue(duration.toString())
    }

    /**
     * scale UI when view is selected
     */
    private fun viewSelected() {
        binding.flag.setImageDrawable(flagSelectedDrawable)
        renderTsonicPlusMinusView()
        renderDurationPlusMinusView()
        // Buttons are re-rendered before the selected layout fades in so it appears with its
        // current enabled state.
        scaleViewSize(true)
    }

    /**
     * scale UI when view is unselected
     */
    private fun viewUnselected() {
        binding.flag.setImageDrawable(flagUnselectedDrawable)
        scaleViewSize(false)
    }

    /**
     * Adjust size when selecting and unselecting
     * @param isSelected, flag on selection state
     */
    private fun scaleViewSize(isSelected: Boolean) {
        // end() jumps the previous animator to its final value and runs its doOnEnd, so the old
        // transition's visibility is settled before the new one starts.
        if (animator?.isRunning == true) {
            animator?.end()
        }
        // The animated value is the selection progress: 1 means fully expanded with the selected
        // layout opaque, 0 means collapsed.
        animator = if (isSelected) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.duration = 200
        animator?.addUpdateListener {
            val value = it.animatedValue as Float
            // With a 375 px screen width, onMeasure gives a small size of 100x137, a big size of
            // 152x239, diffW 52 and diffH 102. At value 0.5 the view is 126x188.
            val wDiff = (diffW * value).toInt()
            val hDiff = (diffH * value).toInt()
            // The view's own layoutParams are changed in place, so this needs a parent that has
            // already assigned them; requestLayout applies the new size.
            layoutParams.width = smallWidthSize + wDiff
            layoutParams.height = smallHeightSize + hDiff
            binding.unselectedLayout.alpha = 1 - value
            binding.selectedLayout.alpha = value
            requestLayout()
        }
        // Once the fade ends, the layout that faded out is hidden so only one of the two stays
        // visible.
        animator?.doOnEnd {
            if (isSelected) {
                binding.unselectedLayout.visibility = View.INVISIBLE
            } else {
                binding.selectedLayout.visibility = View.INVISIBLE
            }
        }
        // The incoming layout is made visible at alpha 0 before the first update, so it fades in
        // instead of flashing at full opacity.
        animator?.doOnStart {
            if (isSelected) {
                binding.selectedLayout.visibility = View.VISIBLE
                binding.selectedLayout.alpha = 0f
            } else {
                binding.unselectedLayout.visibility = View.VISIBLE
                binding.unselectedLayout.alpha = 0f
            }
        }
        animator?.start()
    }

    private val tsonicLevel: Int
        get() {
            // getOrNull turns index -1 or any out-of-range index into no item, so this falls back
            // to 0.
            return tsonicList?.getOrNull(tsonicIndex)?.level ?: 0
        }

    private val tsonicShowLevel: String
        get() {
            return tsonicList?.getOrNull(tsonicIndex)?.showLevel ?: ""
        }

    private val tsonicShowLevelkey: String
        get() {
            return tsonicList?.getOrNull(tsonicIndex)?.showLevelKey ?: ""
        }

    private val durationLevelValue: LevelValue?
        get() {
            return durationList?.getOrNull(durationIndex)
        }

    private val tsonicLevelValue: LevelValue?
        get() {
            return tsonicList?.getOrNull(tsonicIndex)
        }

    /**
     * calculate min tsonicIndex
     */
    private val tsonicMin: Int
        get() = 0

    /**
     * calculate max tsonicIndex
     */
    private val tsonicMax: Int
        get() {
            // A null or empty list gives 0, which is also tsonicMin; together they make 0..0 the
            // allowed range.
            return if (tsonicList.isNullOrEmpty()) {
                0
            } else {
                tsonicList?.lastIndex ?: 0
            }
        }

    /**
     * calculate min durationIndex
     */
    private val durationMin: Int
        get() = 0

    /**
     * calculate max durationIndex
     */
    private val durationMax: Int
        get() {
            // Same rule as tsonicMax: a null or empty durationList gives an upper bound of 0.
            return if (durationList.isNullOrEmpty()) {
                0
            } else {
                durationList?.lastIndex ?: 0
            }
        }

    /**
     * duration of the current durationIndex, 0 if unknown
     */
    val duration
        get() = durationList?.getOrNull(durationIndex)?.showLevel?.toIntOrNull() ?: 0

    /**
     * display tsonic view in correct UI status
     */
    private fun renderTsonicPlusMinusView() {
        // Branches are tested in order: the min and max bounds come first, and -1 is checked
        // before the final case, so an unset index leaves both steppers inactive.
        if (tsonicIndex == tsonicMin) {
            // disable minus button
            binding.tsonicMinus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinus.isEnabled = false
            binding.tsonicPlus.setColorFilter(
                buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlus.isEnabled = true
        } else if (tsonicIndex == tsonicMax) {
            // disable plus button
            binding.tsonicPlus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlus.isEnabled = false
            binding.tsonicMinus.setColorFilter(
                buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinus.isEnabled = true
        } else if (tsonicIndex == -1) {
            // set both to inactive
            binding.tsonicMinus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinus.isEnabled = false
            binding.tsonicPlus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlus.isEnabled = false
        } else {
            // set both to active
            binding.tsonicMinus.setColorFilter(
                buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicMinus.isEnabled = true
            binding.tsonicPlus.setColorFilter(
                buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.tsonicPlus.isEnabled = true
        }
    }


    /**
     * display duration view in correct UI status
     */
    private fun renderDurationPlusMinusView() {
        // Same edge rules as the tsonic steppers, except that any button that would be active is
        // shown inactive and disabled while tryNowWorking is true.
        if (durationIndex == durationMin) {
            // disable minus button
            binding.durationMinus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinus.isEnabled = false
            binding.durationPlus.setColorFilter(
                if (tryNowWorking) buttonInactiveColor else buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlus.isEnabled = !tryNowWorking
        } else if (durationIndex == durationMax) {
            // disable plus button
            binding.durationPlus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlus.isEnabled = false
            binding.durationMinus.setColorFilter(
                if (tryNowWorking) buttonInactiveColor else buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinus.isEnabled = !tryNowWorking
        } else if (durationIndex == -1) {
            // set both to inactive
            binding.durationMinus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinus.isEnabled = false
            binding.durationPlus.setColorFilter(
                buttonInactiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlus.isEnabled = false
        } else {
            binding.durationMinus.setColorFilter(
                if (tryNowWorking) buttonInactiveColor else buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationMinus.isEnabled = !tryNowWorking
            binding.durationPlus.setColorFilter(
                if (tryNowWorking) buttonInactiveColor else buttonActiveColor, PorterDuff.Mode.SRC_ATOP
            )
            binding.durationPlus.isEnabled = !tryNowWorking
        }
    }

    /**
     * set selected and unselected tsonic value
     */
    private fun setTsonicValue() {
        // A non-blank showLevelKey is looked up as localized text. Without a key, level 0 shows
        // the localized "off", and any other level shows showLevel as is. An unset index has an
        // empty key and level 0, so it shows "off".
        val newTsonicShowLevel = if (tsonicShowLevelkey.isBlank()) {
            if (tsonicLevel == 0) {
                getTextByKey("off")
            } else {
                tsonicShowLevel
            }
        } else {
            getTextByKey(tsonicShowLevelkey)
        }
        binding.selectedTsonicValue.text = newTsonicShowLevel
        binding.unselectedTsonicValue.text = newTsonicShowLevel
    }

    /**
     * set selected and unselected duration
     */
    fun setDurationValue(duration: String) {
        // Fills the format string with the duration digits and the unit, for example "30" and the
        // seconds unit loaded in init.
        val text = String.format(
            context.getString(R.string.number_seconds_android2), duration, unit
        )
        binding.selectedDurationValue.text = text
        binding.unselectedDurationValue.text = text
        // Has to run after both texts are set, because it rebuilds the spans from the text now in
        // each view.
        adjustUnitTextSize()
    }

    private fun getTextByKey(textKey: String?): String? {
        // A null or empty key gives null. If there is no repository, or it has no text for the
        // key, the key itself is returned.
        return textKey?.takeIf { it.isNotEmpty() }?.let {
            AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(it)?.toString() ?: textKey
        }
    }

    internal fun adjustUnitTextSize() {
        // Only the last character gets the span, at 60% of the current text size: a 40 px text
        // gives a 24 px final character. Blank text is replaced with "".
        binding.selectedDurationValue.text = binding.selectedDurationValue.text.let {
            if(it.isNullOrBlank()) "" else {
                val unitSpan = SpannableString(binding.selectedDurationValue.text).apply {
                    setSpan(
                        AbsoluteSizeSpan((binding.selectedDurationValue.textSize * 0.6).toInt()),
                        it.length - 1,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unitSpan
            }
        }
        // Same sizing on the unselected copy, using that view's own text size.
        binding.unselectedDurationValue.text = binding.unselectedDurationValue.text.let {
            if(it.isNullOrBlank()) "" else {
                val unitSpan = SpannableString(binding.unselectedDurationValue.text).apply {
                    setSpan(
                        AbsoluteSizeSpan((binding.unselectedDurationValue.textSize * 0.6).toInt()),
                        it.length - 1,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                unitSpan
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes scale from a 375-unit-wide reference: the collapsed width is 100/375 of the
        // screen, and the height is 137% of that width. A 750 px screen gives 200x274.
        smallWidthSize = (100 * context.getScreenWidth() / 375f).toInt()
        smallHeightSize = (smallWidthSize * 137 / 100f).toInt()

        val bigWidthSize = (152 * context.getScreenWidth() / 375f).toInt()
        diffW = bigWidthSize - smallWidthSize
        // The expanded width is 152/375 of the screen and keeps a 152:239 aspect ratio. A 750 px
        // screen gives a 304x478 expanded size, so diffW is 104 and diffH is 204.
        diffH = (bigWidthSize * 239 / 152f).toInt() - smallHeightSize
    }

    private fun initListeners() {
        // Only forwards the click; the caller decides whether to set tryNowWorking.
        binding.tryNow.setOnClickListener { onTryNowClicked?.invoke() }

        binding.tsonicMinus.setOnClickListener {
            // Decrement and increment go through the setter, so steps past either bound are
            // ignored and valid steps fire the change callback.
            tsonicIndex--
        }
        binding.tsonicPlus.setOnClickListener {
            tsonicIndex++
        }
        binding.durationMinus.setOnClickListener {
            durationIndex--
        }
        binding.durationPlus.setOnClickListener {
            durationIndex++
        }
    }
}
