/*
 * Shows a three-step selector whose levels are the low, medium and high strings, with a minus
 * button, a text label and a plus button. The button handlers move `index` one step at a time and
 * call `changeValue`. `changeValue` stores the chosen string, notifies `listener`, writes the
 * label and tints both buttons by position. `isViewEnable` sets clickability and repeats the same
 * position-based tinting, or greys everything out.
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

class HMLGearsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * The list order defines each index, so 0 is the lowest level. It is resolved lazily on first
     * access, which happens during `init` through `setDefaultValue`.
     */
    val valueList by lazy {
        listOf(
            resources.getString(R.string.low),
            resources.getString(R.string.medium),
            resources.getString(R.string.high),
        )
    }

    private lateinit var btnMinus: ImageView
    private lateinit var textValue: TextView
    private lateinit var btnPlus: ImageView

    /**
     * Assigning this directly does not refresh the label or tints; only the `setDefaultValue`
     * overloads and the buttons call `changeValue`.
     */
    var index = 0
    var currentValue = ""
        private set
    var disableColorFilter = resources.getColor(R.color.gray_d0d4d8)
    var disableBackgroundColorFilter = resources.getColor(R.color.white_f0f2f3)
    var ableColorFilter = resources.getColor(R.color.blue_425563)
    var ableBackgroundColorFilter = resources.getColor(R.color.blue_aff0f0)
    /**
     * These two are read only when index is 0 and the string there is blank; the label then shows
     * `zeroShowText`.
     */
    var zeroShowCancel = true
    var zeroShowText = resources.getString(R.string.off)


    /**
     * Receives the index and string on every `changeValue`, including `setDefaultValue` calls. It
     * is still null during `init`, so the starting value is not reported.
     */
    var listener: ((Int, String) -> Unit)? = null

    init {
        // Inflating must come first because `initView` finds the buttons and label among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.global_view_hml_gears_value_plus, this, true)
        initView()
    }


    private fun initView() {
        btnMinus = findViewById(R.id.view_action_minus)
        textValue = findViewById(R.id.view_text_value)
        btnPlus = findViewById(R.id.view_action_plus)
        // At index 0 a press drops to -1, is reset to 0 and skips `changeValue`, so no callback
        // fires at the bottom edge.
        btnMinus.setOnClickListener {
            index--
            if (index < 0) {
                index = 0
            } else {
                changeValue()
            }
        }
        // At the top, index 2 becomes 3, exceeds lastIndex 2, and is put back to 2 without a
        // callback.
        btnPlus.setOnClickListener {
            index++
            if (index > valueList.lastIndex) {
                index = valueList.lastIndex
            } else {
                changeValue()
            }
        }
        // Passes a String, so the String overload looks the level up; the view starts on medium,
        // index 1.
        setDefaultValue(valueList[1])

    }


    /**
     * A value of -1 is mapped to 0; any other value is used as given when `changeValue` reads
     * `valueList`.
     */
    fun setDefaultValue(index: Int) {
        this.index = index
        if (index == -1) {
            this.index = 0
        }
        changeValue()
    }

    /**
     * A string not in the list gives -1 from `indexOf` and falls back to the first level.
     */
    fun setDefaultValue(value: String) {
        index = valueList.indexOf(value)
        if (index == -1) {
            this.index = 0
        }
        changeValue()
    }

    /**
     * The listener runs before the view updates. The first level disables the minus colours, the
     * last disables the plus colours, and a middle level enables both.
     */
    private fun changeValue() {
        currentValue = valueList[index]
        listener?.invoke(index, currentValue)


        var minusTint = 0
        var minusBackgroundTint = 0
        var plusTint = 0
        var plusBackgroundTint = 0
        var value = ""

        // With three levels, 0 hits the first branch, 2 hits lastIndex, and 1 falls to else.
        when (index) {
            0 -> {
                value = when {
                    currentValue.isNotBlank() -> {
                        currentValue
                    }
                    zeroShowCancel -> {
                        zeroShowText
                    }
                    else -> {
                        currentValue
                    }
                }
                minusTint = disableColorFilter
                minusBackgroundTint = disableBackgroundColorFilter
                plusTint = ableColorFilter
                plusBackgroundTint = ableBackgroundColorFilter
            }

            valueList.lastIndex -> {
                value = currentValue
                minusTint = ableColorFilter
                minusBackgroundTint = ableBackgroundColorFilter
                plusTint = disableColorFilter
                plusBackgroundTint = disableBackgroundColorFilter
            }
            else -> {
                value = currentValue
                minusTint = ableColorFilter
                minusBackgroundTint = ableBackgroundColorFilter
                plusTint = ableColorFilter
                plusBackgroundTint = ableBackgroundColorFilter
            }
        }
        findViewById<AppCompatTextView>(R.id.view_text_value).text = value
        // The icon is tinted by `setColorFilter`, while the background drawable gets its own
        // SRC_ATOP filter, so both layers change colour.
        btnMinus.setColorFilter(minusTint)
        btnMinus.background.colorFilter = PorterDuffColorFilter(
            minusBackgroundTint,
            PorterDuff.Mode.SRC_ATOP
        )
        btnPlus.setColorFilter(plusTint)
        btnPlus.background.colorFilter = PorterDuffColorFilter(
            plusBackgroundTint,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Enabling restores the same index-based tints as `changeValue`. Disabling greys both buttons
     * and the label. The label colour comes from fixed resources, not the colour fields. Neither
     * path changes the text or calls `listener`.
     */
    fun isViewEnable(enable: Boolean) {
        var minusTint: Int
        var minusBackgroundTint: Int
        var plusTint: Int
        var plusBackgroundTint: Int
        var color: Int
        btnMinus.isEnabled = enable
        btnPlus.isEnabled = enable
        if (enable) {
            when (index) {
                0 -> {
                    minusTint = disableColorFilter
                    minusBackgroundTint = disableBackgroundColorFilter
                    plusTint = ableColorFilter
                    plusBackgroundTint = ableBackgroundColorFilter
                }

                valueList.lastIndex -> {
                    minusTint = ableColorFilter
                    minusBackgroundTint = ableBackgroundColorFilter
                    plusTint = disableColorFilter
                    plusBackgroundTint = disableBackgroundColorFilter
                }
                else -> {
                    minusTint = ableColorFilter
                    minusBackgroundTint = ableBackgroundColorFilter
                    plusTint = ableColorFilter
                    plusBackgroundTint = ableBackgroundColorFilter
                }
            }
            color = resources.getColor(R.color.blue_425563)
        } else {
            minusTint = disableColorFilter
            minusBackgroundTint = disableBackgroundColorFilter
            plusTint = disableColorFilter
            plusBackgroundTint = disableBackgroundColorFilter
            color = resources.getColor(R.color.gray_d0d4d8)
        }
        btnMinus.setColorFilter(minusTint)
        btnMinus.background.colorFilter =
            PorterDuffColorFilter(minusBackgroundTint, PorterDuff.Mode.SRC_ATOP)
        btnPlus.setColorFilter(plusTint)
        btnPlus.background.colorFilter =
            PorterDuffColorFilter(plusBackgroundTint, PorterDuff.Mode.SRC_ATOP)
        findViewById<AppCompatTextView>(R.id.view_text_value).setTextColor(color)
    }

}
