/*
 * Spaces the rows of a vertical list apart and paints a filled rectangle into each gap:
 * getItemOffsets reserves size pixels under each row before the last, and onDraw paints into those
 * same gaps. Both work out the last row from the adapter's item count, so they pick the same rows.
 * Builder collects the margins, thickness and colour, and build hands them to the private
 * constructor.
 */
package com.dorrefen.foreoapp.faqcare.customview.popupwindow.rvDivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given size and colour between the rows of a vertical list, inset by the
 * left and right margins. No line follows the last row.
 */
class HorizontalDividerItemDecoration private constructor(
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val size: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items lastPosition is 4, so positions 0 to 3 get size pixels below them. A view
        // with no adapter position (-1) gets no gap, and neither does any row of an empty list or
        // a list with no adapter (lastPosition -1).
        outRect.set(0, 0, 0, if (position in 0 until lastPosition) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        val left = parent.paddingLeft + leftMargin
        val right = parent.width - parent.paddingRight - rightMargin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips rows with no adapter position and the last row, so a line is drawn only where
            // getItemOffsets left a gap.
            if (position < 0 || position >= lastPosition) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the line under its row while the row is moving in an
            // animation.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        }
    }

    class Builder(context: Context) {
        private var leftMargin = 0
        private var rightMargin = 0
        private var size = 1
        private var color = Color.LTGRAY

        fun margin(leftMargin: Int, rightMargin: Int) = apply {
            this.leftMargin = leftMargin
            this.rightMargin = rightMargin
        }

        /**
         * The line's thickness in pixels.
         */
        fun size(size: Int) = apply { this.size = size }

        fun color(color: Int) = apply { this.color = color }

        fun build() = HorizontalDividerItemDecoration(leftMargin, rightMargin, size, color)
    }
}
