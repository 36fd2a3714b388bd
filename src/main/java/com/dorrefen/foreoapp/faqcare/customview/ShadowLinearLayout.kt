/*
 * Gives the layout a rounded-rectangle outline with 12dp corners and a 4dp elevation, so the
 * elevation shadow follows the rounded corners instead of the plain rectangle.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * A vertical LinearLayout that casts a shadow around its rounded bounds.
 */
class ShadowLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        val radius = context.dip2px(12).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The size is read each time the outline is asked for, so the rounded shape
                // follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        elevation = context.dip2px(4).toFloat()
    }
}
