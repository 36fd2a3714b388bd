package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * A row of dots, one per page of the reminder guide; the dot of the selected page is drawn in the
 * accent colour. Device type 0 uses the light colours, any other type the dark ones.
 */
class ReminderGuiderIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var selectedColor = ContextCompat.getColor(context, R.color.color_1A3445)
    private var unselectedColor = ContextCompat.getColor(context, R.color.color_BBBBBB)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds one dot for each page the pager's adapter has at this moment.
     */
    fun bindVp2(deviceType: Int, viewPager2: ViewPager2) {
        if (deviceType == 0) {
            selectedColor = ContextCompat.getColor(context, R.color.color_1A3445)
            unselectedColor = ContextCompat.getColor(context, R.color.color_BBBBBB)
        } else {
            selectedColor = ContextCompat.getColor(context, R.color.white)
            unselectedColor = ContextCompat.getColor(context, R.color.color_555555)
        }
        removeAllViews()
        val size = DensityUtils.dp2px(6)
        val margin = DensityUtils.dp2px(4)
        repeat(viewPager2.adapter?.itemCount ?: 0) {
            addView(View(context), LayoutParams(size, size).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        setSelectedPosition(viewPager2.currentItem)
    }

    /**
     * Marks the dot at position; a position without a dot leaves every dot unselected.
     */
    fun setSelectedPosition(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) selectedColor else unselectedColor)
            }
        }
    }
}
