/*
 * Supplies the tab views and the indicator to a MagicIndicator CommonNavigator bound to the given
 * ViewPager. As the pages scroll, each entering tab's onEnter blends the background and text
 * colours from the tab being left to itself. It then sends the result to the listeners, the window
 * background when enabled, the toolbar title and buttons, and the line indicator. getIndicator
 * stores the indicator that onEnter later recolours, and setToolBarManager sets the other targets.
 * Colour lists shorter than the tab count repeat, indexed by position modulo their size.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Image tabs for a TabListView. While the pages scroll, the background and text colours blend from
 * one tab's colours to the next; the listeners, the toolbar and (when asked) the activity
 * background follow them. Without colours of its own it uses white on black and black on white.
 */
class TabVpNavigator(
    private val viewPager: ViewPager,
    private val tabArray: List<Int>,
    private val bgColors: List<Int>?,
    private val textColors: List<Int>?
) : CommonNavigatorAdapter() {

    private var toolBar: GlobalToolbar? = null
    private var activityNeedColorChanged = false
    private val colorChangedListeners = mutableListOf<ColorChangedListener>()
    private var linePagerIndicator: LinePagerIndicator? = null

    /**
     * Null or empty lists fall back to the defaults, so the modulo indexing below never divides by
     * zero.
     */
    private val bgColorList: List<Int>
        get() = bgColors?.takeIf { it.isNotEmpty() } ?: DEFAULT_BG_COLORS

    private val textColorList: List<Int>
        get() = textColors?.takeIf { it.isNotEmpty() } ?: DEFAULT_TEXT_COLORS

    /**
     * The tab count follows the pager's adapter, so tabs match pages; with no adapter there are no
     * tabs.
     */
    override fun getCount(): Int = viewPager.adapter?.count ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER
        // An index beyond tabArray gets resource id 0 instead of throwing.
        imageView.setImageResource(tabArray.getOrNull(index) ?: 0)
        titleView.setContentView(
            imageView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .apply { gravity = Gravity.CENTER }
        )
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                // The tab being left: scrolling left to right into tab 2 comes from tab 1, and the
                // other way it comes from tab 3.
                val fromIndex = if (leftToRight) index - 1 else index + 1
                // The first and last tabs have no neighbour on one side, so no colours change for
                // that direction.
                if (fromIndex < 0 || fromIndex >= totalCount) return
                // Example: with two colours and tab index 2, the colour is taken from 2 % 2 = 0.
                // An enterPercent of 0.25 gives a colour a quarter of the way from the left tab's
                // colour to this tab's colour.
                val bgColor = ArgbEvaluatorHolder.eval(
                    enterPercent,
                    bgColorList[fromIndex % bgColorList.size],
                    bgColorList[index % bgColorList.size]
                )
                val textColor = ArgbEvaluatorHolder.eval(
                    enterPercent,
                    textColorList[fromIndex % textColorList.size],
                    textColorList[index % textColorList.size]
                )
                colorChangedListeners.forEach {
                    // Each listener gets the scroll progress before the blended colours.
                    it.scrollListener(leftToRight, enterPercent)
                    it.colorChanged(bgColor, textColor)
                }
                if (activityNeedColorChanged) {
                    (context as? Activity)?.window?.decorView?.setBackgroundColor(bgColor)
                }
                toolBar?.let {
                    it.titleText?.setTextColor(textColor)
                    // mutate gives the button its own drawable state, so the filter does not tint
                    // other views sharing the same drawable.
                    it.leftBtn?.background?.mutate()?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                    it.rightBtn?.background?.mutate()?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                }
                // Stays null until getIndicator has run, so early scrolls leave the indicator
                // colour unchanged.
                linePagerIndicator?.setColors(bgColor)
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onSelected(index: Int, totalCount: Int) {
            }

            override fun onDeselected(index: Int, totalCount: Int) {
            }
        })
        titleView.setOnClickListener { viewPager.currentItem = index }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // A 44 dp line with a 22 dp radius draws a fully rounded pill. It starts in the current
        // page's background colour.
        indicator.lineHeight = DensityUtils.dp2px(44).toFloat()
        indicator.roundRadius = DensityUtils.dp2px(22).toFloat()
        indicator.setColors(bgColorList[viewPager.currentItem % bgColorList.size])
        linePagerIndicator = indicator
        return indicator
    }

    fun setToolBarManager(
        toolBar: GlobalToolbar?,
        colorChangedListener: ColorChangedListener?,
        activityNeedColorChanged: Boolean
    ) {
        this.toolBar = toolBar
        // Each call with a listener adds it to the list and nothing here removes it, so repeated
        // calls notify every listener added.
        colorChangedListener?.let { colorChangedListeners.add(it) }
        this.activityNeedColorChanged = activityNeedColorChanged
    }

    interface ColorChangedListener {
        /**
         * The blended page background and text colours.
         */
        fun colorChanged(bgColor: Int, textColor: Int)

        fun scrollListener(leftToRight: Boolean, percent: Float)
    }

    /**
     * Empty implementations, so a subclass overrides only the callback it needs.
     */
    open class ColorChangedListenerAdapter : ColorChangedListener {
        override fun colorChanged(bgColor: Int, textColor: Int) = Unit
        override fun scrollListener(leftToRight: Boolean, percent: Float) = Unit
    }

    companion object {
        /**
         * The default text list is the background list reversed, so each tab's text takes the
         * other default background colour.
         */
        private val DEFAULT_BG_COLORS = listOf(-1, -0x1000000)
        private val DEFAULT_TEXT_COLORS = listOf(-0x1000000, -1)
    }
}
