package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.DisableWidget

/**
 * A settings row with a label on the left and the chosen value on the right; a tap on the row
 * opens the choice. A disabled row is greyed out and ignores taps.
 */
class UfoSelectValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DisableWidget {

    private val labelView = TextView(context)
    private val valueView = TextView(context).apply { gravity = Gravity.END }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(labelView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    var value: String? = null
        set(value) {
            field = value
            valueView.text = value
        }

    fun setLabel(label: CharSequence?) {
        labelView.text = label
    }

    fun setValue(value: CharSequence?) {
        this.value = value?.toString()
    }

    override var disable: Boolean = false
        set(value) {
            field = value
            isEnabled = !value
            alpha = if (value) 0.4f else 1f
        }
}
