/*
 * Binds one subscription's treatments into fixed-width cards, where a null list entry becomes a
 * "coming soon" placeholder card. Every card reads the same SubscriptionInfo for its lock state,
 * icon tint, plan icon and description. A card's content comes from its own SubscriptionTreatment,
 * if present. Recycled holders are reset field by field, so each branch of convert sets or clears
 * every view the other branch touches. A click reports the subscription and treatment to the
 * optional listener, and placeholder cards report nothing.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionTreatment
import com.dorrefen.common.model.subscription.isEssentialsPlan
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SubscriptionTreatmentAdapter(
    val info: SubscriptionInfo,
    treatments: MutableList<SubscriptionTreatment?>,
    val themeStyle: ThemeStyle? = null,
    val onTreatmentClickListener: ((SubscriptionInfo, SubscriptionTreatment) -> Unit)? = null
) : BaseQuickAdapter<SubscriptionTreatment?, BaseViewHolder>(
    R.layout.item_device_faq_care_treatment_list, treatments
) {
    /**
     * Runs for each bound position. All views are rewritten here because the holder may still show
     * a previous item's content.
     */
    override fun convert(holder: BaseViewHolder, item: SubscriptionTreatment?) {
        // A null item has no treatment to report, so tapping a placeholder card does nothing.
        holder.itemView.setSafeOnClickListener {
            item?.let { bean ->
                onTreatmentClickListener?.invoke(info, bean)
            }
        }
        val layoutParams = holder.itemView.layoutParams as ViewGroup.LayoutParams
        // Makes two and a half cards fit the screen width; for example, a 1080 px screen gives
        // 1080 / 2.5 = 432 px per card.
        layoutParams.width = (context.getScreenWidth() / 2.5F).toInt()
        holder.itemView.layoutParams = layoutParams
        // The status comes from the shared info, not the item, so every card in the list shows the
        // same lock state.
        val status = info.toSubscriptionStatus
        val isRenewing = status == SubscriptionStatus.Renewing
        // Renewing, Pending and Cancelled subscriptions show the unlock icon, and every other
        // status shows the lock icon. Exactly one of the two is visible.
        val isLock =
            isRenewing || status == SubscriptionStatus.Pending || status == SubscriptionStatus.Cancelled
        holder.setGone(R.id.ivTreatmentLock, isLock)
        holder.setGone(R.id.ivTreatmentUnLock, !isLock)
        // Essentials plans get one shared tint on both icons, whichever of the two is visible.
        if (info.isEssentialsPlan) {
            holder.getView<ImageView>(R.id.ivTreatmentLock).imageTintList =
                ColorStateList.valueOf(holder.itemView.context.getColor(R.color.color_FFD1A861))
            holder.getView<ImageView>(R.id.ivTreatmentUnLock).imageTintList =
                ColorStateList.valueOf(holder.itemView.context.getColor(R.color.color_FFD1A861))
        }
        if (item == null) {
            // No treatment: show the "coming soon" placeholder card
            holder.setBackgroundResource(
                R.id.treatmentLockCardView, R.drawable.shape_treatment_lock_round_bg2
            )
            val ivBgImage = holder.getView<ImageView>(R.id.ivBgImage)
            val ivImage = holder.getView<ImageView>(R.id.ivImage)
            val ivImage2 = holder.getView<ImageView>(R.id.ivImage2)
            // A null theme follows the app-wide dark setting. FAQ and LELO stay dark, and any
            // other theme is light.
            var isDark = true
            if (themeStyle == null) {
                isDark = AppResourceConfig.isDarkTheme()
            } else if (themeStyle != ThemeStyle.FAQ && themeStyle != ThemeStyle.LELO) {
                isDark = false
            }
            Glide.with(ivImage).load(
                if (isDark) R.drawable.faqcare_treatment_placeholder_faq
                else R.drawable.faqcare_treatment_placeholder
            ).into(ivBgImage)
            // Cancels and clears any image a recycled holder still shows from a real treatment, so
            // only the placeholder background remains.
            ivImage.setBackgroundDrawable(null)
            ivImage2.setBackgroundDrawable(null)
            Glide.with(ivImage).clear(ivImage)
            Glide.with(ivImage2).clear(ivImage2)

            // Clears the title that a real treatment would have set on this recycled view.
            holder.setText(R.id.tvTitle, "")
            holder.setText(R.id.tvDesc, context.getString(R.string.faqcare_treatment_coming_soon))
            holder.setText(R.id.tvMoreTreatment, context.getString(R.string.faqcare_more_treatments))
        } else {
            holder.setBackgroundResource(
                R.id.treatmentLockCardView, R.drawable.shape_treatment_lock_round_bg
            )
            // An imageType of 2 uses the ivImage2 slot, and any other value, including null if the
            // type allows it, uses ivImage. Only the used slot is visible.
            if (item.imageType != 2) {
                holder.setVisible(R.id.ivImage, true)
                holder.setVisible(R.id.ivImage2, false)
                Glide.with(context).load(item.image).into(holder.getView(R.id.ivImage))
            } else {
                holder.setVisible(R.id.ivImage, false)
                holder.setVisible(R.id.ivImage2, true)
                Glide.with(context).load(item.image).into(holder.getView(R.id.ivImage2))
            }
            Glide.with(holder.getView<ImageView>(R.id.ivBgImage)).load(item.bgImage)
                .into(holder.getView<ImageView>(R.id.ivBgImage))
            // Builds the title from the text for the item's key, followed by an image chosen from
            // the subscription's plan type and care tip image.
            holder.getView<TextView>(R.id.tvTitle).textAppendImage(
                FaqCareConfig.getTextByKey(item.titleKey),
                FaqCareConfig.getPlanIconResId(info.planType),
                info.tips?.careImage,
                15,
                15
            )
            // The description is the subscription's product type name, the same on every real
            // card.
            holder.setText(R.id.tvDesc, info.productTypeName)
            // Clears the "more treatments" text, which only placeholder cards show.
            holder.setText(R.id.tvMoreTreatment, "")
        }
    }
}
