package com.dorrefen.foreoapp.faqcare.presentation.manage

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItem
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon

/**
 * The plans an expired subscription can be renewed with: icon, name and price per month.
 */
class PlanAdapter(
    private val list: RecyclerView,
    @LayoutRes layoutResId: Int,
    data: MutableList<PlanItem>?,
) : BaseQuickAdapter<PlanItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlanItem) {
        holder.getViewOrNull<ImageView>(R.id.ivFaqCareIcon)?.setPlanIcon(item.tips?.careImage, item.planForm)
        holder.getViewOrNull<TextView>(R.id.tvFaqCareIconTitle)?.text = item.showName
        holder.getViewOrNull<TextView>(R.id.tvFaqCareIconDesc)?.text =
            "${item.showPrice.orEmpty()}/${list.resources.getString(R.string.month)}"
    }
}
