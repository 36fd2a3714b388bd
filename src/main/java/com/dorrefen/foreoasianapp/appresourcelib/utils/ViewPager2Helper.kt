package com.dorrefen.foreoasianapp.appresourcelib.utils

import androidx.viewpager2.widget.ViewPager2
import java.util.WeakHashMap

object ViewPager2Helper {

    /**
     * Page-change callbacks this helper put on a pager, so they can be taken off again.
     */
    private val callbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * Takes off the page-change callback kept for this pager, if any; the pager then reports page
     * changes to no indicator.
     */
    fun unBind(viewPager2: ViewPager2) {
        callbacks.remove(viewPager2)?.let { viewPager2.unregisterOnPageChangeCallback(it) }
    }
}
