package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that makes its text smaller, a pixel at a time, until it fits in its maximum number
 * of rows (maxLines), but not below a third of its own text size.
 */
class AutoAdjustTextSizeByRowsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // The size set from the layout or code, which every new text starts from
    private val originalTextSize = textSize

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the super constructor before this class is set up
        if (originalTextSize == 0f) return
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rows = maxLines
        if (rows <= 0 || rows == Int.MAX_VALUE) return
        val smallest = originalTextSize / 3
        while (layout != null && layout.lineCount > rows && textSize - 1 >= smallest) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
