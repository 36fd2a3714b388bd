package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabListViewPagerAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Pages of fragments under a row of image tabs, with colours that change from tab to tab (see
 * TabVpNavigator). Every page is kept alive while paging.
 */
class TabListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val magicIndicator: MagicIndicator
    private val viewPager: ViewPager
    private var indicatorBound = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_tablayout_listview, this, true)
        magicIndicator = findViewById(R.id.magic_indicator)
        viewPager = findViewById(R.id.view_pager)
    }

    val vpCurrentPosition: Int
        get() = viewPager.currentItem

    /**
     * Replaces the pages. tabArray gives each tab's image; bgColors and textColors each tab's
     * colours. The tab row is hidden when there is only one page.
     */
    fun setFragments(
        fragmentManager: FragmentManager,
        fragments: List<Fragment>,
        tabArray: List<Int>,
        toolBar: GlobalToolbar? = null,
        colorChangedListener: TabVpNavigator.ColorChangedListener? = null,
        activityNeedColorChanged: Boolean = false,
        bgColors: List<Int>? = null,
        textColors: List<Int>? = null
    ) {
        // Page changes take 300 ms at a linear rate; if the pager's scroller cannot be replaced
        // the default one stays.
        runCatching {
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val scroller = FixedSpeedScroller(viewPager.context, LinearInterpolator())
            scroller.setmDuration(300)
            declaredField.set(viewPager, scroller)
        }
        val pagerAdapter = TabListViewPagerAdapter(fragmentManager)
        viewPager.adapter = pagerAdapter
        pagerAdapter.data = fragments
        viewPager.offscreenPageLimit = fragments.size
        viewPager.setPageTransformer(true, TransparentPageTransformer())
        magicIndicator.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE

        val navigator = TabVpNavigator(viewPager, tabArray, bgColors, textColors)
        navigator.setToolBarManager(toolBar, colorChangedListener, activityNeedColorChanged)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = navigator
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        if (!indicatorBound) {
            ViewPagerHelper.bind(magicIndicator, viewPager)
            indicatorBound = true
        }
    }

    fun addVpPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * Positions at or beyond the page count are ignored.
     */
    fun setVpSelectPosition(position: Int) {
        if (position < (viewPager.adapter?.count ?: 0)) {
            viewPager.currentItem = position
        }
    }
}
