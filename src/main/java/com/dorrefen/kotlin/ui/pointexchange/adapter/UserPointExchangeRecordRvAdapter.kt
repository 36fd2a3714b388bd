/*
 * Binds each points-exchange log entry to one list row, and implements LoadMoreModule so the list
 * can page. The row shows the title, the exchange count, point text rendered through HtmlParser
 * with a CustomerTagHandler, and the formatted creation time. It also shows a voucher label picked
 * from the entry's exchange fields, and a guide link that opens PointExchangeGuideDialog with the
 * entry's declare text.
 */
package com.dorrefen.kotlin.ui.pointexchange.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.bean.IntegralExchangeLogDto
import com.dorrefen.kotlin.ui.pointexchange.PointExchangeGuideDialog

import java.text.SimpleDateFormat
import java.util.Date

class UserPointExchangeRecordRvAdapter :
    BaseQuickAdapter<IntegralExchangeLogDto, UserPointExchangeRecordRvAdapter.UserPointExchangeRecordViewHolder>(R.layout.layout_user_point_exchange_record_rv_item),
    LoadMoreModule {

    /**
     * Nullable so that the format call at the date line can fall back to the raw createDate string
     * when no formatter is set.
     */
    private var dateFormat: SimpleDateFormat? = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    override fun convert(helper: UserPointExchangeRecordViewHolder, item: IntegralExchangeLogDto) {
        helper.setText(R.id.tv_title, item.exchangeName)
        helper.setText(
            R.id.tv_amount,
            context.getString(R.string.user_point_exchange_coupons_count, item.exchangeCount)
        )
        helper.setText(
            R.id.tv_point,
            HtmlParser.buildSpannedText(
                context.getString(
                    R.string.user_point_exchange_point_number,
                    item.exchangePoint
                ), CustomerTagHandler()
            )
        )
        // createDate is parsed with toLong as epoch milliseconds, so a non-numeric value throws
        // before the fallback to the raw string is reached.
        helper.setText(R.id.tv_date, dateFormat?.format(Date(item.createDate.toLong())) ?: item.createDate)
        // The label is visible if any one of three conditions holds. The if chain below keeps the
        // same precedence: lannExchange first, then the offline refType match ignoring case, then
        // giftCardExchange.
        helper.setVisible(
            R.id.tv_voucher,
            item.lannExchange != null || "c_redeem_offline_uni_studios".equals(
                item.refType,
                true
            ) || item.giftCardExchange != null
        )
        // Both lannExchange and giftCardExchange get the voucher text. Only the offline refType
        // match gets the customer-service text, even when it also has a gift card exchange.
        if (item.lannExchange != null) {
            helper.setText(R.id.tv_voucher, R.string.user_point_exchange_voucher)
        } else if ("c_redeem_offline_uni_studios".equals(item.refType, true)) {
            helper.setText(R.id.tv_voucher, R.string.user_point_exchange_customer_service)
        } else if (item.giftCardExchange != null) {
            helper.setText(R.id.tv_voucher, R.string.user_point_exchange_voucher)
        }
        helper.setVisible(
            R.id.tv_exchange_guide,
            !(item.declare.isNullOrEmpty())
        )
        (helper.getView<View>(R.id.tv_exchange_guide) as TextView?)?.setOnClickListener {
            if (!item.declare.isNullOrEmpty()) {
                PointExchangeGuideDialog.show(context, item.exchangeName, item.declare!!)
            }
        }
    }

    class UserPointExchangeRecordViewHolder(itemView: View) : BaseViewHolder(itemView)
}
