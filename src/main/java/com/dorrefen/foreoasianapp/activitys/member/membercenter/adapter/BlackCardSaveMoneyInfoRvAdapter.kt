/*
 * Fills each savings row with its title, a formatted amount shown as styled text and an optional
 * description. It also hides the dashed separator under the last row.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.BlackCardSaveMoneyItem
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.utils.DataFormatUtils

class BlackCardSaveMoneyInfoRvAdapter(data: MutableList<BlackCardSaveMoneyItem>?) :
    BaseQuickAdapter<BlackCardSaveMoneyItem, BaseViewHolder>(
        R.layout.layout_black_card_save_money_info_item,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: BlackCardSaveMoneyItem) {
        helper.setText(R.id.tv_title, item.title)
        // The money is formatted by DataFormatUtils and inserted into the string resource.
        // HtmlParser with CustomerTagHandler then builds that text into spanned text.
        helper.setText(
            R.id.tv_money,
            HtmlParser.buildSpannedText(
                context.getString(
                    R.string.member_center_black_card_save_money_amount,
                    DataFormatUtils.fomatDouble(item.money.toDouble())
                ),
                CustomerTagHandler()
            )
        )
        helper.setText(R.id.tv_desc, item.desc)
        // TextUtils.isEmpty treats null and empty text alike, so the description is shown only
        // when it has text.
        helper.setVisible(
            R.id.tv_desc,
            (!TextUtils.isEmpty(item.desc)))
        // Compares the row position with the last data index, so only the final row loses its
        // separator.
        helper.getView<View>(R.id.view_dash_line).visibility =
            if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
