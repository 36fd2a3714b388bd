/*
 * Binds join-gift items to rows whose image view is one third of the screen width less 62dp, then
 * loads showGiftImg into it with Glide. The width is computed once, on the first bind, and reused
 * for every later row.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberOpenCardOrJoinGiftDto
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.vallator.base.sdk.utils.PhoneUtils

class BlackCardJoinGiftAdapter(data: MutableList<IntegralMemberOpenCardOrJoinGiftDto>) :
    BaseQuickAdapter<IntegralMemberOpenCardOrJoinGiftDto, BaseViewHolder>(R.layout.layout_black_card_join_gift_detail_rv_item, data) {

    /**
     * Cached pixel width for every image; 0 means it has not been computed yet.
     */
    private var childWidth = 0
    override fun convert(helper: BaseViewHolder, item: IntegralMemberOpenCardOrJoinGiftDto) {
        val goodsItemWidthCalculateView = helper.getView<ImageView>(R.id.iv_goods)
        calculateChildWidth(goodsItemWidthCalculateView)
        Glide.with(context)
            .load(item.showGiftImg)
            .into(goodsItemWidthCalculateView)

    }

    private fun calculateChildWidth(goodsItemWidthCalculateView: View) {
        if (childWidth == 0) {
            // For example, a 1080px screen at density 3: 62dp is 186px, so (1080 - 186) / 3 =
            // 298px per image.
            val screenWidth = PhoneUtils.getScreenWidth(context) -
                    DisplayUtils.dp2px(context, 62.0f)
            childWidth = (screenWidth / 3f).toInt()
        }
        goodsItemWidthCalculateView.layoutParams.width = childWidth
    }
}
