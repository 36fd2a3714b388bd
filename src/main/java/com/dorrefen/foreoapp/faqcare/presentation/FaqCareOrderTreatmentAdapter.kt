/*
 * Binds each treatment card of a plan. A null entry becomes a coming-soon placeholder, while a
 * real entry shows its images, a localized title with a plan icon, and the device name. Tapping a
 * real card logs an event and opens PlanTreatmentPreviewDialog, whose continue button logs again,
 * shows a full-screen loader and asks the shared view model for Recurly account info. Most data
 * comes from the fragment: its arguments, the shared view model's plan index, its theme and its
 * logging helpers.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PlanTreatmentPreviewDialog
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class FaqCareOrderTreatmentAdapter(
    data: MutableList<PlanItemTreatment?>?,
    private val planType: String?,
    private val list: RecyclerView,
    private val fragment: FaqCareOrderFragment,
    private val plan: PlanItem?,
    layoutResId: Int,
) : BaseQuickAdapter<PlanItemTreatment?, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PlanItemTreatment?) {
        val cardView = holder.itemView
        cardView.setSafeOnClickListener {
            // Null items are placeholders, so tapping them does nothing.
            item?.let {
                // This local plan is picked by the shared view model's plan index, falling back to
                // 0 when that is unset, and it shadows the constructor's plan. An index past the
                // end of the plans list throws.
                val plan = fragment.args.device.plans?.toList()
                    ?.get(fragment.mViewModelGlobal.planIndex.value ?: 0)
                fragment.logEventPlanDetailTreamentClick(
                    source = fragment.args.source,
                    planName = plan?.showName,
                    deviceName = fragment.args.device.showName,
                )
                PlanTreatmentPreviewDialog(
                    planType = plan?.planType,
                    planIconUrl = plan?.tips?.careImage,
                    planPrice = plan?.showPrice.toString(),
                    planTreatment = it,
                    themeStyle = fragment.getThemeStyle(),
                    onBtnContinue = {
                        fragment.logEventPlanDetailContinueClick(
                            source = fragment.args.source,
                            planName = plan?.showName,
                            deviceName = fragment.args.device.showName
                        )
                        fragment.showFullScreenLoading()
                        fragment.mViewModelGlobal.getRecurlyAccountInfo()
                    }).show(
                    fragment.childFragmentManager,
                    "faqCareTreatmentPreviewDialogFragment"
                )
            }
        }
        // Each card is sized to 40% of the screen width, so 1080 px gives 432 px and about two and
        // a half cards fit across.
        cardView.layoutParams = (cardView.layoutParams).apply {
            width = (fragment.requireContext().getScreenWidth() / 2.5f).toInt()
        }
        // Every card shows the lock icon and hides the unlock icon, whatever the item.
        holder.setGone(R.id.ivTreatmentLock, false)
        holder.setGone(R.id.ivTreatmentUnLock, true)
        // Only the essentials plan type, matched ignoring case, gets both icons tinted.
        if (planType.equals("essentials", true)) {
            holder.getView<ImageView>(R.id.ivTreatmentLock)
                .setImageTintList(
                    ColorStateList.valueOf(
                        list.resources.getColor(
                            R.color.color_FFD1A861
                        )
                    )
                )
            holder.getView<ImageView>(R.id.ivTreatmentUnLock)
                .setImageTintList(
                    ColorStateList.valueOf(
                        list.resources.getColor(
                            R.color.color_FFD1A861
                        )
                    )
                )
        }
        // A null item is a coming-soon slot with the alternate background, a theme-specific
        // placeholder and no foreground images.
        if (item == null) {
            holder.setBackgroundResource(
                R.id.treatmentLockCardView,
                R.drawable.shape_treatment_lock_round_bg2
            )
            val ivbgImage = holder.getView<ImageView>(R.id.ivBgImage)
            val ivImage = holder.getView<ImageView>(R.id.ivImage)
            val ivImage2 = holder.getView<ImageView>(R.id.ivImage2)
            val imageResource =
                if (fragment.isDarkTheme()) {
                    R.drawable.faqcare_treatment_placeholder_faq
                } else R.drawable.faqcare_treatment_placeholder
            Glide.with(ivImage).load(imageResource).into(ivbgImage)
            ivImage.background = null
            ivImage2.background = null
            // Clearing both foreground views cancels any Glide load a recycled holder had started,
            // so an old treatment image cannot land on the placeholder.
            Glide.with(ivImage).clear(ivImage)
            Glide.with(ivImage2).clear(ivImage2)
            holder.setVisible(R.id.ivImage, false)
            holder.setVisible(R.id.ivImage2, false)
            // The title is blanked and the coming-soon and more-treatments texts are filled in. A
            // real item clears the more-treatments text again.
            holder.setText(R.id.tvTitle, "")
            holder.setText(
                R.id.tvDesc,
                context.getString(R.string.faqcare_treatment_coming_soon)
            )
            holder.setText(R.id.tvMoreTreatment, context.getString(R.string.faqcare_more_treatments))
        } else {
            holder.setBackgroundResource(
                R.id.treatmentLockCardView,
                R.drawable.shape_treatment_lock_round_bg
            )
            // Image type 2 draws into ivImage2, and any other value uses ivImage. The unused view
            // is made invisible.
            when (item.imageType) {
                2 -> {
                    holder.setVisible(R.id.ivImage, false)
                    holder.setVisible(R.id.ivImage2, true)
                    Glide.with(context).load(item.image)
                        .into(holder.getView<ImageView>(R.id.ivImage2))
                }
                else -> {
                    holder.setVisible(R.id.ivImage, true)
                    holder.setVisible(R.id.ivImage2, false)
                    Glide.with(context).load(item.image)
                        .into(holder.getView<ImageView>(R.id.ivImage))
                }
            }
            Glide.with(holder.getView<ImageView>(R.id.ivBgImage))
                .load(item.bgImage)
                .into(holder.getView<ImageView>(R.id.ivBgImage))
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val title: String? = FaqCareConfig.getTextByKey(item.titleKey)
            // The icon URL comes from the constructor's plan, not from the plan chosen by index in
            // the click handler.
            val careImage: String? = plan?.tips?.careImage
            // The title gets a 15 by 15 plan icon chosen by planType, with careImage passed as its
            // URL.
            tvTitle.textAppendImage(
                text = title,
                drawableResId = FaqCareConfig.getPlanIconResId(planType),
                iconUrl = careImage,
                drawableWidth = 15,
                drawableHeight = 15
            )
            // The description line shows the device name rather than any treatment text.
            holder.setText(R.id.tvDesc, fragment.args.device.showName)
            holder.setText(R.id.tvMoreTreatment, "")
        }
    }
}
