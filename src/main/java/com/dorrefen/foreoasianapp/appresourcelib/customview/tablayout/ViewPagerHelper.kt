package com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout

import androidx.viewpager.widget.ViewPager
import java.util.WeakHashMap
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Joins a tab indicator to a ViewPager, so the indicator follows the pages, and parts them again.
 */
object ViewPagerHelper {

    /**
     * The listener bind put on each pager, so unBind can take it off.
     */
    private val listeners = WeakHashMap<ViewPager, ViewPager.OnPageChangeListener>()

    /**
     * Page scrolls, selections and scroll states go to the indicator and then to
     * onPageChangeListener. A pager bound before is unbound first.
     */
    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager,
        onPageChangeListener: ViewPager.OnPageChangeListener? = null
    ) {
        unBind(viewPager)
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                onPageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
                onPageChangeListener?.onPageScrollStateChanged(state)
            }
        }
        viewPager.addOnPageChangeListener(listener)
        listeners[viewPager] = listener
    }

    fun unBind(viewPager: ViewPager) {
        listeners.remove(viewPager)?.let { viewPager.removeOnPageChangeListener(it) }
    }
}
