/*
 * Binds one membership-rights row per item: a title, a short name, an icon, a selected state on
 * the row root and an optional savings badge. The item's isDeleted value drives three choices
 * together: the icon URL, the selected flag and whether the badge may show. The grade code passed
 * to the constructor only picks the badge background. The badge text is built from a string
 * resource and rendered through HtmlParser with CustomerTagHandler.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberRightsInterestsDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser

/**
 * 会员权益 item 适配器
 */
class MemberBenefitsListRvAdapter(
    data: MutableList<IntegralMemberRightsInterestsDto>?,
    val memberShipGradeCode: String
) :
    BaseQuickAdapter<IntegralMemberRightsInterestsDto, BaseViewHolder>(
        R.layout.layout_member_rights_list_item,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: IntegralMemberRightsInterestsDto) {
        helper.setText(R.id.tv_title, item.rightsInterestsName)
        helper.setText(R.id.tv_desc, item.rightsInterestsShortName)
        // 图片
        val iconImg = helper.getView<ImageView>(R.id.iv_icon)
        // An isDeleted value of exactly 1 loads rightsInterestsImg; any other value, null
        // included, loads rightsInterestsUnlockImg.
        Glide.with(context)
            .load(
                if (item.isDeleted == 1)
                    item.rightsInterestsImg
                else
                    item.rightsInterestsUnlockImg
            )
            .into(iconImg)
        // 身份权益标签
        val rightStateTag = helper.getView<ConstraintLayout>(R.id.cl_right_root)
        // The selected state uses the same isDeleted check as the icon, so state-dependent
        // drawables on the row root switch together with the icon choice.
        rightStateTag.isSelected = item.isDeleted == 1
        // 金额
        if (item.isDeleted == 1 && !TextUtils.isEmpty(item.rightsSaving)) {
            val priceTv = helper.getView<TextView>(R.id.tv_price)
            // Unknown grade codes fall back to the pink background, the same one used for
            // PINK_CARD.
            priceTv.setBackgroundResource(
                when (memberShipGradeCode) {
                    // 是否需要把颜色ID一同从服务器取回？
                    MemberShipGrade.PINK_CARD.code ->
                        R.drawable.ic_pink_card_price_bg
                    MemberShipGrade.GOLD_CARD.code ->
                        R.drawable.ic_gold_card_price_bg
                    MemberShipGrade.DIAMOND_CARD.code ->
                        R.drawable.ic_drill_card_price_bg
                    MemberShipGrade.BLACK_CARD.code ->
                        R.drawable.ic_black_card_price_bg
                    else -> R.drawable.ic_pink_card_price_bg
                }
            )
            // The saving is parsed as a float and truncated to an integer before formatting, so
            // "12.9" shows as 12. The emptiness check above ensures rightsSaving is non-null here.
            priceTv.text = HtmlParser.buildSpannedText(
                context.getString(
                    R.string.member_center_right_amount,
                    item.rightsSaving?.toFloat()?.toInt().toString()
                ),
                CustomerTagHandler()
            )
            // Only rows at adapter positions 0 and 1 show the badge; from position 2 on it is
            // hidden even when a saving exists.
            priceTv.visibility = if (helper.adapterPosition >= 2) View.GONE else View.VISIBLE
        } else {
            // The badge is hidden explicitly because holders are recycled; without this, a holder
            // that showed a badge for an earlier item would keep showing it.
            helper.getView<TextView>(R.id.tv_price).visibility = View.GONE
        }
    }
}
