package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the two-column mode grid: columnSpace pixels between the columns and rowSpace pixels
 * between the rows, none on the outer edges.
 */
class ModeItemDecoration(private val columnSpace: Int, private val rowSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each column gives up an equal share of the space between the columns.
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        if (position >= spanCount) outRect.top = rowSpace
    }
}
