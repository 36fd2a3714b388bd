package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shrinks and fades the step pages beside the current one, so the current step stands out; the
 * further a page is from the centre, the smaller and fainter it is, down to MIN_SCALE and
 * MIN_ALPHA.
 */
class StepPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - (1f - MIN_SCALE) * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - (1f - MIN_ALPHA) * distance
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
