package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A basic/pro mode choice of the FAQ settings. The pro choice may be locked; the screen shows the
 * lock next to it and checks the basic choice again when a locked one is tapped.
 */
class FaqLockRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr)
