/*
 * A stepper control that moves an index through valueList with minus and plus buttons, shows the
 * selected value in the middle text and reports each change to listener. Every click and
 * setDefaultValue call goes through changeValue. It updates currentValue, fires the callback, then
 * recolors both buttons by whether the index is at the first, last or a middle position.
 * isViewEnable applies the same position coloring plus a text color, or greys everything out when
 * disabled. The init block reads the theme colors before inflating, because the setDefaultValue(1)
 * call in initView already paints with them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor

class BigMinusValuePlusView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var btnMinus: ImageView

    private lateinit var btnPlus: ImageView

    private lateinit var textValue: TextView

    /**
     * Position in valueList of the shown value; clicks keep it within 0..lastIndex, and
     * setDefaultValue falls back to 0 when the value is not found.
     */
    private var index = 0

    /**
     * Assigning a new list neither moves index nor refreshes the display, so call setDefaultValue
     * afterwards to point index into the new list. The list must not be empty, since a miss in
     * setDefaultValue still reads valueList[0].
     */
    var valueList: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

    var listener: ((Int) -> Unit)? = null

    var currentValue: Int = 1
        private set

    var disableColorFilter: Int = 0

    var disableBackgroundColorFilter: Int = 0

    var ableColorFilter: Int = 0

    var ableBackgroundColorFilter: Int = 0

    var zeroShowCancel: Boolean = false
    var zeroShowText: String

    init {
        disableColorFilter = context.getThemeAttrColor(R.attr.commonBackgroundColor47)
        disableBackgroundColorFilter = context.getThemeAttrColor(R.attr.commonBackgroundColor45)
        ableColorFilter = context.getThemeAttrColor(R.attr.commonBackgroundColor46)
        ableBackgroundColorFilter = context.getThemeAttrColor(R.attr.commonBackgroundColor31)
        zeroShowCancel = true
        zeroShowText = resources.getString(R.string.off)

        LayoutInflater.from(context).inflate(R.layout.global_view_minus_value_plus, this, true)

        initView()
    }

    private fun initView() {
        btnMinus = findViewById(R.id.view_action_minus)
        textValue = findViewById(R.id.view_text_value)
        btnPlus = findViewById(R.id.view_action_plus)

        btnMinus.setOnClickListener {
            // Pressing minus at the first item steps to -1, is clamped back to 0 and skips
            // changeValue, so the listener does not fire again.
            index--
            if (index < 0) {
                index = 0
            } else {
                changeValue()
            }
        }

        btnPlus.setOnClickListener {
            // Likewise at the last item: with the default list, index 9 becomes 10, is clamped to
            // 9 and no change is reported.
            index++
            if (index > valueList.lastIndex) {
                index = valueList.lastIndex
            } else {
                changeValue()
            }
        }

        setDefaultValue(1)
    }

    private fun changeValue() {
        // The listener is invoked before the text and colors are updated, and it is still null
        // during the call made from init.
        val value = valueList[index]
        currentValue = value
        listener?.invoke(value)
        var minusColor = disableColorFilter
        var minusBackgroundColor = disableBackgroundColorFilter
        var plusColor = ableColorFilter
        var plusBackgroundColor = ableBackgroundColorFilter
        var text: String = value.toString()

        // Minus is disabled at index 0, plus at lastIndex, and both are enabled in between;
        // because 0 is checked first, a one-item list takes the first branch.
        when (index) {
            0 -> {
                minusColor = disableColorFilter
                minusBackgroundColor = disableBackgroundColorFilter
                plusColor = ableColorFilter
                plusBackgroundColor = ableBackgroundColorFilter
                // Only a 0 at index 0 is replaced by zeroShowText; a 0 anywhere else shows as "0".
                if (value == 0) {
                    text = if (zeroShowCancel) zeroShowText else value.toString()
                }
            }
            valueList.lastIndex -> {
                minusColor = ableColorFilter
                minusBackgroundColor = ableBackgroundColorFilter
                plusColor = disableColorFilter
                plusBackgroundColor = disableBackgroundColorFilter
            }
            else -> {
                minusColor = ableColorFilter
                minusBackgroundColor = ableBackgroundColorFilter
                plusColor = ableColorFilter
                plusBackgroundColor = ableBackgroundColorFilter
            }
        }

        findViewById<AppCompatTextView>(R.id.view_text_value).text = text
        btnMinus.setColorFilter(minusColor)
        // SRC_ATOP tints only the drawn pixels of the background drawable, so its shape is kept
        // while its color changes.
        btnMinus.background.setColorFilter(
            PorterDuffColorFilter(
                minusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
        btnPlus.setColorFilter(plusColor)
        btnPlus.background.setColorFilter(
            PorterDuffColorFilter(
                plusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
    }

    /**
     * Selects the first occurrence of value; an unknown value, such as 42 in the default list,
     * selects index 0 (value 1) and still notifies the listener.
     */
    fun setDefaultValue(value: Int) {
        index = valueList.indexOf(value)
        if (index == -1) {
            index = 0
        }
        changeValue()
    }

    /**
     * Enabling reuses the position rules of changeValue and sets the blue text color; disabling
     * greys both buttons and the text. It never fires the listener or changes the text.
     */
    fun isViewEnable(enable: Boolean) {
        btnMinus.isEnabled = enable
        btnPlus.isEnabled = enable

        var minusColor = disableColorFilter
        var minusBackgroundColor = disableBackgroundColorFilter
        var plusColor = ableColorFilter
        var plusBackgroundColor = ableBackgroundColorFilter
        var textColor = disableColorFilter
        if (enable) {
            when (index) {
                0 -> {
                    minusColor = disableColorFilter
                    minusBackgroundColor = disableBackgroundColorFilter
                    plusColor = ableColorFilter
                    plusBackgroundColor = ableBackgroundColorFilter
                }
                valueList.lastIndex -> {
                    minusColor = ableColorFilter
                    minusBackgroundColor = ableBackgroundColorFilter
                    plusColor = disableColorFilter
                    plusBackgroundColor = disableBackgroundColorFilter
                }
                else -> {
                    minusColor = ableColorFilter
                    minusBackgroundColor = ableBackgroundColorFilter
                    plusColor = ableColorFilter
                    plusBackgroundColor = ableBackgroundColorFilter
                }
            }
            textColor = resources.getColor(R.color.blue_425563)
        } else {
            minusColor = disableColorFilter
            minusBackgroundColor = disableBackgroundColorFilter
            plusColor = disableColorFilter
            plusBackgroundColor = disableBackgroundColorFilter
            textColor = resources.getColor(R.color.color_ffbcbcbc)
        }

        btnMinus.setColorFilter(minusColor)
        btnMinus.background.setColorFilter(
            PorterDuffColorFilter(
                minusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
        btnPlus.setColorFilter(plusColor)
        btnPlus.background.setColorFilter(
            PorterDuffColorFilter(
                plusBackgroundColor,
                PorterDuff.Mode.SRC_ATOP
            )
        )
        findViewById<AppCompatTextView>(R.id.view_text_value).setTextColor(textColor)
    }
}
