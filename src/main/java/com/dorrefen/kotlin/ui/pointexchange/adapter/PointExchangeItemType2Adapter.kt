/*
 * Binds a compact grid cell with an image, a title, optional original points and exchange points.
 * UserPointExchangeListRvAdapter places it in a two-column grid.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto
import com.dorrefen.foreoasianapp.utils.DisplayUtils

class PointExchangeItemType2Adapter(data: MutableList<IntegralPointExchangeDto>?) :
    BaseQuickAdapter<IntegralPointExchangeDto, PointExchangeItemType2Adapter.PointExchangeItemType2ViewHolder>(
        R.layout.layout_point_exchange_type_2_rv_item, data
    ) {

    override fun convert(helper: PointExchangeItemType2ViewHolder, item: IntegralPointExchangeDto) {
        val mClItem = helper.getView<ConstraintLayout>(R.id.cl_item)
        val layoutParams = mClItem.layoutParams as ViewGroup.MarginLayoutParams
        // Even positions, which are the left column of the two-span grid, get no left margin, and
        // odd positions get 1dp, leaving a thin divider between columns. For example, position 3
        // is odd, so it gets 1dp.
        layoutParams.leftMargin = if (helper.adapterPosition % 2 == 0) 0 else DisplayUtils.dp2px(mClItem.context, 1f)

        Glide.with(context).load(item.showImg).into(helper.getView<ImageView>(R.id.iv_img))
        // The original-point line is built through HtmlParser and is hidden when originPoint is
        // empty.
        helper.setText(R.id.tv_title, item.showName)
            .setText(
                R.id.tv_origin_point,
                HtmlParser.buildSpannedText(
                    context.getString(R.string.user_point_exchange_origin_point_number, item.originPoint),
                    CustomerTagHandler()
                )
            )
            .setVisible(
                R.id.tv_origin_point,
                !TextUtils.isEmpty(item.originPoint)
            )
            .setText(
                R.id.tv_exchange_point,
                context.getString(R.string.user_point_exchange_time_limit_point_number, item.exchangePoint)
            )
    }

    class PointExchangeItemType2ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
