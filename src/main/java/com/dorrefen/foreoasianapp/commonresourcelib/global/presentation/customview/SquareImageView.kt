/*
 * Measuring passes the width spec for both dimensions, so the height gets the same constraint as
 * the width.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view as high as it is wide.
 */
class SquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact width of 300 px therefore measures 300 by 300, whatever height the layout asks
        // for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
