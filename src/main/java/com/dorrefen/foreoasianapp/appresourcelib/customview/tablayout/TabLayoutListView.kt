/*
 * Hosts a ViewPager of fragments under a MagicIndicator tab strip, both inflated from one layout
 * into this FrameLayout. setFragments is the entry point. It first calls unBind to drop any
 * earlier adapter, navigator and helper binding. initViewPager then builds a fresh pager adapter
 * with a fixed-duration scroller and a page transformer. Finally bindVpIndicator wraps a
 * TabLayoutNavigatorAdapter in a CommonNavigator and ties the indicator to the pager through
 * ViewPagerHelper. Both adapters are kept in fields that are replaced on each call, and
 * getVpCurrentPosition and setVpSelectPosition read and move the current page.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.FixedSpeedScroller
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TransparentPageTransformer
import android.view.LayoutInflater
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TabLayoutListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) :
    FrameLayout(context, attrs) {

    private var tabListViewPagerAdapter: TabListViewPagerAdapter? = null
    private var tabVpNavigator: TabLayoutNavigatorAdapter? = null

    init {
        initDefaultValue(context, attrs)
    }

    private fun initDefaultValue(context: Context, attrs: AttributeSet) {
        // attachToRoot is true, so the layout's children become children of this view and the
        // later findViewById calls on it reach view_pager and magic_indicator.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_appresource_common_tablayout_listview, this, true)
    }

    private fun initViewPager(fragmentManager: FragmentManager) {
        try {
            // Reflection swaps the pager's private mScroller for a FixedSpeedScroller with
            // duration 300, so page switches animate at that pace. Any failure, such as a missing
            // field, is swallowed and the pager keeps its default scroller.
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val scroller = FixedSpeedScroller(
                findViewById<ViewPager>(R.id.view_pager).context,
                LinearInterpolator()
            )
            scroller.setmDuration(300)
            declaredField.set(findViewById<ViewPager>(R.id.view_pager), scroller)
        } catch (e: Throwable) {
        }

        // A new adapter is made on every call, so fragments from an earlier setFragments call are
        // not reused through it.
        tabListViewPagerAdapter =
            TabListViewPagerAdapter(
                fragmentManager
            )
        findViewById<ViewPager>(R.id.view_pager).adapter = tabListViewPagerAdapter
        //给ViewPager设置切换标签的时候的动画
        findViewById<ViewPager>(R.id.view_pager).setPageTransformer(
            true,
            TransparentPageTransformer()
        )
    }

    private fun bindVpIndicator(
        tabLayoutColors: TabLayoutColors? = null, tabLayoutResources: TabLayoutResources? = null,
        toolBar: AppResourceToolbar?, onPageChangeListener: ViewPager.SimpleOnPageChangeListener? = null,
        colorChangedListener: TabLayoutNavigatorAdapter.ColorChangedListener?, activityNeedColorChanged: Boolean
    ) {
        val commonNavigator = CommonNavigator(context)
        tabVpNavigator = TabLayoutNavigatorAdapter(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.view_pager),
            tabLayoutColors, tabLayoutResources
        ).apply {
            setToolBarManager(toolBar,colorChangedListener, activityNeedColorChanged)
        }
        commonNavigator.adapter = tabVpNavigator
        // In CommonNavigator, adjust mode spreads the tabs to fill the indicator's width instead
        // of letting them scroll.
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // This package's ViewPagerHelper binds the indicator, the pager and the optional
        // onPageChangeListener; unBind undoes this through the same helper.
        com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.view_pager),
            onPageChangeListener
        )
    }

    /**
     * vp填充数据
     */
    fun setFragments(
        fragmentManager: FragmentManager, fragments: List<Fragment>,
        toolBar: AppResourceToolbar? = null, tabLayoutResources: TabLayoutResources? = null,
        tabLayoutColors: TabLayoutColors? = null, activityNeedColorChanged : Boolean = false,
        selectedIndex: Int? =null, onPageChangeListener: ViewPager.SimpleOnPageChangeListener? = null,
        colorChangedListener : TabLayoutNavigatorAdapter.ColorChangedListener? = null
    ) {


        // Unbinding first means a repeated call starts from a pager with no adapter, navigator or
        // helper binding.
        unBind()
        initViewPager(fragmentManager)
        tabListViewPagerAdapter?.data = fragments
        // The limit equals the number of fragments, so every created page is kept alive. For
        // example, 4 fragments give a limit of 4, which is more than the 3 pages any page can be
        // away from the others. With 0 fragments, ViewPager raises a limit below 1 to 1.
        findViewById<ViewPager>(R.id.view_pager)?.offscreenPageLimit = fragments.size

        // The tab strip is hidden for zero or one fragment and shown for two or more.
        findViewById<MagicIndicator>(R.id.magic_indicator).visibility =
            if (fragments.size > 1) View.VISIBLE else View.GONE

        bindVpIndicator(
            tabLayoutColors = tabLayoutColors, tabLayoutResources = tabLayoutResources, toolBar = toolBar,
            onPageChangeListener =  onPageChangeListener, colorChangedListener = colorChangedListener,
            activityNeedColorChanged = activityNeedColorChanged
        )
        // A null selectedIndex leaves the pager on the page the new adapter starts at.
        selectedIndex?.let {
            setVpSelectPosition(selectedIndex)
        }
    }

    /**
     * Returns 0 when view_pager cannot be found.
     */
    fun getVpCurrentPosition() = findViewById<ViewPager>(R.id.view_pager)?.currentItem ?: 0

    /**
     * 取消绑定
     */
    fun unBind() {
        findViewById<ViewPager>(R.id.view_pager)?.apply {
            // The limit goes back to 1 before the adapter is removed, undoing the
            // per-fragment-count value that setFragments set.
            offscreenPageLimit = 1
            adapter = null
            com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.ViewPagerHelper.unBind(this)
        }
        findViewById<MagicIndicator>(R.id.magic_indicator)?.apply {
            navigator = null
        }
    }

    fun setVpSelectPosition(position: Int) {
        val count = findViewById<ViewPager>(R.id.view_pager)?.adapter?.count ?: 0
        // Positions at or past the adapter's count are ignored, as is every position when no
        // adapter is set (count 0). With 3 pages, 3 is dropped and 2 moves to the last page.
        // Negative values pass this check, and ViewPager clamps them to 0.
        if (position < count) {
            findViewById<ViewPager>(R.id.view_pager)?.currentItem = position
        }
    }
}
