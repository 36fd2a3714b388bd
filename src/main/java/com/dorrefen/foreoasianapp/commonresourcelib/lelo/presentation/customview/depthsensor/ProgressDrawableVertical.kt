/*
 * Lays out the same ten segments from the bottom of the bounds upward. Here the gap is 2% of the
 * height and the corner radius comes from the segment width; the lit count, colors and alpha work
 * as in ProgressDrawable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.depthsensor

import android.graphics.Canvas

/**
 * The depth sensor bar standing upright: the segments are lit from the bottom up.
 */
class ProgressDrawableVertical(enabled: Boolean = true) : ProgressDrawable(enabled) {

    override fun draw(canvas: Canvas) {
        val litSegments = Math.round(level / MAX_LEVEL.toFloat() * SEGMENT_COUNT)
        val gap = bounds.height() * GAP_RATIO
        val segmentHeight = (bounds.height() - gap * (SEGMENT_COUNT - 1)) / SEGMENT_COUNT
        for (index in 0 until SEGMENT_COUNT) {
            // Index 0 sits at the bottom, so the lit segments, which have the lowest indices, fill
            // upward.
            val bottom = bounds.bottom - index * (segmentHeight + gap)
            segmentBounds.set(bounds.left.toFloat(), bottom - segmentHeight, bounds.right.toFloat(), bottom)
            paint.color = segmentColor(index < litSegments)
            paint.alpha = paint.alpha * drawableAlpha / 255
            canvas.drawRoundRect(segmentBounds, segmentBounds.width() / 2, segmentBounds.width() / 2, paint)
        }
    }
}
