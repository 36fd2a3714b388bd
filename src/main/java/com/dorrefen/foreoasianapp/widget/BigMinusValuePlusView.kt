/*
 * Provides a stepper control that shows one entry of valueList and moves through it with minus and
 * plus buttons. The buttons change index, clamped to the list bounds, and then changeValue reads
 * the entry, stores it in currentValue, notifies the listener and tints each button as enabled or
 * disabled depending on whether index sits at either end. setDefaultValue jumps to a given value.
 * isViewEnable toggles both buttons and repaints the tints and text color without notifying the
 * listener.
 */
package com.dorrefen.foreoasianapp.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R

class BigMinusValuePlusView : ConstraintLayout {

    private lateinit var btnMinus:ImageButton
    private lateinit var textValue:TextView
    private lateinit var btnPlus:ImageButton

    /**
     * Must not be empty, since changeValue indexes it directly; replacing it leaves index
     * unchanged, so setDefaultValue realigns the position with the new list.
     */
    var valueList = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

    /**
     * Position in valueList, kept within 0..lastIndex by the click handlers and setDefaultValue.
     */
    private var index = 1

    private var listener: ((Int) -> Unit)? = null

    fun getListener(): ((Int) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    var currentValue = 1
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_minus_value_plus, this, true)
        initView()
    }

    /**
     * These initializers run before the constructor body, so the colors are ready when initView
     * first calls changeValue.
     */
    var disableColorFilter = resources.getColor(R.color.gray_d0d4d8)
    var disableBackgroundColorFilter = resources.getColor(R.color.white_f0f2f3)

    var ableColorFilter = resources.getColor(R.color.blue_425563)
    var ableBackgroundColorFilter = resources.getColor(R.color.blue_aff0f0)

    private fun initView() {
        btnMinus = findViewById(R.id.view_action_minus)
        textValue = findViewById(R.id.view_text_value)
        btnPlus = findViewById(R.id.view_action_plus)

        btnMinus.setOnClickListener {
            index --
            if (index < 0) {
                index = 0
            }
            changeValue()

        }
        btnPlus.setOnClickListener {
            // With the default list, lastIndex is 10, so a press at index 10 gives 11, which is
            // clamped back to 10, and changeValue still reports 10 to the listener again.
            index ++
            if (index > valueList.lastIndex) {
                index = valueList.lastIndex
            }
            changeValue()
        }

        setDefaultValue(0)
    }

    private fun changeValue() {
        val value = valueList[index]
        currentValue = value
        listener?.invoke(value)
        val minusColorFilter: Int
        val minusBackgroundColorFilter: Int
        val plusColorFilter: Int
        val plusBackgroundColorFilter: Int
        val valueStr:String
        // The end cases are tested in order, so with a one-element list index 0 matches the first
        // branch and plus keeps its enabled tint.
        when (index) {
            0 -> {
                minusColorFilter = disableColorFilter
                minusBackgroundColorFilter = disableBackgroundColorFilter
                plusColorFilter = ableColorFilter
                plusBackgroundColorFilter = ableBackgroundColorFilter
                valueStr = value.toString()
            }

            valueList.lastIndex -> {
                minusColorFilter = ableColorFilter
                minusBackgroundColorFilter = ableBackgroundColorFilter
                plusColorFilter = disableColorFilter
                plusBackgroundColorFilter = disableBackgroundColorFilter
                valueStr = value.toString()
            }

            else -> {
                minusColorFilter = ableColorFilter
                minusBackgroundColorFilter = ableBackgroundColorFilter
                plusColorFilter = ableColorFilter
                plusBackgroundColorFilter = ableBackgroundColorFilter
                valueStr = value.toString()
            }
        }

        findViewById<AppCompatTextView>(R.id.view_text_value).text = valueStr

        btnMinus.setColorFilter(minusColorFilter)
        // The icon tint and the background tint are set separately; SRC_ATOP paints the color only
        // over the background's existing pixels, so its shape is kept.
        btnMinus.background.colorFilter =
            PorterDuffColorFilter(minusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)

        btnPlus.setColorFilter(plusColorFilter)
        btnPlus.background.colorFilter =
            PorterDuffColorFilter(plusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)

    }

    fun setDefaultValue(value: Int) {
        // indexOf picks the first match when a value appears twice; a value not in the list, such
        // as 42, yields -1 and falls back to index 0, which shows 0 in the default list.
        index = valueList.indexOf(value)
        if (index == -1) {
            index = 0
        }
        changeValue()
    }


    /**
     * Only the enabled state, tints and text color change here; currentValue, the shown text and
     * the listener are left alone, and later changeValue calls do not reset the text color.
     */
    fun isViewEnable(enable: Boolean) {
        btnMinus.isEnabled = enable
        btnPlus.isEnabled = enable

        val minusColorFilter: Int
        val minusBackgroundColorFilter: Int
        val plusColorFilter: Int
        val plusBackgroundColorFilter: Int
        val textCorlor: Int
        if (enable) {
            when (index) {
                0 -> {
                    minusColorFilter = disableColorFilter
                    minusBackgroundColorFilter = disableBackgroundColorFilter
                    plusColorFilter = ableColorFilter
                    plusBackgroundColorFilter = ableBackgroundColorFilter
                }

                valueList.lastIndex -> {
                    minusColorFilter = ableColorFilter
                    minusBackgroundColorFilter = ableBackgroundColorFilter
                    plusColorFilter = disableColorFilter
                    plusBackgroundColorFilter = disableBackgroundColorFilter
                }

                else -> {
                    minusColorFilter = ableColorFilter
                    minusBackgroundColorFilter = ableBackgroundColorFilter
                    plusColorFilter = ableColorFilter
                    plusBackgroundColorFilter = ableBackgroundColorFilter
                }
            }
            textCorlor = resources.getColor(R.color.blue_425563)

        } else {
            minusColorFilter = disableColorFilter
            minusBackgroundColorFilter = disableBackgroundColorFilter
            plusColorFilter = disableColorFilter
            plusBackgroundColorFilter = disableBackgroundColorFilter
            textCorlor = resources.getColor(R.color.gray_d0d4d8)
        }

        btnMinus.setColorFilter(minusColorFilter)
        btnMinus.background.colorFilter =
            PorterDuffColorFilter(minusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)

        btnPlus.setColorFilter(plusColorFilter)
        btnPlus.background.colorFilter =
            PorterDuffColorFilter(plusBackgroundColorFilter, PorterDuff.Mode.SRC_ATOP)

        findViewById<AppCompatTextView>(R.id.view_text_value).setTextColor(textCorlor)
    }


}
