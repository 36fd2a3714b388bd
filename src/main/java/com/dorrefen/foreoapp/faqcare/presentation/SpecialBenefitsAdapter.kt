/*
 * Binds a list of plan benefits to rows of the given layout, one title per row.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemBenefit
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R

/**
 * The titles of the benefits only the plus plan has, listed above its treatments.
 */
class SpecialBenefitsAdapter(
    data: MutableList<PlanItemBenefit>,
    private val list: RecyclerView,
    private val plan: PlanItem?,
    @LayoutRes layoutResId: Int,
) : BaseQuickAdapter<PlanItemBenefit, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlanItemBenefit) {
        // getViewOrNull lets a layout without tvTitle bind nothing instead of throwing. The text
        // is looked up by titleKey, with item.title passed as the defalut argument.
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.text =
            FaqCareConfig.getTextByKey(item.titleKey, defalut = item.title)
    }
}
