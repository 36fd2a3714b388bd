package com.dorrefen.foreoasianapp.commonresourcelib.ui.pager2_transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The plain slide: every page is drawn fully opaque, unscaled and unshifted, clearing whatever an
 * earlier transformer left on it.
 */
class Pager2_DefaultTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f
        page.translationX = 0f
        page.translationY = 0f
        page.scaleX = 1f
        page.scaleY = 1f
    }
}
