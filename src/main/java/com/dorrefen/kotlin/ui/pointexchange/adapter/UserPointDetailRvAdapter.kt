/*
 * Renders point-ledger rows with a title, an optional description, a signed and colored change
 * value, a formatted creation time, and a divider on every row but the last. It implements
 * LoadMoreModule so the library's load-more support can be attached for paged loading.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.IntegralPointLogDto
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description 基于 BaseQuickAdapter 的 积分明细列表页 Adapter
 */
class UserPointDetailRvAdapter :
    BaseQuickAdapter<IntegralPointLogDto, UserPointDetailRvAdapter.UserPointDetailViewHolder>(R.layout.layout_integral_detail_rv_item),
    LoadMoreModule {

    /**
     * A single formatter is built in init and reused for every row. Its pattern is year, month and
     * day with Chinese unit characters, followed by 24-hour hour and minute.
     */
    private var dateFormat: SimpleDateFormat? = null

    init {
        dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
    }

    override fun convert(helper: UserPointDetailViewHolder, item: IntegralPointLogDto) {
        helper.setText(R.id.tv_name, item.logTitle)
        // The description view is shown only when logDesc is non-empty, and is set to GONE
        // otherwise, so recycled rows lose any earlier description.
        if (!TextUtils.isEmpty(item.logDesc)) {
            // 为明细描述赋值并显示明细描述视图
            helper.setText(R.id.tv_desc, item.logDesc)
                .setVisible(R.id.tv_desc, true)
        } else {
            helper.getView<TextView>(R.id.tv_desc).visibility = View.GONE
        }

        var changeValue = item.changeVal
        // changeVal is parsed as an Int. Positive values get a leading plus and color_ff8fb1,
        // while zero and negatives keep their own text and use color_333333. For example, "20"
        // becomes "+20", "-5" stays "-5", and "0" stays "0".
        if (changeValue.toInt() > 0) {
            changeValue = "+$changeValue"
            helper.setTextColor(R.id.tv_point, context.resources.getColor(R.color.color_ff8fb1))
        } else {
            helper.setTextColor(R.id.tv_point, context.resources.getColor(R.color.color_333333))
        }
        // createDate is read as epoch milliseconds and turned into a Date before formatting.
        helper.setText(R.id.tv_point, changeValue)
            .setText(
                R.id.tv_date,
                dateFormat?.format(Date(item.createDate.toLong())) ?: item.createDate
            )
            .setVisible(
                R.id.view_split,
                helper.adapterPosition != itemCount - 1
            )
    }

    class UserPointDetailViewHolder(itemView: View) : BaseViewHolder(itemView)
}
