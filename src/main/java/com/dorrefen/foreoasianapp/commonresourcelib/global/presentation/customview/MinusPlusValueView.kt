/*
 * A stepper control that lets the user move through an ordered list of level values with minus and
 * plus buttons, showing the current entry and tinting each button as enabled or disabled. All
 * changes go through the `index` setter. It checks the range, asks `intercept` for a veto, stores
 * the index, calls `renderLevel` to redraw, then calls `onValueChanged`. The list is either
 * assigned directly or built from `minLevel..maxLevel` when `maxLevel` is set. Replacing the list
 * always resets the selection to none. Colours, name, ratio and name visibility come from XML
 * attributes during `init`.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.MinusPlusValueViewBinding

class MinusPlusValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sentinel the `index` setter treats as "clear selection", distinct from -1 so a reset is
         * not rejected by the range check.
         */
        private const val RESET_INDEX = Int.MAX_VALUE
    }

    private val binding = MinusPlusValueViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning a list clears the selection through `RESET_INDEX`, which shows the empty state
     * with both buttons disabled without calling `onValueChanged`.
     */
    var valueList: List<LevelValue> = emptyList()
        set(value) {
            field = value
            index = RESET_INDEX
        }
    /**
     * -1 means nothing is selected. Values outside `0..lastIndex` or equal to the current index
     * are silently ignored, so a not-found result of -1 from the `setCheck*` methods keeps the old
     * selection. From -1, one tap on plus selects entry 0, while minus gives -2 and does nothing.
     */
    var index: Int = -1
        set(value) {
            if (value == RESET_INDEX) {
                field = -1
                renderLevel(null)
            } else if (field != value && value in 0..valueList.lastIndex) {
                // If `intercept` returns true the change is vetoed: the field, the display and the
                // callback stay untouched.
                if (intercept?.invoke(value) == true) {
                    return
                }
                field = value
                val currentValue = valueList[value]
                renderLevel(currentValue)
                onValueChanged?.invoke(currentValue)
            }
        }
    /**
     * Setting this rebuilds the list from `minLevel`, so `minLevel` must be set first. For
     * example, min 1 and max 3 give three entries at positions 0 to 2. If min is greater than max
     * the list is empty.
     */
    var maxLevel: Int = 0
        set(value) {
            field = value
            updateValueList()
        }
    /**
     * Its setter does not rebuild the list. It only takes effect the next time `maxLevel` is
     * assigned.
     */
    var minLevel: Int = 0
    var name: CharSequence? = null
        set(value) {
            field = value
            binding.name.text = value
        }
    private var showName = true
    var intercept: ((index: Int) -> Boolean)? = null
    var onValueChanged: ((LevelValue) -> Unit)? = null
    /**
     * The setter tints both buttons' backgrounds at once, so the initial look before any render is
     * the disabled one.
     */
    private var disableBackgroundColor: Int = 0
        set(value) {
            field = value
            binding.minusButton.background.colorFilter =
                PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
            binding.plusButton.background.colorFilter =
                PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
        }
    private var disableColor: Int = 0
        set(value) {
            field = value
            binding.minusButton.colorFilter = PorterDuffColorFilter(
                value,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.plusButton.colorFilter =
                PorterDuffColorFilter(
                    value,
                    PorterDuff.Mode.SRC_ATOP
                )
        }
    private var ableBackgroundColor: Int = 0
    private var ableColor: Int = 0

    private var isShowOffText: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MinusPlusValueView,
            0, 0
        ).apply {
            try {
                isShowOffText =
                    getBoolean(R.styleable.MinusPlusValueView_minusPlusView_showOffText, false)
                //name
                var nameResId = getResourceId(R.styleable.MinusPlusValueView_minusPlusView_name, 0)
                // A resource reference is resolved through `resources`; a literal string in XML
                // yields id 0 and is read as text instead.
                name = if (nameResId > 0) {
                    resources.getText(nameResId)
                } else {
                    getText(R.styleable.MinusPlusValueView_minusPlusView_name)
                }
                //disableBackgroundColor
                disableBackgroundColor =
                    getColor(
                        R.styleable.MinusPlusValueView_minusPlusView_disableBackgroundColor,
                        resources.getColor(R.color.white_f0f2f3, context.theme)
                    )
                disableColor = getColor(
                    R.styleable.MinusPlusValueView_minusPlusView_disableColor,
                    resources.getColor(R.color.gray_d0d4d8, context.theme)
                )
                ableBackgroundColor =
                    getColor(
                        R.styleable.MinusPlusValueView_minusPlusView_ableBackgroundColor,
                        resources.getColor(R.color.blue_aff0f0, context.theme)
                    )
                ableColor = getColor(
                    R.styleable.MinusPlusValueView_minusPlusView_ableColor,
                    resources.getColor(R.color.blue_425563, context.theme)
                )
                //ratio
                getString(R.styleable.MinusPlusValueView_minusPlusView_dimensionRatio)?.let {
                    if (it.isNotBlank()) {
                        // The params are reassigned rather than only mutated so the layout picks
                        // up the new ratio string, for example "1:1".
                        binding.valueLayout.layoutParams =
                            (binding.valueLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                                dimensionRatio = it
                            }
                    }
                }
                // Name visibility defaults to hidden when the attribute is absent.
                setShowName(getBoolean(R.styleable.MinusPlusValueView_minusPlusView_showName, false))
            } finally {
                recycle()
            }
        }

        // Copies the current constraints of this layout, centres the inflated root vertically in
        // it, and applies them back.
        ConstraintSet().apply {
            clone(this@MinusPlusValueView)
            centerVertically(binding.root.id, 0)
            applyTo(this@MinusPlusValueView)
        }
        setListener()
    }

    fun getValueSize() = valueList.size

    fun getCheckLevelKey(): String? {
        return valueList.getOrNull(index)?.showLevelKey
    }

    fun setCheckLevelKey(showLevelKey: String?) {
        // Selects the first entry with a matching key. With no match the result is -1, which the
        // `index` setter ignores.
        index = valueList.indexOfFirst { it.showLevelKey == showLevelKey }
    }

    fun getCheckLevel(): Int? {
        return valueList.getOrNull(index)?.level
    }

    fun setCheckLevel(level: Int?) {
        index = valueList.indexOfFirst { it.level == level }
    }

    private fun setShowName(boolean: Boolean) {
        showName = boolean
        binding.name.visibility =
            if (showName) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Each entry gets level i, its string form twice, and a running position counted from 0
     * regardless of `minLevel`.
     */
    private fun updateValueList() {
        val newList = mutableListOf<LevelValue>()
        var valueListIndex = 0
        for (i in minLevel..maxLevel) {
            newList.add(
                LevelValue(
                    i, i.toString(), i.toString(),
                    valueListIndex++
                )
            )
        }
        valueList = newList
    }

    private fun setListener() {
        binding.minusButton.setOnClickListener {
            // Both buttons go through the `index` setter, so the range check, `intercept` and
            // `onValueChanged` apply to taps too.
            index--
        }
        binding.plusButton.setOnClickListener {
            index++
        }
    }

    fun setPlanIcon(isShow: Boolean = false, url: String? = null, planType: String? = null) {
        if (isShow) {
            binding.planIcon.visibility = View.VISIBLE
            binding.planIcon.setPlanIcon(url, planType)
        } else {
            binding.planIcon.visibility = View.GONE
        }
    }

    private fun renderLevel(
        valueBean: LevelValue?
    ) {
        var minusDrawable: Int
        var minusBackground: Int
        var plupDrawable: Int
        var plusBackground: Int
        // A null bean disables both buttons. The first entry is checked before the last, so a
        // one-entry list enables only plus.
        if (valueBean == null) {
            minusDrawable = disableColor
            minusBackground = disableBackgroundColor
            plupDrawable = disableColor
            plusBackground = disableBackgroundColor
        } else if (valueBean == valueList.firstOrNull()) {
            minusDrawable = disableColor
            minusBackground = disableBackgroundColor
            plupDrawable = ableColor
            plusBackground = ableBackgroundColor
        } else if (valueBean == valueList.lastOrNull()) {
            minusDrawable = ableColor
            minusBackground = ableBackgroundColor
            plupDrawable = disableColor
            plusBackground = disableBackgroundColor
        } else {
            minusDrawable = ableColor
            minusBackground = ableBackgroundColor
            plupDrawable = ableColor
            plusBackground = ableBackgroundColor
        }

        // Without a key, the text is the level's display string. When `isShowOffText` is on and
        // the level is 0, the text looked up for "off" is shown instead. A null bean leaves the
        // text null.
        if (valueBean?.showLevelKey.isNullOrBlank()) {
            val levelText = if (isShowOffText && valueBean?.level == 0) {
                getTextByKey("off")
            } else {
                valueBean?.showLevel
            }
            binding.currentValue.text = levelText
        } else {
            // With a key, the localised text for that key is shown, or the key itself if no text
            // is found.
            binding.currentValue.text = valueBean?.showLevelKey.let {
                getTextByKey(it) ?: ""
            }
        }

        binding.minusButton.apply {
            colorFilter = PorterDuffColorFilter(minusDrawable, PorterDuff.Mode.SRC_ATOP)
            background.colorFilter = PorterDuffColorFilter(minusBackground, PorterDuff.Mode.SRC_ATOP)
        }
        binding.plusButton.apply {
            colorFilter = PorterDuffColorFilter(plupDrawable, PorterDuff.Mode.SRC_ATOP)
            background.colorFilter = PorterDuffColorFilter(plusBackground, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Returns null for a null or empty key. Otherwise it returns the repository's text, or the key
     * unchanged when the repository or the entry is absent.
     */
    private fun getTextByKey(textKey: String?): String? {
        if (textKey.isNullOrEmpty()) {
            return null
        }
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)
            ?.toString() ?: textKey
    }

}
