/*
 * Renders one phase row: a duration label with a shrunken last character, a tSonic text, and
 * selected or unselected colours for the divider, the background tint and the flag image. The
 * duration and tSonic setters store the value and update the views. setDurationValue updates only
 * the label, which lets a parent show a value that is not stored. Flag visibility and both flag
 * drawables come from XML attributes read once in init.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartCleansingModeValueLayoutBinding

class Luna4playSmartCleansingModeValueLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: Luna4playSmartCleansingModeValueLayoutBinding
    private val defaultDuration = 10
    private val defaultTsonic = "1"
    private var selectedColor= ContextCompat.getColor(context, R.color.color_aff0f0)
    private var unselectedColor=ContextCompat.getColor(context, R.color.color_eff2f3)
    private var dividerSelectedColor=ContextCompat.getColor(context, R.color.color_57778E)
    private var dividerUnselectedColor=ContextCompat.getColor(context, R.color.color_D9D9D9)
    /**
     * Property initializers do not run setters, so init assigns this again to draw the label.
     */
    var duration: Int? = defaultDuration
        set(value) {
            field = value
            setDurationValue(value)
        }

    var tSonic: String? = defaultTsonic
        set(value) {
            field = value
            binding.tsonicValue.text = value
        }

    private var flagDrawable: Drawable? = null
    private var flagSelectedDrawable: Drawable? = null

    var selectedView: Boolean = false
        set(value) {
            field = value
            if (value) {
                viewSelected()
            } else {
                viewNotSelected()
            }
        }

    init {
        // The styled attributes are recycled in finally even if reading fails. A missing flag
        // drawable attribute leaves null, which clears the flag image when it is applied.
        binding = Luna4playSmartCleansingModeValueLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Get attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Luna4CleansingModeValueLayout,
            0, 0
        ).apply {
            try {
                // INVISIBLE rather than GONE keeps the flag's space, so the rows stay aligned
                // whether or not a flag is shown.
                binding.flag.visibility = if (getBoolean(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagShow, false)) View.VISIBLE else View.INVISIBLE
                flagDrawable = getDrawable(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagResId)
                flagSelectedDrawable = getDrawable(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagSelectedResId)
            } finally {
                recycle()
            }
        }
        duration = defaultDuration
        tSonic =defaultTsonic
        // The selectedView initializer does not run its setter, so the unselected colours and flag
        // are applied here directly.
        viewNotSelected()
    }

    private fun viewSelected() {
        binding.tsonicDivider.setBackgroundColor(dividerSelectedColor)
        // The tint is skipped when phaseLayout has no background.
        binding.phaseLayout.background?.colorFilter = PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
        binding.flag.setImageDrawable(flagSelectedDrawable)
    }

    private fun viewNotSelected() {
        binding.tsonicDivider.setBackgroundColor(dividerUnselectedColor)
        binding.phaseLayout.background?.colorFilter = PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP)
        binding.flag.setImageDrawable(flagDrawable)
    }

     /**
      * The label is written without touching the duration field, so getters and totals still see
      * the stored value.
      */
     fun setDurationValue(duration: Int? = 0) {
        binding.durationValue.text = String.format(context.getString(R.string.number_seconds_android), duration, context.getString(
            R.string.seconds_unit_final
        )
        )
        setDurationUnitTextSize()
    }

    /**
     * Only the final character of the label is resized, to 60% of the current text size; with a
     * 50px text size the span is 30px.
     */
    private fun setDurationUnitTextSize() {
        val text = binding.durationValue.text
        val spannable = SpannableString(text)
        spannable.setSpan(
            AbsoluteSizeSpan((binding.durationValue.textSize * 0.6).toInt()),
            text.length - 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.durationValue.text = spannable
    }
}
