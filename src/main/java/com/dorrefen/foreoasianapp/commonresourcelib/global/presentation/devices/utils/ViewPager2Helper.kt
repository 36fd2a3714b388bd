/*
 * Routes every page event of a ViewPager2 first to its MagicIndicator and then to the caller's
 * callback, through one wrapper callback per pager kept in a weak map. bind removes the pager's
 * earlier wrapper before registering a new one, and unBind unregisters it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.WeakHashMap

/**
 * Keeps a MagicIndicator in step with a ViewPager2. The page changes are also passed on to the
 * given callback. A pager is bound to one indicator at a time.
 */
object ViewPager2Helper {

    /**
     * Weak keys let an entry go once its pager is no longer referenced elsewhere.
     */
    private val callbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    fun bind(
        magicIndicator: MagicIndicator,
        viewPager2: ViewPager2,
        onPageChangeCallback: ViewPager2.OnPageChangeCallback
    ) {
        // Without this, a second bind on the same pager would leave both wrappers registered, and
        // each event would reach two indicators.
        unBind(viewPager2)
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onPageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                onPageChangeCallback.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
                onPageChangeCallback.onPageScrollStateChanged(state)
            }
        }
        viewPager2.registerOnPageChangeCallback(callback)
        callbacks[viewPager2] = callback
    }

    fun unBind(viewPager2: ViewPager2) {
        // A pager that was never bound, or was already unbound, is left as it is.
        callbacks.remove(viewPager2)?.let { viewPager2.unregisterOnPageChangeCallback(it) }
    }
}
