/*
 * Shows a list of easy-mode entries as an eight-column grid of UFOEasyModeItemView cells. setData
 * builds a fresh adapter over a copy of the list and binds each entry to its cell. The item click
 * listener is read once, when the adapter is created, so it must be set before setData. The adjust
 * listener is read each time a cell is bound, and it receives the cell's adapter position and
 * entry.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R

class UFOEasyModeListView : ConstraintLayout {
    /**
     * Stays null until setData finds the RecyclerView; it is replaced by a new adapter on every
     * setData call.
     */
    var mAdapter: BaseQuickAdapter<EasyModeEntity, BaseViewHolder>? = null

    private var mOnItemClickListener: OnItemClickListener? = null

    //查找器，easymode编辑(index,data)
    internal var mAdjustClickListener: ((Int, EasyModeEntity) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.global_view_ufo_easy_mode_list_layout, this, true)
    }

    /**
     * Returns null before the first successful setData, otherwise the adapter's own copy of the
     * entries.
     */
    fun getData(): List<EasyModeEntity>? {
        return mAdapter?.data
    }

    fun setData(list: List<EasyModeEntity>) {

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // If the RecyclerView id is not found, nothing is bound and the previous adapter, if any,
        // stays in place.
        recyclerView?.let {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 8)
            mAdapter = object : BaseQuickAdapter<EasyModeEntity, BaseViewHolder>(
                R.layout.global_view_ufo_easy_mode_list_children_layout,
                list.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: EasyModeEntity) {
                    (holder.getView(R.id.easyModeItemView) as UFOEasyModeItemView).setData(item)

                    // Cells bound while no adjust listener is set get no adjust action, even if
                    // one is set later, until they are bound again.
                    if (mAdjustClickListener != null) {
                        (holder.getView(R.id.easyModeItemView) as UFOEasyModeItemView).addAdjustClickListener{
                            // The position is read when the click happens, so it reflects the
                            // cell's current place in the adapter.
                            mAdjustClickListener?.invoke(holder.adapterPosition, item)//返回adapter index
                        }
                    }
                }
            }.apply {
                setOnItemClickListener(mOnItemClickListener)  // 单击事件
            }
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * Only stores the listener; it reaches the grid at the next setData call.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    fun setOnAdjustClickListener(listener: (Int, EasyModeEntity) -> Unit) {
        mAdjustClickListener = listener
    }

}
