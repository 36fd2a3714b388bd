package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight

/**
 * A blank view as tall as the status bar, placed at the top of a screen drawn under the status
 * bar so its content starts below it.
 */
class FakeStatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            context.getStatusBarHeight()
        )
    }
}
