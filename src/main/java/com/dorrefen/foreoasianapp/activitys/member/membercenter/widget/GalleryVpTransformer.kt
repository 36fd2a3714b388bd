/*
 * Shrinks ViewPager pages as they move away from the center. The centered page is drawn at full
 * size and pages one slot away or further are drawn at 0.9. The pivot moves toward the side of the
 * current page, so the shrunken neighbours stay close to it.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager的缩放动画
 */
class GalleryVpTransformer : ViewPager.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.9f
        private const val DEFAULT_CENTER = 0.5f
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        page.pivotY = page.height / 2.0f
        page.pivotX = pageWidth / 2.toFloat()
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
                page.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                if (position < 0) {//[-1,0)
                    // At position -0.5 the scale is 0.9 + 0.5 × 0.1 = 0.95 and pivotX is 0.75 ×
                    // width; at -1 this gives 0.9 at the right edge, which matches the off-screen
                    // case.
                    val scaleFactor = MIN_SCALE + (1 + position) * (1 - MIN_SCALE)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
                } else { //[0,1]
                    // At position 0.5 the scale is 0.95 and pivotX is 0.25 × width; at 0 the page
                    // is full size with its pivot centered.
                    val scaleFactor = MIN_SCALE + (1 - position) * (1 - MIN_SCALE)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth * (DEFAULT_CENTER * (1 - position))
                }
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.pivotX = 0f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
        }

    }

}
