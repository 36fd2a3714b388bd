package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A color of the FAQ light settings; its look (the color dot and the checked ring) comes from its
 * background in the layout. A color the user has switched off for the device is shown faded.
 */
class FaqColorRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private var faqEnable = true

    var isFaqEnable: Boolean
        get() = faqEnable
        @JvmName("updateFaqEnable")
        set(value) = setFaqEnable(value)

    fun setFaqEnable(enable: Boolean) {
        faqEnable = enable
        alpha = if (enable) ENABLED_ALPHA else DISABLED_ALPHA
    }

    private companion object {
        const val ENABLED_ALPHA = 1f
        const val DISABLED_ALPHA = 0.3f
    }
}
