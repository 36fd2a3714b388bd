/*
 * Draws one phase cell: a duration label with a shrunk last character, plus a background tint and
 * a flag image that both switch with selectedView. XML attributes decide whether the flag shows
 * and which drawable it uses in each state. Assigning duration stores and renders it, while
 * setDurationValue only renders. A temporary value can therefore be shown and later replaced by
 * reassigning duration.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.widget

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
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4CleansingModeValueLayoutBinding

class Luna4CleansingModeValueLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: Luna4CleansingModeValueLayoutBinding =
        Luna4CleansingModeValueLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var selectedView = false
        set(value) {
            // Acts only on a change. The field already starts false, which is why init calls
            // viewNotSelected itself.
            if (field != value) {
                field = value
                if (value)
                    viewSelected()
                else
                    viewNotSelected()
            }
        }

    var duration = 10
        set(value) {
            field = value
            setDurationValue(value)
        }

    /**
     * Declared above init, like the colors below, so the drawables init reads from the attributes
     * are not overwritten afterwards by these null initializers.
     */
    private var flagDrawable: Drawable? = null
    private var flagSelectedDrawable: Drawable? = null
    private val defaultDuration = 10

    private var selectedColor = ContextCompat.getColor(context, R.color.color_aff0f0)
    private var notSelectedColor = ContextCompat.getColor(context, R.color.color_eff2f3)

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.Luna4CleansingModeValueLayout, 0, 0
        ).apply {
            try {
                val flagShow =
                    getBoolean(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagShow, false)
                // INVISIBLE keeps the flag's space in the layout when flagShow is false or absent.
                binding.flag.visibility = if (!flagShow) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                flagDrawable =
                    getDrawable(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagResId)
                flagSelectedDrawable =
                    getDrawable(R.styleable.Luna4CleansingModeValueLayout_luna4CleansingMode_flagSelectedResId)

            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        // The initializer of duration bypasses its setter, and assigning it here runs the setter
        // so the label shows 10 from the start.
        duration = defaultDuration
        viewNotSelected()
    }

    private fun viewSelected() {
        // A missing background is skipped. SRC_ATOP draws the color only over the background's
        // existing pixels.
        binding.phaseLayout.background?.colorFilter =
            PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)

        binding.flag.setImageDrawable(flagSelectedDrawable)
    }

    private fun viewNotSelected() {
        binding.phaseLayout.background?.colorFilter =
            PorterDuffColorFilter(notSelectedColor, PorterDuff.Mode.SRC_ATOP)

        binding.flag.setImageDrawable(flagDrawable)
    }

    fun setDurationValue(duration: Int) {
        binding.durationValue.text =
            String.format(
                context.getString(R.string.number_seconds_android),
                duration,
                context.getString(R.string.seconds_unit_final)
            )

        setDurationUnitTextSize()
    }

    // Shrinks the trailing unit character of the duration text
    private fun setDurationUnitTextSize() {
        val originText = binding.durationValue.text
        val spannable = SpannableString(binding.durationValue.text)
        // The span is 60% of the label's pixel size, so 40px text gives a 24px last character. The
        // text must be non-empty, because the start index is length - 1.
        spannable.setSpan(
            AbsoluteSizeSpan((binding.durationValue.textSize * 0.6).toInt()),
            originText.length - 1,
            originText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.durationValue.text = spannable
    }
}
