/*
 * Binds each SubCategory into one row of a step or tip list. For every row, convert picks text
 * colors and a placeholder from deviceType, loads item.icon with Glide, decides whether a step
 * label and divider show, fills title, description and subtitle through
 * CommonEventDisposeUtils.languageInterface, and chooses a background for the image from the row's
 * position in data. The only mutable field, placeHolderResId, is rewritten at the start of each
 * bind before Glide reads it, so a row's result does not depend on which rows were bound before
 * it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * deviceType is only compared against 0: 0 gets the plain drawables and the first color set, and
 * every other value gets the _faq drawables and the white colors. categoryIsStep turns on step
 * labels and the position-based image backgrounds.
 */
class CommonDeviceRegisterStepTipRvAdapter(
    val deviceType: Int,
    val categoryIsStep: Boolean
) : BaseQuickAdapter<SubCategory, BaseViewHolder>(R.layout.layout_common_device_register_step_tip_rv_item) {

    private var placeHolderResId: Int = R.drawable.common_image_placeholder_with_bg
    override fun convert(holder: BaseViewHolder, item: SubCategory) {
        val ivDeviceImg = holder.getView<ImageView>(R.id.iv_device_img)
        val tvStepTitle = holder.getView<TextView>(R.id.tv_step_title)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvSubtitle = holder.getView<TextView>(R.id.tv_subtitle)
        val viewSplit = holder.getView<View>(R.id.view_split)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        if (deviceType == 0) {
            placeHolderResId = R.drawable.common_image_placeholder_with_bg
            tvStepTitle.setTextColor(context.resources.getColor(R.color.color_303f49))
            tvTitle.setTextColor(context.resources.getColor(R.color.color_303f49))
            tvDesc.setTextColor(context.resources.getColor(R.color.color_303f49))
            tvSubtitle.setTextColor(context.resources.getColor(R.color.color_A1A1A1))
            viewSplit.setBackgroundColor(context.resources.getColor(R.color.slate))
        } else {
            placeHolderResId = R.drawable.common_image_placeholder_with_bg_faq
            tvStepTitle.setTextColor(context.resources.getColor(R.color.white))
            tvTitle.setTextColor(context.resources.getColor(R.color.white))
            tvDesc.setTextColor(context.resources.getColor(R.color.white))
            tvSubtitle.setTextColor(context.resources.getColor(R.color.color_9D9D9D))
            viewSplit.setBackgroundColor(context.resources.getColor(R.color.white))
        }
        // The same drawable covers all three Glide cases: while loading, when item.icon is null
        // (fallback), and when the load fails (error).
        Glide.with(context).load(item.icon)
            .placeholder(placeHolderResId)
            .fallback(placeHolderResId)
            .error(placeHolderResId)
            .into(holder.getView<ImageView>(R.id.iv_device_img))
        // Visibility and margin are set explicitly in every branch because holders are recycled,
        // and a row without a label must not keep the label, divider or 6 dp margin of a row bound
        // earlier.
        if (categoryIsStep) {
            if (item.step.isNullOrEmpty()) {
                tvStepTitle.setVisible(false)
                viewSplit.setVisible(false)
                (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
            } else {
                // item.step is passed as the format argument of device_list_step, and the title
                // then gets a 6 dp start margin, converted to pixels by DensityUtils.dp2px.
                holder.setText(
                    R.id.tv_step_title,
                    context.getString(R.string.device_list_step, item.step)
                )
                tvStepTitle.setVisible(true)
                viewSplit.setVisible(true)
                (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                    DensityUtils.dp2px(6)
            }
        } else {
            tvStepTitle.setVisible(false)
            viewSplit.setVisible(false)
            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 0
        }
        // Title, description and subtitle are keys resolved by the language interface's getText.
        // Description and subtitle fall back to an empty string when the interface or its result
        // is null, while the title's result is passed through as it is.
        holder.setText(
            R.id.tv_title,
            CommonEventDisposeUtils.languageInterface?.getText(item.title)
        )
        holder.setText(
            R.id.tv_desc,
            CommonEventDisposeUtils.languageInterface?.getText(item.desc) ?: ""
        )

        holder.setText(
            R.id.tv_subtitle,
            CommonEventDisposeUtils.languageInterface?.getText(item.include) ?: ""
        )

        // Position-based backgrounds apply only to step lists with more than one row. With 3 rows,
        // positions 0, 1 and 2 get top, medium and bottom. With 2 rows they get top and bottom. A
        // single row, or any non-step list, uses the oval drawable.
        if (categoryIsStep) {
            if (data.size > 1) {
                // Position 0 is tested before data.size - 1. Because size is above 1 here, the
                // last index is at least 1, so the two branches never match the same row.
                when (holder.adapterPosition) {
                    0 -> {
                        if (deviceType == 0) {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top)
                        } else {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top_faq)
                        }
                    }

                    data.size - 1 -> {
                        if (deviceType == 0) {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_bottom)
                        } else {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_bottom_faq)
                        }
                    }

                    else -> {
                        if (deviceType == 0) {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_medium)
                        } else {
                            ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_medium_faq)
                        }
                    }
                }
            } else {
                if (deviceType == 0) {
                    ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top_oval)
                } else {
                    ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top_oval_faq)
                }
            }
        } else {
            if (deviceType == 0) {
                ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top_oval)
            } else {
                ivDeviceImg.setBackgroundResource(R.drawable.ic_step_tip_top_oval_faq)
            }
        }
    }
}
