/*
 * A horizontal RadioGroup that shows one radio-button dot per ViewPager page and checks the dot of
 * the selected page. Gap, dot size and item layout are read once from styled attributes in init.
 * setUpWidthViewPager then rebuilds the dots from the adapter's count and registers a page-change
 * listener that moves the check. The listener is stored so that the next call can remove it from
 * the pager it is given before adding a new one. The inflated item layout's root must be a
 * RadioButton, because every child is cast to one.
 */
package com.dorrefen.foreoasianapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.utils.DisplayUtils

class ViewPagerIndicator2 @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : RadioGroup(context, attrs) {
    /**
     * Left margin in pixels put before every dot except the first; defaults to 9dp.
     */
    private var gap: Int = 0
    private var indicatorWidth: Int = 0
    private var indicatorHeight: Int = 0
    private var radioButtonIndicatorItemLayout:Int =0
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator2);
        gap = array.getDimension(
            R.styleable.ViewPagerIndicator2_gap,
            DisplayUtils.dp2px(context, 9f).toFloat()
        )
            .toInt()
        indicatorWidth = array.getDimension(
            R.styleable.ViewPagerIndicator2_indicator_width,
            DisplayUtils.dp2px(context, 8f).toFloat()
        )
            .toInt()
        indicatorHeight = array.getDimension(
            R.styleable.ViewPagerIndicator2_indicator_height,
            DisplayUtils.dp2px(context, 8f).toFloat()
        )
            .toInt()
        // Layout inflated once per page; falls back to R.layout.item_indicator_bear when the
        // attribute is not set.
        radioButtonIndicatorItemLayout = array.getResourceId(R.styleable.ViewPagerIndicator2_radio_button_indicator_item_layout,R.layout.item_indicator_bear)
        // Recycled only after all values have been read into fields, since the array must not be
        // used once recycled.
        array.recycle();
    }


    fun setUpWidthViewPager(context: Context, viewPager: ViewPager?) {
        // Drops the dots from any earlier call so that repeated calls do not stack dots.
        removeAllViews()
        // Removes the earlier listener from the pager passed now, so the same pager does not get
        // two listeners moving the check.
        pageChangeListener?.let { old -> viewPager?.removeOnPageChangeListener(old) }
        viewPager?.let {
            if (it.adapter != null) {
                val count = it.adapter!!.getCount()
                // One page or none leaves the group empty and adds no listener.
                if (count >= 2) {
                    for (i in 0 until count) {
                        val view =
                            LayoutInflater.from(context).inflate(radioButtonIndicatorItemLayout,null)
                        val layoutParams = LayoutParams(
                            indicatorWidth,
                            indicatorHeight
                        )
                        // For example, three pages with a 9dp gap get left margins of 0, gap and
                        // gap, so dots are spaced only between each other.
                        if (i > 0) {
                            layoutParams.setMargins(gap, 0, 0, 0)
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0)
                        }
                        view.setLayoutParams(layoutParams)
                        addView(view)
                    }
                    // Starts with the first dot checked, whatever page the pager currently shows.
                    if (childCount > 0) {
                        getChildAt(0).let { childAt: View ->
                            (childAt as RadioButton).isChecked = true
                        }
                    }

                    // Each call replaces the listener added to the pager by the previous call.
                    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Ignores positions with no matching dot.
                            if (position < 0 || position >= childCount) {
                                return
                            }
                            // Clears the group's current check before checking the dot for the new
                            // page.
                            clearCheck()
                            getChildAt(position).let { childAt: View ->
                                (childAt as RadioButton).isChecked = true
                            }

                        }
                    }.also { listener -> pageChangeListener = listener })
                }
            }
        }


    }
}
