/*
 * Lists coupon usage conditions vertically. setData sets visibility and replaces the adapter's
 * rows, and each row shows only the condition's content text.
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
import com.dorrefen.common.model.UsageConditionsEntity
import com.dorrefen.foreoapp.faqcare.R

/**
 * The usage conditions of a coupon, one dotted line each. Hidden when there are none.
 */
class PlanUsageConditionsListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter = object : BaseQuickAdapter<UsageConditionsEntity, BaseViewHolder>(
        R.layout.plan_usage_conditions_list_adapter
    ) {
        override fun convert(holder: BaseViewHolder, item: UsageConditionsEntity) {
            holder.setText(R.id.conditions_text, item.content)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_usage_conditions_list_layout, this, true)
        // Nested scrolling is off, so the list does not scroll on its own inside the page.
        findViewById<RecyclerView>(R.id.conditionsRecyclerView).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@PlanUsageConditionsListLayout.adapter
        }
    }

    fun setData(conditions: List<UsageConditionsEntity>?) {
        // A null or empty list still goes to the adapter, so rows from an earlier call are
        // replaced rather than kept.
        visibility = if (conditions.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.setList(conditions)
    }
}
