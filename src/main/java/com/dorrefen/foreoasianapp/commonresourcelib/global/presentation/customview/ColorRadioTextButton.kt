/*
 * A radio button whose background color, text color and font follow its checked state. It
 * registers itself as the superclass's checked-change listener and stores any listener set by
 * callers in a separate field. Each toggle therefore first forwards the event and then repaints.
 * Colors come from the view's XML attributes with built-in defaults, and the font switches between
 * a heavy face when checked and a roman face when unchecked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class ColorRadioTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatRadioButton(context, attrs, defStyle), CompoundButton.OnCheckedChangeListener {

    /**
     * Caller's listener, stored here by the overridden setOnCheckedChangeListener instead of being
     * passed to the superclass.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null
    @ColorInt
    private var selectedBackgroundColor: Int? = null
    @ColorInt
    private var unSelectedBackgroundColor: Int? = null
    @ColorInt
    private var selectedTextColor: Int? = null
    @ColorInt
    private var unSelectedTextColor: Int? = null

    init {
        // Each attribute falls back to a fixed resource color, so after init all four color fields
        // are non-null and the let blocks in changeColor run.
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ColorRadioTextButton,
                0,
                0
            )
        try {
            selectedBackgroundColor = typedArray.getColor(
                R.styleable.ColorRadioTextButton_colorRadioTextButton_selectedBackgroundColor,
                context.getColor(R.color.color_8fdddf)
            )
            unSelectedBackgroundColor = typedArray.getColor(
                R.styleable.ColorRadioTextButton_colorRadioTextButton_unSelectedBackgroundColor,
                context.getColor(R.color.color_eff2f3)
            )
            selectedTextColor = typedArray.getColor(
                R.styleable.ColorRadioTextButton_colorRadioTextButton_selectedTextColor,
                context.getColor(R.color.color_425563)
            )
            unSelectedTextColor = typedArray.getColor(
                R.styleable.ColorRadioTextButton_colorRadioTextButton_unSelectedTextColor,
                context.getColor(R.color.color_57778E)
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        // Paints the starting checked state, since the change callback is only registered on the
        // next line.
        updateColor()
        // Calls the superclass setter directly, because the override would only store this in
        // listener instead of registering it.
        super.setOnCheckedChangeListener(this)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        this.listener?.onCheckedChanged(buttonView, isChecked)
        changeColor(isChecked)
    }

    private fun updateColor() {
        changeColor(isChecked)
    }

    private fun changeColor(isChecked: Boolean) {
        if (isChecked) {
            changeColor(selectedBackgroundColor, selectedTextColor, R.font.avenir_heavy)
        } else {
            changeColor(
                unSelectedBackgroundColor,
                unSelectedTextColor,
                R.font.avenir_roman
            )
        }
    }

    private fun changeColor(
        @ColorInt backgroundColor: Int?,
        @ColorInt textColor: Int?,
        @FontRes fontId: Int
    ) {
        backgroundColor?.let {
            // mutate() gives this view its own drawable state, so recoloring does not affect other
            // views sharing the same background; drawable types other than these three keep their
            // color.
            val background: Drawable? = this.background?.mutate()
            if (background is ShapeDrawable) {
                background.paint.color = it
            } else if (background is GradientDrawable) {
                background.setColor(it)
            } else if (background is ColorDrawable) {
                background.color = it
            }
        }
        // The font resource is looked up again on every state change.
        this.typeface = ResourcesCompat.getFont(this.context, fontId)
        textColor?.let {
            this.setTextColor(it)
        }
    }
}
