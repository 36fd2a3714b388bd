/*
 * Binds each IntegralPointExchangeDto into a large-image card row with a Glide-loaded image, a
 * title, an optional description, the original points, the limited-time exchange points and usage
 * text. The original-point text is built by HtmlParser with a CustomerTagHandler. When
 * showDeclareNew is non-empty, an underlined clickable guide label opens PointExchangeGuideDialog
 * with the item's showName and that declaration. UserPointExchangeListRvAdapter creates one of
 * these per TYPE_1 block and sets its list.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.kotlin.ui.pointexchange.PointExchangeGuideDialog

/**
 * @Description 大图样式
 */
class PointExchangeItemType1Adapter(data: MutableList<IntegralPointExchangeDto>?) :
    BaseQuickAdapter<IntegralPointExchangeDto, PointExchangeItemType1Adapter.PointExchangeItemType1ViewHolder>(
        R.layout.layout_point_exchange_type_1_rv_item, data
    ) {

    /**
     * Rows are recycled, so every view that depends on the item is given its text or visibility
     * here on each bind.
     */
    override fun convert(helper: PointExchangeItemType1ViewHolder, item: IntegralPointExchangeDto) {
        val mCvItem = helper.getView<CardView>(R.id.cv_type_1_item)
        val layoutParams = mCvItem.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row gets a zero bottom margin, so the list ends without a trailing gap;
        // every other card gets 10dp. With 3 items, positions 0 and 1 get 10dp and position 2 gets
        // 0.
        layoutParams.bottomMargin =
            if (helper.adapterPosition == data.size - 1) 0 else DisplayUtils.dp2px(mCvItem.context, 10f)
        Glide.with(context).load(item.showImg).into(helper.getView<ImageView>(R.id.iv_top_img))
        helper.setText(R.id.tv_title, item.showName)
        // The description and original-point views are hidden when their text is empty, and their
        // text is still assigned, so a reused row never shows a previous item's value.
        helper.setText(R.id.tv_desc, item.showDesc)
            .setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.showDesc))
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
            .setText(R.id.tv_usage, item.showDeclare)

        val mTvExchangeGuide = helper.getView<TextView>(R.id.tv_exchange_guide)
        val showDeclareNew = item.showDeclareNew
        // Both branches set visibility because the holder may last have shown a guide for another
        // item.
        if (TextUtils.isEmpty(showDeclareNew)) {
            mTvExchangeGuide.visibility = View.GONE
        } else {
            val guide = context.getString(R.string.user_point_exchange_guide)
            val spannableString = SpannableString(guide)
            // The span runs from 0 to the full length, so the whole guide string acts as one link.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This span exists only in the branch where showDeclareNew was non-empty, and
                    // the dialog reads it at click time.
                    PointExchangeGuideDialog.show(context, item.showName, item.showDeclareNew!!)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Replaces the default link color with color_333333 and keeps the underline.
                    ds.color = context.resources.getColor(R.color.color_333333)
                    ds.isUnderlineText = true
                }
            }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvExchangeGuide.text = spannableString
            // A transparent highlight means pressing the link draws no colored box behind the
            // text.
            mTvExchangeGuide.highlightColor = context.resources.getColor(R.color.transparent)
            // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan,
            // and onClick never fires.
            mTvExchangeGuide.movementMethod = LinkMovementMethod.getInstance()
            mTvExchangeGuide.visibility = View.VISIBLE
        }
    }

    class PointExchangeItemType1ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
