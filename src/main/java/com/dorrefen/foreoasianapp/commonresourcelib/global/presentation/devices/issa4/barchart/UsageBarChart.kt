/*
 * Horizontally scrolling bar chart view built on a RecyclerView with a snap helper. Assigning
 * barChartData replaces the adapter's list. Assigning scrollCount moves the list by that many
 * positions from the first visible item. The left button advances five positions, or requests more
 * data once the last item is fully visible. The right button goes back five positions. Arrow
 * visibility is recalculated on every scroll event and whenever load-more settings change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UsageBarChartBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.BarChartValue

class UsageBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout.
     */
    private val binding = UsageBarChartBinding.inflate(LayoutInflater.from(context), this, true)
    private val mBarChartAdapter = BarChartAdapter()
    private var mLoadMoreCallback: (() -> Unit)? = null
    private var mEnableLoadMore = true

    var barChartData: List<BarChartValue>? = null
        set(value) {
            field = value
            // The adapter receives a mutable copy, so later changes to the list the caller passed
            // in do not reach it.
            mBarChartAdapter.setNewInstance(value?.toMutableList())
        }
    /**
     * The setter scrolls on every assignment, even when the value is unchanged. Setting 5 twice
     * moves ten positions in total.
     */
    var scrollCount = 0
        set(value) {
            field = value
            scrollRecyclerView(binding.barChartRecycler, value)
        }

    init {
        binding.barChartRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.barChartRecycler.adapter = mBarChartAdapter

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.barChartRecycler)

        // Both callbacks refresh the arrows, so their visibility follows drags, flings and
        // programmatic jumps alike.
        binding.barChartRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateButtonStatus(binding.barChartRecycler)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateButtonStatus(binding.barChartRecycler)
            }
        })
        binding.leftButton.setOnClickListener {
            val recyclerLayoutManager = binding.barChartRecycler.layoutManager as? LinearLayoutManager ?: return@setOnClickListener
            // The load-more callback fires only when the last item is completely visible.
            // Otherwise the view moves five positions toward the end.
            if (recyclerLayoutManager.findLastCompletelyVisibleItemPosition() !=
                mBarChartAdapter.itemCount - 1
            ) {
                // 向左滑动
                scrollCount = 5
            } else {
                // 向左滑动到了最左侧
                mLoadMoreCallback?.invoke()
            }
        }
        binding.rightButton.setOnClickListener {
            scrollCount = -5
        }
    }

    private fun updateButtonStatus(recyclerView: RecyclerView) {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // With five or fewer items there is nothing to page through, so both arrows are hidden.
        if (itemCount <= 5) {
            binding.leftButton.visibility = View.INVISIBLE
            binding.rightButton.visibility = View.INVISIBLE
            return
        }

        val recyclerLayoutManager = binding.barChartRecycler.layoutManager as? LinearLayoutManager ?: return

        val firstPosition = recyclerLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition = recyclerLayoutManager.findLastCompletelyVisibleItemPosition()
        // At position 0 the right arrow is hidden. The left arrow stays visible if more data can
        // be loaded or items remain past the visible end.
        if (firstPosition == 0) {
            // 滑动到了最左侧
            binding.leftButton.visibility = if (mEnableLoadMore || lastPosition < itemCount - 1) View.VISIBLE else View.INVISIBLE
            binding.rightButton.visibility = View.INVISIBLE
        } else if (lastPosition == itemCount - 1) {
            // 滑动到了最右侧
            binding.leftButton.visibility = if (mEnableLoadMore) View.VISIBLE else View.INVISIBLE
            binding.rightButton.visibility = View.VISIBLE
        } else {
            binding.leftButton.visibility = View.VISIBLE
            binding.rightButton.visibility = View.VISIBLE
        }
    }

    /**
     * Jumps so that the target item sits at offset 0. The target is the first partly visible
     * position plus scrollCount.
     */
    private fun scrollRecyclerView(recyclerView: RecyclerView, scrollCount: Int) {
        val recyclerLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstPosition = recyclerLayoutManager.findFirstVisibleItemPosition()
        var itemCount = recyclerView.adapter?.itemCount ?: 0
        // Clamps to the last valid index. With 20 items and first visible 17, moving by +5 gives
        // 22, which clamps to 19. First visible 3 moving by -5 clamps to 0.
        itemCount = if (itemCount > 0) itemCount - 1 else 0
        recyclerLayoutManager.scrollToPositionWithOffset((firstPosition + scrollCount).coerceIn(0, itemCount), 0)
    }

    fun setEnableLoadMore(enabled: Boolean, loadMoreCallback: (() -> Unit)?) {
        mEnableLoadMore = enabled
        mLoadMoreCallback = loadMoreCallback
        // Refreshes the arrows right away, so the new flag applies without waiting for a scroll.
        updateButtonStatus(binding.barChartRecycler)
    }
}
