/*
 * Binds a list of subscription offer options into rows that behave as a single choice. Which
 * option is chosen is stored on each item's isSelected flag, and every bind redraws the check
 * image and row state from that flag. Tapping a row that is not chosen clears the chosen one,
 * marks the tapped one and refreshes the whole list. The click callback then receives the row
 * position and the item. isDark picks the colour of the dashed divider.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.fromHtmlSafe
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class ClaimYourOfferAdapter(
    val isDark: Boolean = false,
    offerList: List<SubscriptionOffersOption>?,
    private val onItemClickListener: ((Int, SubscriptionOffersOption) -> Unit)? = null
) : BaseQuickAdapter<SubscriptionOffersOption, BaseViewHolder>(
    layoutResId = R.layout.claim_your_offer_adapter, data = offerList?.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: SubscriptionOffersOption) {
        val option = item.option
        val offerOptionCheck = holder.getView<ImageView>(R.id.checkImage)
        val rootView = holder.getView<View>(R.id.offerOption)
        val productImage = holder.getView<ImageView>(R.id.productImage)
        val border = holder.getView<ImageView>(R.id.divider)
        val productDescription = holder.getView<TextView>(R.id.productDescription)
        holder.setText(R.id.couponTitle, option.title)
        holder.setText(R.id.productName, option.heading)
        Glide.with(context).load(option.image?.url).into(productImage)
        productDescription.text = option.description.fromHtmlSafe()
        val background = border.background
        // The divider is restyled only when its background is a GradientDrawable. Both branches
        // draw a 1dp stroke with 6dp dashes and 3dp gaps, and only the colour differs.
        if (background is GradientDrawable) {
            if (isDark) {
                background.setStroke(
                    context.dip2px(1),
                    context.getColor(R.color.color_444444),
                    context.dip2px(6).toFloat(),
                    context.dip2px(3).toFloat()
                )
            } else {
                background.setStroke(
                    context.dip2px(1),
                    context.getColor(R.color.color_e8e8e8),
                    context.dip2px(6).toFloat(),
                    context.dip2px(3).toFloat()
                )
            }
        }
        offerOptionCheck.isSelected = item.isSelected
        rootView.isSelected = item.isSelected
        // The listener is set again on each bind, so it always refers to the item currently shown
        // in this recycled row.
        holder.itemView.setOnClickListener {
            if (!item.isSelected) {
                // Only the first item already flagged is cleared. A full refresh is needed so the
                // previously chosen row also redraws as unselected.
                getSelectedOption()?.isSelected = false
                item.isSelected = true
                notifyDataSetChanged()
            }
            // The callback also fires when the tapped row was already selected, in which case
            // nothing in the list changes.
            onItemClickListener?.invoke(holder.layoutPosition, item)
        }
    }

    /**
     * Returns the first item whose isSelected is true, or null when none is.
     */
    fun getSelectedOption(): SubscriptionOffersOption? {
        return data.find { it.isSelected }
    }
}
