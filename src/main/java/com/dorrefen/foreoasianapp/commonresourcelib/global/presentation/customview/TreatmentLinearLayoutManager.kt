/*
 * A LinearLayoutManager that, after each scroll step, rescales its visible children by their
 * distance from the viewport center, so the centered item is largest. Vertical scrolling applies
 * only a linear scale. Horizontal scrolling also clamps the scale, sets alpha and adjusts side
 * margins from the child's height. Each override lets the superclass scroll first, returns its
 * consumed distance unchanged and does nothing extra when the orientation does not match. Children
 * are restyled only when a scroll happens, not on layout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin

import kotlin.math.abs

class TreatmentLinearLayoutManager :
    LinearLayoutManager {

    /**
     * The fraction removed at the farthest distance, so the edge scale is 1 - 0.8 = 0.2.
     */
    private val mShrinkAmount = 0.8f

    /**
     * A multiplier on half the viewport that sets where shrinking stops; 1.0 means at the edge.
     */
    private val mShrinkDistance = 1.0f

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun scrollVerticallyBy(
        dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State,
    ): Int {
        var scrolled = 0
        if (orientation == RecyclerView.VERTICAL) {
            // Scrolls first, so the decorated bounds read below are post-scroll positions.
            scrolled = super.scrollVerticallyBy(
                dy, recycler,
                state
            )
            val mid = height / 2.0f
            val d0 = 0.0f
            val d1 = mShrinkDistance * mid
            val s0 = 1.0f
            val s1 = 1.0f - mShrinkAmount
            // Shrink children linearly with their distance from the vertical center
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childMid =
                    (getDecoratedBottom(child!!) + getDecoratedTop(child)) / 2.0f
                val d = d1.coerceAtMost(abs(mid - childMid))
                // Example: a height of 1000 gives mid 500 and d1 500; a child centered at 250 has
                // d 250, so scale is 1 + (0.2 - 1) * 250 / 500 = 0.6, and any child 500 or more
                // away gets 0.2.
                val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)

                child.scaleX = scale
                child.scaleY = scale
            }
        }
        return scrolled
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        var scrolledBy = 0
        if (orientation == HORIZONTAL) {
            scrolledBy = super.scrollHorizontallyBy(
                dx,
                recycler,
                state
            )
            val midpoint = width / 2.0f
            // A third of the width, used both to turn the child's height into alpha and to size
            // the margins.
            val centerChild = width / 3.0f

            val d0 = 0f
            val d1 = mShrinkDistance * midpoint
            val s0 = 1.0f
            val s1 = 1.0f - mShrinkAmount
            var max: Float
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    val childMid =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f
                    val d = d1.coerceAtMost(abs(midpoint - childMid))
                    var scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    // The ratio of child height to a third of the width, which does not depend on
                    // scroll position; max below takes the larger of this and scale and becomes
                    // the alpha.
                    val alpha = child.height / centerChild

                    max = if (scale < alpha) {
                        alpha
                    } else {
                        scale
                    }

                    // Scale never drops below 0.7
                    if (scale < 0.70f) {
                        scale = 0.70f
                    }

                    Log.d("scrollHorizontallyBy", "scrollHorizontallyBy: $alpha, $max")

                    child.scaleX = scale
                    child.scaleY = scale
                    child.alpha = max

                    // Example: a width of 900 gives centerChild 300; an edge child has scale 0.2,
                    // clamped to 0.7, and with height 240 its alpha is 0.8, so max is 0.8 and the
                    // margins are (1 - 0.8) * 300 / 2 = 30 px per side; a centered child gets max
                    // 1 and margin 0.
                    val margin = ((1 - max) * centerChild / 2).toInt()
                    child.setMargin(
                        margin, 0, margin, 0
                    )

                }

            }
        }
        // Returns the superclass distance, or 0 for a vertical layout, so RecyclerView sees the
        // scroll that was actually consumed.
        return scrolledBy
    }

}
