/*
 * Binds each goods item to a row whose image view is sized to one third of the screen width, then
 * loads the item's showImg into it with Glide. The width is worked out on the first bind and
 * cached for all later rows.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberEarnFeeHomePageDto
import com.vallator.base.sdk.utils.PhoneUtils

class BlackCardCouponsGoodsDetailAdapter(data: MutableList<IntegralMemberEarnFeeHomePageDto>) :
    BaseQuickAdapter<IntegralMemberEarnFeeHomePageDto, BaseViewHolder>(R.layout.layout_black_card_coupons_goods_detail_rv_item, data) {

    /**
     * Cached pixel width for every image; 0 means it has not been computed yet.
     */
    private var childWidth = 0
    override fun convert(helper: BaseViewHolder, item: IntegralMemberEarnFeeHomePageDto) {
        val goodsItemWidthCalculateView = helper.getView<ImageView>(R.id.iv_goods)
        calculateChildWidth(goodsItemWidthCalculateView)
        Glide.with(context)
            .load(item.showImg)
            .into(goodsItemWidthCalculateView)

    }

    private fun calculateChildWidth(goodsItemWidthCalculateView: View) {
        // For example, a 1080px-wide screen gives 360px.
        if (childWidth == 0) {
            val screenWidth = PhoneUtils.getScreenWidth(context)
            childWidth = (screenWidth / 3f).toInt()
        }
        goodsItemWidthCalculateView.layoutParams.width = childWidth
    }
}
