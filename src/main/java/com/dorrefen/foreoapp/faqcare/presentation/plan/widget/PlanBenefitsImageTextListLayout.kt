/*
 * Shows a plan's benefits as a vertical list inside an inflated layout. setData stores the plan,
 * sets visibility and hands the benefits to a quick adapter. The adapter's convert reads the
 * stored plan again for every row it binds. Because rows read the plan at bind time, the plan has
 * to be stored before setList, as setData does.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItemBenefit
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.BenefitsPlan
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage

/**
 * The benefits of a plan, each with its picture, title and text; the plan's name fills the
 * "_PlanName_" placeholder. Hidden when the plan has no benefits.
 */
class PlanBenefitsImageTextListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read by convert for the plan name. When it is null, the placeholder is replaced by an empty
     * string.
     */
    private var data: BenefitsPlan? = null

    private val adapter = object : BaseQuickAdapter<PlanItemBenefit, BaseViewHolder>(
        R.layout.plan_benefits_image_text_adapter
    ) {
        override fun convert(holder: BaseViewHolder, item: PlanItemBenefit) {
            holder.getView<ImageView>(R.id.ivLogo).loadImage(url = item.image)
            // The title key is looked up first, and the raw title is the fallback.
            holder.setText(R.id.tvTitle, FaqCareConfig.getTextByKey(item.titleKey, defalut = item.title))
            // The placeholder match ignores case, so "_planname_" is replaced as well.
            holder.setText(
                R.id.tvDesc,
                FaqCareConfig.getTextByKey(item.content).replace("_PlanName_", this@PlanBenefitsImageTextListLayout.data?.showName.orEmpty(), true)
            )
            // The line joins the rows, so the last one has none below it.
            holder.setGone(R.id.ivLine, holder.bindingAdapterPosition == itemCount - 1)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_benefits_image_text_list_layout, this, true)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Nested scrolling is off, so the list does not scroll on its own inside the page.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@PlanBenefitsImageTextListLayout.adapter
        }
    }

    fun setData(data: BenefitsPlan?) {
        this.data = data
        val benefits = data?.benefits
        // A null or empty list hides the view, but it is still handed to the adapter, replacing
        // any earlier rows.
        visibility = if (benefits.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter.setList(benefits)
    }
}
