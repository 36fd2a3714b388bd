/*
 * Outer multi-type list in which each DynamicPointExchangeItemEntity is one block whose view type
 * selects its layout. convert builds a nested RecyclerView with the matching child adapter: a
 * vertical list for TYPE_1 and two-column grids for TYPE_2 and TYPE_3. Child item clicks are
 * forwarded to the one callback stored by setOnClickChildListener, passing the block type, the
 * position within that block and the DTO. The callback is read when a click happens, so it can be
 * registered after the adapter is attached.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.kotlin.ui.pointexchange.DynamicPointExchangeItemEntity
import com.dorrefen.kotlin.ui.pointexchange.PointExchangeItemType

/**
 * @Description 基于BaseMultiItemQuickAdapter 的积分兑换列表adapter
 */
class UserPointExchangeListRvAdapter(data: MutableList<DynamicPointExchangeItemEntity>?) :
    BaseMultiItemQuickAdapter<DynamicPointExchangeItemEntity, BaseViewHolder>(data) {

    /**
     * This field is nullable, and while it is null, child clicks are silently dropped.
     */
    private var onClickChildCallback: ((PointExchangeItemType, Int, IntegralPointExchangeDto) -> Unit)? = null

    init {
        // Maps each PointExchangeItemType's integer to its block layout, and convert dispatches on
        // these same integers.
        addItemType(PointExchangeItemType.TYPE_1.type, R.layout.layout_point_exchange_type_1)
        addItemType(PointExchangeItemType.TYPE_2.type, R.layout.layout_point_exchange_type_2)
        addItemType(PointExchangeItemType.TYPE_3.type, R.layout.layout_point_exchange_type_3)
    }

    /**
     * Each bind creates a fresh layout manager and child adapter, so a recycled block never keeps
     * the previous block's nested items or listeners.
     */
    override fun convert(helper: BaseViewHolder, item: DynamicPointExchangeItemEntity) {
        val type = helper.itemViewType
        if (type == PointExchangeItemType.TYPE_1.type) {
            val mRvType1 = helper.getView<RecyclerView>(R.id.rv_type_1)
            // The nested list is hidden when the block has no type-1 items, but it still receives
            // an adapter and the null or empty list below.
            if (item.type1ItemList.isNullOrEmpty()) {
                mRvType1.visibility = View.GONE
            } else {
                mRvType1.visibility = View.VISIBLE
            }

            mRvType1.layoutManager = LinearLayoutManager(mRvType1.context).apply { orientation = RecyclerView.VERTICAL }
            val pointExchangeType1Adapter = PointExchangeItemType1Adapter(null)
            pointExchangeType1Adapter.addChildClickViewIds(R.id.cv_type_1_item)
            // Only cv_type_1_item is registered as a child click view. The position is inside the
            // nested list, and it indexes type1ItemList, the same list passed to setList.
            pointExchangeType1Adapter.setOnItemChildClickListener { _, _, position ->
                onClickChildCallback?.invoke(PointExchangeItemType.TYPE_1, position, item.type1ItemList!![position])
            }
            mRvType1.adapter = pointExchangeType1Adapter
            pointExchangeType1Adapter.setList(item.type1ItemList)
        } else if (type == PointExchangeItemType.TYPE_2.type) {
            val mRvType2 = helper.getView<RecyclerView>(R.id.rv_type_2)
            val clType2Item = helper.getView<ConstraintLayout>(R.id.cl_type2_item)
            if (item.type2ItemList.isNullOrEmpty()) {
                // For an empty block the container loses its padding and is set to GONE. Otherwise
                // it gets 10dp padding on all four sides.
                clType2Item.setPadding(0, 0, 0, 0)
                clType2Item.visibility = View.GONE
            } else {
                clType2Item.setPadding(
                    DisplayUtils.dp2px(context, 10f),
                    DisplayUtils.dp2px(context, 10f),
                    DisplayUtils.dp2px(context, 10f),
                    DisplayUtils.dp2px(context, 10f)
                )
                clType2Item.visibility = View.VISIBLE
            }

            // Two spans make positions 0, 2, 4 the left column, which is what the child adapters'
            // even/odd left-margin rule relies on.
            mRvType2.layoutManager = GridLayoutManager(
                mRvType2.context,
                2
            ).apply { orientation = RecyclerView.VERTICAL }
            val pointExchangeType2Adapter = PointExchangeItemType2Adapter(null)
            pointExchangeType2Adapter.addChildClickViewIds(R.id.cl_item)
            // Clicks on cl_item report TYPE_2 with an index into type2ItemList.
            pointExchangeType2Adapter.setOnItemChildClickListener { _, _, position ->
                onClickChildCallback?.invoke(PointExchangeItemType.TYPE_2, position, item.type2ItemList!![position])
            }
            mRvType2.adapter = pointExchangeType2Adapter
            pointExchangeType2Adapter.setList(item.type2ItemList)
        } else if (type == PointExchangeItemType.TYPE_3.type) {
            val mRvType3 = helper.getView<RecyclerView>(R.id.rv_type_3)
            val cvItem = helper.getView<CardView>(R.id.cv_item)
            // The whole card around the type-3 grid is hidden when type3ItemList is null or empty.
            if (item.type3ItemList.isNullOrEmpty()) {
                cvItem.visibility = View.GONE
            } else {
                cvItem.visibility = View.VISIBLE
            }

            mRvType3.layoutManager = GridLayoutManager(
                mRvType3.context,
                2
            ).apply { orientation = RecyclerView.VERTICAL }
            val pointExchangeType3Adapter = PointExchangeItemType3Adapter(null)
            pointExchangeType3Adapter.addChildClickViewIds(R.id.cl_type_3_item)
            // Clicks on cl_type_3_item report TYPE_3 with an index into type3ItemList.
            pointExchangeType3Adapter.setOnItemChildClickListener { _, _, position ->
                onClickChildCallback?.invoke(PointExchangeItemType.TYPE_3, position, item.type3ItemList!![position])
            }
            mRvType3.adapter = pointExchangeType3Adapter
            pointExchangeType3Adapter.setList(item.type3ItemList)
        }
    }

    /**
     * 设置条目中View的点击回调
     */
    fun setOnClickChildListener(onClickChildCallback: ((PointExchangeItemType, Int, IntegralPointExchangeDto) -> Unit)?) {
        // Replaces any earlier callback, and passing null stops forwarding child clicks.
        this.onClickChildCallback = onClickChildCallback
    }
}
