/*
 * Binds a two-column grid cell in one of two modes. When newShowImg is non-empty, that image fills
 * the cell and the bottom text group is hidden. Otherwise showImg is shown with a title, a point
 * line and an optional original-point line. The point line's format string is chosen by showType.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto
import com.dorrefen.foreoasianapp.utils.DisplayUtils

class PointExchangeItemType3Adapter(data: MutableList<IntegralPointExchangeDto>?) :
    BaseQuickAdapter<IntegralPointExchangeDto, PointExchangeItemType3Adapter.PointExchangeItemType2ViewHolder>(
        R.layout.layout_point_exchange_type_3_rv_item, data
    ) {

    override fun convert(helper: PointExchangeItemType2ViewHolder, item: IntegralPointExchangeDto) {
        val mClTypeItem = helper.getView<ConstraintLayout>(R.id.cl_type_3_item)
        val layoutParams = mClTypeItem.layoutParams as ViewGroup.MarginLayoutParams
        // Uses the same column rule as the type-2 cells: even positions get a 0 left margin and
        // odd positions get 1dp.
        layoutParams.leftMargin =
            if (helper.adapterPosition % 2 == 0) 0 else DisplayUtils.dp2px(mClTypeItem.context, 1f)

        val groupBottom = helper.getView<Group>(R.id.gp_bottom_content)
        // newShowImg takes precedence. The text views are not refreshed in this branch, but hiding
        // gp_bottom_content keeps their stale content off screen.
        if (!TextUtils.isEmpty(item.newShowImg)) {
            groupBottom.visibility = View.GONE
            Glide.with(context).load(item.newShowImg).into(helper.getView<ImageView>(R.id.iv_img))
        } else {
            // Visibility is restored here because a recycled holder may have hidden the group for
            // an image-only item.
            groupBottom.visibility = View.VISIBLE
            Glide.with(context).load(item.showImg).into(helper.getView<ImageView>(R.id.iv_img))
            // If showType equals "c_redeem_online_giftCard" ignoring case (for example
            // "C_REDEEM_ONLINE_GIFTCARD"), user_point_exchange_point_number_4 is used. Any other
            // value, including null, uses user_point_exchange_point_number_3.
            helper.setText(R.id.tv_title, item.showName)
                .setText(
                    R.id.tv_point,
                    HtmlParser.buildSpannedText(
                        context.getString(
                            if ("c_redeem_online_giftCard".equals(
                                    item.showType,
                                    true
                                )
                            ) R.string.user_point_exchange_point_number_4 else R.string.user_point_exchange_point_number_3,
                            item.exchangePoint
                        ),
                        CustomerTagHandler()
                    )
                )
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
        }
    }

    /**
     * This holder is a separate nested class of this adapter, even though it shares its simple
     * name with the holder in PointExchangeItemType2Adapter.
     */
    class PointExchangeItemType2ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
