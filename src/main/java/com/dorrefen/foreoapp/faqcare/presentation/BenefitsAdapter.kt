package com.dorrefen.foreoapp.faqcare.presentation

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemBenefit
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage

/**
 * The benefits of a plan on the order screen: picture, title and text. A benefit only the plus
 * plan has is marked so in its title when the plan is not a plus plan.
 */
class BenefitsAdapter(
    data: MutableList<PlanItemBenefit>,
    private val planType: String?,
    private val list: RecyclerView,
    private val plan: PlanItem?,
    @LayoutRes layoutResId: Int,
) : BaseQuickAdapter<PlanItemBenefit, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlanItemBenefit) {
        val title = FaqCareConfig.getTextByKey(item.titleKey, defalut = item.title)
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.text =
            if (item.isSpecial == 1 && plan?.isPlus != 1) {
                "$title (${list.resources.getString(R.string.faq_plus_only, plan?.showName)})"
            } else {
                title
            }
        holder.getViewOrNull<TextView>(R.id.tvDesc)?.text = FaqCareConfig.getTextByKey(item.content)
        holder.getViewOrNull<ImageView>(R.id.ivLogo)?.loadImage(url = item.image)
    }
}
