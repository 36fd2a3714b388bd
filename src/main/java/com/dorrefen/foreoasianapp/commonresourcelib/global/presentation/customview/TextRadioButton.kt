package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * A text radio button whose font follows its state: heavy when chosen, regular otherwise.
 */
class TextRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * Shows the button as chosen or not.
     */
    fun changeColor(isChecked: Boolean) {
        this.isChecked = isChecked
        typeface = ResourcesCompat.getFont(context, if (isChecked) R.font.avenir_heavy else R.font.avenir_roman)
    }
}
