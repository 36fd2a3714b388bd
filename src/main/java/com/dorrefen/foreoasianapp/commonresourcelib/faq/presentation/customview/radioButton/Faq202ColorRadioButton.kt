package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A color choice of the FAQ 200 remote control; its look comes from its background in the layout.
 */
class Faq202ColorRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr)
