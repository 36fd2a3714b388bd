/*
 * Shows a subscription's history as a vertical list. setData sets visibility and hands the list to
 * a quick adapter that fills each row's four texts. A row depends only on its own item, except for
 * the last-row check, which compares the row's position with the adapter's item count.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.subscription.SubscriptionHistory
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils

/**
 * The history of a subscription: one row per event with its date, plan, event and invoice number.
 * The dashed line under a row is left off the last row.
 */
class SubscriptionHistoryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter = object : BaseQuickAdapter<SubscriptionHistory, BaseViewHolder>(
        R.layout.subscription_history_adapter
    ) {
        override fun convert(holder: BaseViewHolder, item: SubscriptionHistory) {
            // The creation time is formatted as a day and time by TimeUtils.
            holder.setText(R.id.subscriptionDate, TimeUtils.formatDayTime(item.createTime))
            // The display name is preferred, and the plain plan name is the fallback when it is
            // null.
            holder.setText(R.id.planName, item.showName ?: item.planName)
            // The log type key is looked up first, and the raw log type is the default.
            holder.setText(R.id.subscriptionLogType, FaqCareConfig.getTextByKey(item.logTypeKey, defalut = item.logType))
            // A null invoice number shows as empty text; any other value is shown through
            // toString.
            holder.setText(R.id.invoiceNumber, item.invoiceNumber?.toString().orEmpty())
            // The last-row check runs at bind time, so a row's dash is only as current as that
            // row's last bind.
            holder.setGone(R.id.bottomDash, holder.bindingAdapterPosition == itemCount - 1)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.subscription_history_layout, this, true)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@SubscriptionHistoryLayout.adapter
        }
    }

    /**
     * A null or empty list hides the view and still replaces the adapter's earlier rows.
     */
    fun setData(historyList: List<SubscriptionHistory>?) {
        visibility = if (historyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.setList(historyList)
    }
}
