package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out a list one page at a time, like a view pager: a scroll always settles on one whole
 * item, which is then reported to the listener with its position. Used with an adapter whose
 * pages repeat, the pages go round without end.
 */
class LoopingViewPagerLayoutManager(
    context: Context,
    orientation: Int,
    private val recyclerView: RecyclerView,
    private val onViewPagerListener: OnViewPagerListener?
) : LinearLayoutManager(context, orientation, false) {

    interface OnViewPagerListener {
        fun onSelectedView(view: View, position: Int)
    }

    private val snapHelper = PagerSnapHelper()

    init {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSelectedView()
                }
            }
        })
    }

    /**
     * Starts over on the first of count items. With more than one, the start lies far from both
     * ends of the repeating list, so it can be scrolled round either way.
     */
    fun setIndex(count: Int) {
        val start = if (count > 1) {
            val middle = Int.MAX_VALUE / 2
            middle - middle % count
        } else {
            0
        }
        scrollToPositionWithOffset(start, 0)
        recyclerView.post { reportSelectedView() }
    }

    private fun reportSelectedView() {
        val view = snapHelper.findSnapView(this) ?: return
        onViewPagerListener?.onSelectedView(view, getPosition(view))
    }
}
