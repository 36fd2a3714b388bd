package com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * One wheel of values; a cyclic wheel goes round from the last value to the first.
 */
class NumberWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    var isCyclicEnabled: Boolean
        get() = wrapSelectorWheel
        set(value) {
            wrapSelectorWheel = value
        }

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
