/*
 * Places every item in one pass and records the content height, which the scroll method then uses
 * to clamp the scroll offset. verticalScrollOffset is shared by both methods: layout draws items
 * shifted up by it, and scrolling moves the children and updates it. Scrolling is only bounded
 * correctly once a layout has set totalHeight.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.widget.flowrecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Lays items out like words in text: left to right, moving to a new line when the next item no
 * longer fits the width. In VERTICAL orientation the lines scroll vertically; the list wraps its
 * content height when measured as wrap_content. Every item is laid out, so it suits short lists.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Only decides whether vertical scrolling is allowed; layout ignores it and always fills lines
     * left to right.
     */
    var orientation: Int = RecyclerView.VERTICAL

    /**
     * Pixels scrolled from the top, kept across layouts so a relayout keeps the position; stays
     * within 0 to max(0, totalHeight - height).
     */
    private var verticalScrollOffset = 0
    private var totalHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            totalHeight = 0
            verticalScrollOffset = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val itemWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val itemHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // Wraps only when the line already holds an item, so an item wider than the row sits
            // alone. Width 300, items 120 each: the third starts at x=240, 360 > 300, so it moves
            // to the next line.
            if (x + itemWidth > right && x > left) {
                x = left
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(
                view,
                x,
                y - verticalScrollOffset,
                x + itemWidth,
                y + itemHeight - verticalScrollOffset
            )
            x += itemWidth
            lineHeight = max(lineHeight, itemHeight)
        }
        totalHeight = y + lineHeight + paddingBottom
        val maxOffset = max(0, totalHeight - height)
        // If the content shrank, the old offset can pass the new maximum. Offset 500 and maximum
        // 300 move the children down 200.
        if (verticalScrollOffset > maxOffset) {
            offsetChildrenVertical(verticalScrollOffset - maxOffset)
            verticalScrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = orientation == RecyclerView.VERTICAL

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = max(0, totalHeight - height)
        // Offset 100, maximum 300, dy 250 gives consumed 200, so the offset stops at 300.
        val consumed = min(max(dy, -verticalScrollOffset), maxOffset - verticalScrollOffset)
        verticalScrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
