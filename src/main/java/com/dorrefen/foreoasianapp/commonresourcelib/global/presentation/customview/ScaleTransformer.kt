package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.view.View
import kotlin.math.abs

/**
 * Shrinks the gallery items with their distance from the centre, down to SMALLEST_SCALE one item
 * away, so the centred item stands out.
 */
class ScaleTransformer : GalleryLayoutManager.ItemTransformer {

    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val scale = 1 - (1 - SMALLEST_SCALE) * abs(fraction).coerceAtMost(1f)
        item.scaleX = scale
        item.scaleY = scale
    }

    companion object {
        private const val SMALLEST_SCALE = 0.8f
    }
}
