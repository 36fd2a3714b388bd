/*
 * Drives a stepper row in which minus and plus buttons move through a list of levels and show the
 * current one. The list is built from minLevel..maxLevel whenever maxLevel is assigned. Button
 * presses change index, whose setter checks the range, asks intercept, repaints the buttons
 * through renderLevel and then reports to onValueChanged. XML attributes fill in the icon, texts,
 * visibility flags and the enabled and disabled color pairs at inflation. The tip icon, try-now
 * button, plan icon and what-is-pro group are toggled through properties, and their clicks go to
 * callbacks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.MinusPlusValueLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import androidx.constraintlayout.widget.ConstraintLayout

class MinusPlusValueLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MinusPlusValueLayoutBinding

    private var iconDrawable: Drawable? = null
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = title
        }
    /**
     * Uses isVisible, so a hidden tip icon collapses to GONE, unlike the try-now button below.
     */
    var isShowTip = false
        set(value) {
            field = value
            binding.tipIcon.isVisible = value
        }

    var isShowTryNow: Boolean = false
        set(value) {
            field = value
            // isInvisible keeps the button's layout space when it is hidden, so neighbouring views
            // do not shift.
            binding.tryNow.isInvisible = !value
        }

    private var isShowOffText = false

    var maxLevel: Int = 0
        set(value) {
            field = value
            // minLevel has no setter, so assign it before maxLevel, or the list is built from the
            // old minimum. The index is neither reset nor re-rendered here.
            updateValueList()
        }

    var minLevel: Int = 0

    /**
     * Element positions are the values index selects. For example, minLevel 1 and maxLevel 3 give
     * levels 1, 2, 3 at positions 0, 1, 2.
     */
    var valueList: List<LevelValue> = emptyList()
    var onValueChanged: ((LevelValue) -> Unit)? = null
    var onTryNowClicked: (() -> Unit)? = null
    var navigateToTip: (() -> Unit)? = null

    /**
     * Receives the proposed position before it is applied, and returning true rejects the change.
     */
    var intercept: ((Int) -> Boolean)? = null

    /**
     * Starts at -1, so nothing is rendered and no callback fires until a valid position is first
     * assigned.
     */
    var index = -1
        set(value) {
            if (field == value) {
                return
            }
            // Out-of-range values are dropped silently. This stops minus at position 0 (giving -1)
            // and plus at the last position. An empty list accepts no value.
            if (value in valueList.indices) {
                if (intercept?.invoke(value) == true) {
                    return
                }
                field = value
                // Renders first, then notifies, so the listener sees the view already showing the
                // new level.
                valueList[field].also {
                    renderLevel(it)
                    onValueChanged?.invoke(it)
                }
            }
        }

    var isTryNowRunning = false
        set(value) {
            field = value
            if (value) {
                binding.tryNow.text = context.getString(R.string.stop)
            } else {
                binding.tryNow.text = context.getString(R.string.try_now)
            }
        }

    var isShowWhatIsPro = false
        set(value) {
            field = value
            binding.whatIsProGroup.isVisible = value
        }

    private var name: CharSequence? = null

    private var disableColor = 0
    private var disableBackgroundColor = 0
    private var ableColor = 0
    private var ableBackgroundColor = 0

    init {
        // Must run before any property assignment below, because their setters write into binding.
        binding = MinusPlusValueLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MinusPlusValueLayout, 0, 0)
        try {
            setIconDrawable(typedArray.getDrawable(R.styleable.MinusPlusValueLayout_minusPlusValue_iconResId))
            // A positive resource id is resolved through resources, otherwise the attribute is
            // read as literal text. The name attribute below follows the same rule.
            title = typedArray.getResourceId(R.styleable.MinusPlusValueLayout_minusPlusValue_title, 0).let {
                if (it > 0) {
                    resources.getText(it)
                } else {
                    typedArray.getText(R.styleable.MinusPlusValueLayout_minusPlusValue_title)
                }
            }
            isShowTip = typedArray.getBoolean(R.styleable.MinusPlusValueLayout_minusPlusValue_showTip, false)
            isShowTryNow = typedArray.getBoolean(R.styleable.MinusPlusValueLayout_minusPlusValue_showTryNow, false)
            isShowOffText = typedArray.getBoolean(R.styleable.MinusPlusValueLayout_minusPlusValue_showOffText, false)
            setName(typedArray.getResourceId(R.styleable.MinusPlusValueLayout_minusPlusValue_name, 0).let {
                if (it > 0) {
                    resources.getText(it)
                } else {
                    typedArray.getText(R.styleable.MinusPlusValueLayout_minusPlusValue_name)
                }
            })
            // Both buttons start tinted with the disabled colors until a level is first rendered.
            setDisableBackgroundColor(
                typedArray.getColor(
                    R.styleable.MinusPlusValueLayout_minusPlusValue_disableBackgroundColor,
                    resources.getColor(R.color.white_f0f2f3, context.theme)
                )
            )
            setDisableColor(
                typedArray.getColor(
                    R.styleable.MinusPlusValueLayout_minusPlusValue_disableColor,
                    resources.getColor(R.color.gray_d0d4d8, context.theme)
                )
            )
            // The enabled colors are only stored here and are applied by renderLevel.
            ableBackgroundColor = typedArray.getColor(
                R.styleable.MinusPlusValueLayout_minusPlusValue_ableBackgroundColor,
                resources.getColor(R.color.blue_aff0f0, context.theme)
            )
            ableColor = typedArray.getColor(
                R.styleable.MinusPlusValueLayout_minusPlusValue_ableColor,
                resources.getColor(R.color.blue_425563, context.theme)
            )
        } finally {
            // Runs in finally so the TypedArray is returned even if reading an attribute throws.
            typedArray.recycle()
        }
        setListener()
    }

    private fun setIconDrawable(value: Drawable?) {
        iconDrawable = value
        binding.icon.setImageDrawable(iconDrawable)
    }

    private fun setName(value: CharSequence?) {
        name = value
        binding.name.text = name
    }

    private fun setDisableBackgroundColor(value: Int) {
        disableBackgroundColor = value
        binding.minusButton.background.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
        binding.plusButton.background.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setDisableColor(value: Int) {
        disableColor = value
        binding.minusButton.setColorFilter(value)
        binding.plusButton.setColorFilter(value)
    }

    private fun updateValueList() {
        // If maxLevel is below minLevel, the range is empty and so is the list.
        valueList = (minLevel..maxLevel).mapIndexed { i, v ->
            LevelValue(v, v.toString(), v.toString(), i)
        }
    }

    private fun setListener() {
        binding.tipIcon.setSafeOnClickListener {
            navigateToTip?.invoke()
        }
        binding.tryNow.setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }
        // The plain decrement goes through the index setter, which applies the range and intercept
        // checks.
        binding.minusButton.setOnClickListener {
            index--
        }
        binding.plusButton.setOnClickListener {
            index++
        }
    }

    fun setPlanIcon(isShow: Boolean = false, url: String? = null, planType: String? = null) {
        // url and planType are only passed on when the icon is shown, and are ignored when it is
        // hidden.
        if (isShow) {
            binding.planIcon.isVisible = true
            binding.planIcon.setPlanIcon(url, planType)
        } else {
            binding.planIcon.isVisible = false
        }
    }

    private fun renderLevel(levelValue: LevelValue) {
        // At either end of the list the button that can't go further gets the disabled colors
        val minusColor: Int
        val minusBkColor: Int
        val plusColor: Int
        val plusBkColor: Int
        // Matches by equality against the first and last elements. In a single-element list the
        // first branch applies, and its inner checks also disable plus. For example, in a 3-level
        // list position 1 falls to else and both buttons are enabled.
        when (levelValue) {
            valueList.firstOrNull() -> {
                minusColor = disableColor
                minusBkColor = disableBackgroundColor
                plusColor = if (levelValue == valueList.lastOrNull()) disableColor else ableColor
                plusBkColor = if (levelValue == valueList.lastOrNull()) disableBackgroundColor else ableBackgroundColor
            }

            valueList.lastOrNull() -> {
                minusColor = ableColor
                minusBkColor = ableBackgroundColor
                plusColor = disableColor
                plusBkColor = disableBackgroundColor
            }

            else -> {
                minusColor = ableColor
                minusBkColor = ableBackgroundColor
                plusColor = ableColor
                plusBkColor = ableBackgroundColor
            }
        }
        // With showOffText set, level 0 shows the localized text for the "off" key instead of its
        // number.
        binding.currentValue.text = if (isShowOffText && levelValue.level == 0) {
            "off".getTextByKey()
        } else {
            levelValue.showLevel
        }
        binding.minusButton.setColorFilter(minusColor)
        binding.minusButton.background.colorFilter = PorterDuffColorFilter(minusBkColor, PorterDuff.Mode.SRC_ATOP)
        binding.plusButton.setColorFilter(plusColor)
        binding.plusButton.background.colorFilter = PorterDuffColorFilter(plusBkColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun String.getTextByKey(): String? {
        return if (this.isEmpty()) {
            null
        } else {
            // Falls back to the key itself when no repository or translation is available. Only an
            // empty key yields null.
            AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(this)?.toString()
                ?: this
        }
    }
}
