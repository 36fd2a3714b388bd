/*
 * Binds SubCategory items into image cards for the registration list. Each card's width depends on
 * the item's arrangeType, and its title and subtitle pass through the language interface. A step
 * label appears only when the whole list is a step list and the item has a step. The image's
 * aspect ratio and placeholder depend on deviceType, and the placeholder is fixed once at
 * construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class CommonDeviceRegisterItemRvAdapter(
    val deviceType: Int,
    myData: MutableList<SubCategory>?,
    val categoryIsStep: Int
) :
    BaseQuickAdapter<SubCategory, BaseViewHolder>(
        R.layout.layout_common_device_register_item_rv_item,
        myData
    ) {
    private var placeHolderResId: Int = R.drawable.common_image_placeholder_with_bg

    /**
     * Overwrites the initial value; only a non-zero deviceType changes it.
     */
    init {
        placeHolderResId = if (deviceType == 0) {
            R.drawable.common_image_placeholder_with_bg
        } else {
            R.drawable.common_image_placeholder_with_bg_faq
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubCategory) {
        val clItemRoot = holder.getView<ConstraintLayout>(R.id.cl_item_root)
        val lp: ViewGroup.LayoutParams = clItemRoot.layoutParams
        // arrangeType 2 spans the row; any other value takes half. On a 1080 px screen, if
        // dp2px(30) gives 90 and dp2px(46) gives 138, the results are 990 and (1080 - 138) / 2 =
        // 471.
        val width = if (item.arrangeType == 2) {
            clItemRoot.context.getScreenWidth() - DensityUtils.dp2px(30)
        } else {
            (clItemRoot.context.getScreenWidth() - DensityUtils.dp2px(46)) / 2
        }
        // The width is set on every bind because recycled holders keep the width of the item they
        // showed before.
        lp.width = width
        // If languageInterface is null, the text set is null.
        holder.setText(R.id.tv_item_title, CommonEventDisposeUtils.languageInterface?.getText(item.title))
        holder.setText(R.id.tv_serial_title, CommonEventDisposeUtils.languageInterface?.getText(item.subTitle))
        // Each branch sets visibility explicitly so a recycled view never keeps a stale step
        // label.
        if (categoryIsStep == 1) {
            if (item.step.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_step, false)
            } else {
                holder.setVisible(R.id.tv_step, true)
                holder.setText(R.id.tv_step, context.getString(R.string.register_device_step, item.step))
            }
        } else {
            holder.setVisible(R.id.tv_step, false)
        }

        // The cast below throws unless iv_img sits directly in a ConstraintLayout.
        val ivImg: ImageView = holder.getView(R.id.iv_img)
        (ivImg.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            if (deviceType == 0) "168:100" else "345:130"
        // One drawable serves while loading, on a failed load, and when bgImage is null.
        Glide.with(context).load(item.bgImage)
            .placeholder(placeHolderResId)
            .error(placeHolderResId)
            .fallback(placeHolderResId)
            .into(ivImg)
    }
}
