/*
 * A text-view segment that switches its background color, text color and font between a selected
 * look and an unselected look each time isChecked is assigned. The four colors are read from the
 * SegmentButton styled attributes at construction, with color resources as fallbacks, and
 * setupColors can replace them later. Both paths go through renderChecked, which picks one color
 * pair and a font and passes them to changeColor. Construction alone applies no look: the first
 * render happens on the first isChecked assignment or setupColors call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.R

class SegmentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These hold the color ints for each state; a null value makes changeColor leave that part of
     * the view unchanged.
     */
    private var selectedBackgroundColor: Int? = null
    private var unSelectedBackgroundColor: Int? = null
    private var selectedTextColor: Int? = null
    private var unSelectedTextColor: Int? = null

    /**
     * The setter re-renders on every assignment, even one that repeats the current value.
     */
    var isChecked : Boolean = false
        set(value) {
            field = value
            renderChecked()
        }

    init {
        // Any attribute not set falls back to the color resource given as its default, and the
        // finally block recycles the TypedArray even if a lookup throws.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentButton, 0, 0)
        try {
            if (selectedBackgroundColor == null) {
                selectedBackgroundColor = ta.getColor(
                    R.styleable.SegmentButton_segmentButton_selectedBackgroundColor,
                    context.getColor(R.color.color_8fdddf)
                    )
            }

            if (unSelectedBackgroundColor == null) {
                unSelectedBackgroundColor = ta.getColor(
                    R.styleable.SegmentButton_segmentButton_unSelectedBackgroundColor,
                    context.getColor(R.color.color_eff2f3)
                )
            }

            if (selectedTextColor == null) {
                selectedTextColor = ta.getColor(
                    R.styleable.SegmentButton_segmentButton_selectedTextColor,
                    context.getColor(R.color.color_425563)
                )
            }

            if (unSelectedTextColor == null) {
                unSelectedTextColor = ta.getColor(
                    R.styleable.SegmentButton_segmentButton_unSelectedTextColor,
                    context.getColor(R.color.color_57778E)
                )
            }

        } finally {
            ta.recycle()
        }
    }
    /**
     * With isShow true, the text is passed to textAppendImage along with the icon that
     * FaqCareConfig resolves for planType and the url. Otherwise the text is set as plain text.
     */
    fun setPlanIcon(
        isShow:Boolean = false,
        url: String? = null,
        planType: String? = null,
        text:String?=null,
    ) {
        if (isShow) {
            textAppendImage(text, FaqCareConfig.getPlanIconResId(planType),url,15,15)
        } else {
            setText(text)
        }
    }

    private fun renderChecked() {
        if (isChecked) {
            changeColor(selectedBackgroundColor, selectedTextColor, R.font.avenir_heavy)
        } else {
            changeColor(unSelectedBackgroundColor, unSelectedTextColor, R.font.avenir_roman)
        }
    }

    private fun changeColor(backgroundColor: Int?, textColor: Int?, fontId: Int) {
        backgroundColor?.also {
            // mutate gives this view its own drawable state, so recoloring does not carry over to
            // other views that share the same background resource.
            background?.mutate()
            // Only shape, gradient and plain color backgrounds are recolored; a background of any
            // other type, or no background, keeps its color.
            when (background) {
                is ShapeDrawable ->  (background as ShapeDrawable).paint.color = it
                is GradientDrawable -> (background as GradientDrawable).setColor(it)
                is ColorDrawable -> (background as ColorDrawable).color = it
            }
        }

        typeface = ResourcesCompat.getFont(context, fontId)

        textColor?.also {
            setTextColor(it)
        }
    }

    /**
     * All four values are stored, nulls included, and the view re-renders right away. For example,
     * passing null for selectedTextColor while checked leaves the text color the view already
     * shows.
     */
    fun setupColors(selectedBackgroundColor: Int?,
                    unSelectedBackgroundColor: Int?,
                    selectedTextColor: Int?,
                    unSelectedTextColor:Int?) {
        this.selectedBackgroundColor = selectedBackgroundColor
        this.unSelectedBackgroundColor = unSelectedBackgroundColor
        this.selectedTextColor = selectedTextColor
        this.unSelectedTextColor = unSelectedTextColor
        renderChecked()
    }
}
