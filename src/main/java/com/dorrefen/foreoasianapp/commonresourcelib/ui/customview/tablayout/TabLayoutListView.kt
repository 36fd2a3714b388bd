/*
 * Hosts a ViewPager of fragment pages with a tab indicator above it, both inflated from one layout
 * into this FrameLayout. Callers must call setFragments first: it installs a fixed-duration
 * scroller and the pager adapter, then builds the navigator adapter that draws the tabs. That
 * navigator also receives the optional toolbar and color listener. The remaining public methods
 * act on the pager or that navigator, so before setFragments they do nothing or return defaults.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.FixedSpeedScroller
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabListViewPagerAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TransparentPageTransformer
import kotlinx.android.synthetic.main.layout_common_tablayout_listview.view.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TabLayoutListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Both adapters stay null until setFragments runs, and each call to setFragments replaces
     * them.
     */
    private var tabListViewPagerAdapter: TabListViewPagerAdapter? = null
    private var tabVpNavigator: TabLayoutNavigatorAdapter? = null

    /**
     * Read from the tablayout_count attribute; it stays -1 when the attribute is absent.
     */
    private var tabCount: Int = -1
    /**
     * Makes ViewPagerHelper.bind run once per view, so repeated setFragments calls do not link the
     * indicator to the pager again.
     */
    private var indicatorBound = false

    init {
        initDefaultValue(context, attrs)
    }

    private fun initDefaultValue(
        context: Context,
        attrs: AttributeSet,
    ) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children become this view's own children, which
        // the synthetic view_pager and magic_indicator lookups depend on.
        inflater.inflate(R.layout.layout_common_tablayout_listview, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutListView)
        tabCount = typedArray.getInt(R.styleable.TabLayoutListView_tablayout_count, -1)

        typedArray.recycle()
    }

    private fun initViewPager(fragmentManager: FragmentManager) {
        // 设置vp切换速度
        runCatching {
            // Reaches ViewPager's private scroller by reflection; runCatching swallows any failure
            // and leaves the default scroller in place.
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val scroller =
                FixedSpeedScroller(
                    view_pager.context,
                    LinearInterpolator(),
                )
            // Every page switch then takes 300 ms, whether it moves one page or several.
            scroller.setmDuration(300)
            declaredField.set(view_pager, scroller)
        }

        // A fresh adapter is created on each call, so fragments from an earlier call are no longer
        // shown.
        tabListViewPagerAdapter = TabListViewPagerAdapter(fragmentManager)
        view_pager.adapter = tabListViewPagerAdapter
        view_pager.setPageTransformer(true, TransparentPageTransformer())
    }

    private fun bindVpIndicator(
        tabLayoutColors: TabLayoutColors? = null,
        tabLayoutResources: TabLayoutResources? = null,
        toolBar: GlobalToolbar?,
        colorChangedListener: TabLayoutNavigatorAdapter.ColorChangedListener?,
        activityNeedColorChanged: Boolean,
    ) {
        //bind navigator
        val commonNavigator = CommonNavigator(context)

        TabLayoutNavigatorAdapter.apply {
            // The navigator adapter gets the indicator and the pager, plus the optional colors and
            // resources used for the tabs.
            tabVpNavigator =
                TabLayoutNavigatorAdapter(
                    magic_indicator,
                    view_pager,
                    tabLayoutColors,
                    tabLayoutResources,
                )
        }
        // The toolbar and listener are handed to the navigator before it is attached to the
        // CommonNavigator.
        tabVpNavigator?.setToolBarManager(
            toolBar,
            colorChangedListener,
            activityNeedColorChanged,
        )
        commonNavigator.adapter = tabVpNavigator
        // Adjust mode spreads the tabs evenly across the indicator width instead of making them
        // scroll.
        commonNavigator.isAdjustMode = true
        magic_indicator.navigator = commonNavigator

        if (!indicatorBound) {
            ViewPagerHelper.bind(magic_indicator, view_pager)
            indicatorBound = true
        }
    }

    fun setFragments(
        fragmentManager: FragmentManager,
        fragments: List<Fragment>,
        toolBar: GlobalToolbar? = null,
        tabLayoutResources: TabLayoutResources? = null,
        tabLayoutColors: TabLayoutColors? = null,
        activityNeedColorChanged: Boolean = false,
        colorChangedListener: TabLayoutNavigatorAdapter.ColorChangedListener? = null,
    ) {
        initViewPager(fragmentManager)

        tabListViewPagerAdapter?.data = fragments
        tabListViewPagerAdapter?.notifyDataSetChanged()

        // keep every page alive so fragments are not recreated while paging
        view_pager?.offscreenPageLimit = fragments.size

        // A single page hides the tab strip, for example one fragment gives GONE and two give
        // VISIBLE.
        magic_indicator.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE

        bindVpIndicator(tabLayoutColors, tabLayoutResources, toolBar, colorChangedListener, activityNeedColorChanged)
    }

    fun addVpPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        view_pager?.addOnPageChangeListener(onPageChangeListener)
    }

    fun addColorChangeListener(colorChangedListener: TabLayoutNavigatorAdapter.ColorChangedListener) {
        // Before setFragments has run, tabVpNavigator is null and the listener is dropped.
        tabVpNavigator?.addColorChangedLister(colorChangedListener)
    }

    fun getVpCurrentPosition(): Int {
        // Returns 0 when the pager view is unavailable.
        return view_pager?.currentItem ?: 0
    }

    fun setVpSelectPosition(position: Int) {
        // Out-of-range positions are ignored. With 3 pages, position 3 changes nothing, and with
        // no adapter the count is 0, so every call is ignored.
        if (position < (view_pager?.adapter?.count ?: 0)) {
            view_pager?.currentItem = position
        }
    }
}
