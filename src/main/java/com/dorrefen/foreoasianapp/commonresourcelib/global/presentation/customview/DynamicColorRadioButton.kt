package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Radio button whose background takes a color given at run time when checked, and another when
 * not checked. Without a color for a state its background is left as it is.
 */
class DynamicColorRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyle) {

    @ColorInt
    private var selectedColor: Int? = null
    @ColorInt
    private var unSelectedColor: Int? = null

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        // This view stays the real listener, so the color follows every change of state.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChanged(buttonView, isChecked)
            updateColor()
        }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setSelectedColor(@ColorInt color: Int) {
        selectedColor = color
        updateColor()
    }

    fun setUnSelectedColor(@ColorInt color: Int) {
        unSelectedColor = color
        updateColor()
    }

    private fun updateColor() {
        val color = (if (isChecked) selectedColor else unSelectedColor) ?: return
        when (val background = background?.mutate()) {
            is ShapeDrawable -> background.paint.color = color
            is GradientDrawable -> background.setColor(color)
            is ColorDrawable -> background.color = color
            else -> setBackgroundColor(color)
        }
    }
}
