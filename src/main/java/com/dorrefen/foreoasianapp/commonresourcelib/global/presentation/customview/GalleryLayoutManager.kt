package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel: the list scrolls in the orientation given and always settles with one item in the
 * centre, the selected one. An item transformer gets every visible item with how far it is from
 * the centre; the listener hears of each new selection.
 */
class GalleryLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    /**
     * Shapes an item by its distance from the centre: 0 centred, -1/1 one item away.
     */
    interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float)
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View?, position: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformer? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var callbackInFling = false
    private val snapHelper = LinearSnapHelper()

    /**
     * The position of the centred item.
     */
    var curSelectedPosition = -1
        private set

    /**
     * Makes this the recycler view's layout manager, centring items as the list settles.
     */
    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                transformItems()
                if (callbackInFling) {
                    updateSelection()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelection()
                }
            }
        })
        recyclerView.post { centreEndsAndSelect() }
    }

    /**
     * Items narrower than the list can only reach the centre with padding at both ends; once the
     * items are there, the centred one is selected. The items may come after attaching (the data
     * arrives later), so this runs again after each layout until an item is selected.
     */
    private fun centreEndsAndSelect() {
        val recyclerView = recyclerView ?: return
        val first = findViewByPosition(0) ?: recyclerView.getChildAt(0)
        if (first != null) {
            if (orientation == RecyclerView.HORIZONTAL) {
                val padding = (recyclerView.width - first.width) / 2
                recyclerView.setPadding(padding, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
            } else {
                val padding = (recyclerView.height - first.height) / 2
                recyclerView.setPadding(recyclerView.paddingLeft, padding, recyclerView.paddingRight, padding)
            }
            recyclerView.clipToPadding = false
        }
        updateSelection()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (curSelectedPosition == -1 && childCount > 0) recyclerView?.post { centreEndsAndSelect() }
    }

    fun setItemTransformer(itemTransformer: ItemTransformer) {
        this.itemTransformer = itemTransformer
    }

    /**
     * Whether the listener also hears of items passing the centre while the list still moves.
     */
    fun setCallbackInFling(callbackInFling: Boolean) {
        this.callbackInFling = callbackInFling
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    private fun updateSelection() {
        val recyclerView = recyclerView ?: return
        val centred = snapHelper.findSnapView(this) ?: return
        val position = getPosition(centred)
        if (position != curSelectedPosition) {
            curSelectedPosition = position
            onItemSelectedListener?.onItemSelected(recyclerView, centred, position)
        }
    }

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val recyclerView = recyclerView ?: return
        val horizontal = orientation == RecyclerView.HORIZONTAL
        val centre = if (horizontal) {
            recyclerView.paddingLeft + (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight) / 2f
        } else {
            recyclerView.paddingTop + (recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom) / 2f
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (horizontal) child.width else child.height
            if (size == 0) continue
            val childCentre = if (horizontal) (child.left + child.right) / 2f else (child.top + child.bottom) / 2f
            transformer.transformItem(this, child, (childCentre - centre) / size)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        transformItems()
    }
}
