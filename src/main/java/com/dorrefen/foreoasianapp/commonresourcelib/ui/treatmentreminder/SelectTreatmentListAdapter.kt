/*
 * Binds each NewTreatment to one row of the treatment picker, reusing the same layout for every
 * row. convert first applies the light or dark colours chosen by deviceType, then render fills in
 * the image, the title with an optional plan icon, the duration in minutes, the selected state and
 * the sheet-mask label. A click stores the row's position as the new selection and passes it to
 * the callback given by the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.treatment.NewTreatment
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.WrapBaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.KaceViewUtils

/**
 * selectedPosition starts as the dialog's start position and is updated by clicks; a row is drawn
 * as selected when its adapter position equals it.
 */
class SelectTreatmentListAdapter(
    private val device: Device,
    val deviceType: Int,
    private var selectedPosition: Int = 0,
    private val onSelectedCallback: (position: Int) -> Unit
) :
    BaseQuickAdapter<NewTreatment, WrapBaseViewHolder>(R.layout.layout_select_treatment_rv_item) {

    @SuppressLint("ResourceType")
    override fun convert(holder: WrapBaseViewHolder, item: NewTreatment) {
        setThemeStyle(holder)
        render(holder, item)
    }

    private fun setThemeStyle(holder: BaseViewHolder) {
        // 0 uses the global background selector with slate and grey text; any other value uses the
        // faq selector with white and light-grey text.
        if (deviceType == 0) {
            holder.setBackgroundResource(
                R.id.cl_item_root,
                R.drawable.selector_select_treatment_bg_global
            )
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.slate))
            holder.setTextColor(R.id.tv_duration, context.resources.getColor(R.color.color_869097))
        } else {
            holder.setBackgroundResource(
                R.id.cl_item_root,
                R.drawable.selector_select_treatment_bg_faq
            )
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.white))
            holder.setTextColor(R.id.tv_duration, context.resources.getColor(R.color.color_C6C6C6))
        }
    }

    private fun render(holder: WrapBaseViewHolder, item: NewTreatment) {
        holder.getView<ImageView>(R.id.iv_treatment_img).run {
            // A null or non-positive imageId falls back to loading item.image.
            if ((item.imageId ?: 0) > 0) {
                Glide.with(this@SelectTreatmentListAdapter.context).load(item.imageId).into(this)
            } else {
                Glide.with(this@SelectTreatmentListAdapter.context).load(item.image).into(this)
            }
        }

        // Takes the subscription's planForm first, then the first plan's; if neither exists it is
        // null.
        val planForm: String? =
            device.subscription?.planForm ?: device.plans?.getOrNull(0)?.planForm

        KaceViewUtils.findViewById(holder.itemView, R.id.tv_title, TextView::class.java).textAppendImage(
            holder.getTextByKey(item.titleKey, item.showTitle),
            drawableResId = if (item.isMembership) FaqCareConfig.getPlanIconResId(planForm) else null,
            iconUrl = if (item.isMembership) device.getPlanIconUrl() else null,
            drawableWidth = 15, drawableHeight = 15
        )
        holder.setText(
            R.id.tv_duration,
            parseSecTimeToMinuteStr(context, item.duration ?: 0)
        )
        holder.getView<ConstraintLayout>(R.id.cl_item_root).isSelected =
            holder.adapterPosition == selectedPosition

        val hasSheetMask = item.isSheetMask ?: false
        (KaceViewUtils.findViewById(holder.itemView, R.id.iv_treatment_img, ImageView::class.java)
            .layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Rows with a sheet mask get an 18 dp start margin and the rest get 20 dp, set again
            // on every bind because row views are reused.
            marginStart = holder.itemView.context.dip2px(if (hasSheetMask) 18 else 20)
        }
        holder.setVisible(R.id.view_sheet_mask_label, hasSheetMask)

        holder.itemView.setSafeOnClickListener {
            // The position is read when the click happens, not when the row was bound, so it
            // follows the row if items have moved.
            selectedPosition = holder.adapterPosition
            onSelectedCallback(holder.adapterPosition)
        }
    }

    /*
    sec 转换为 min，保留一位小数，如果小数位为 0，则不显示
     */
    private fun parseSecTimeToMinuteStr(context: Context, totalTime: Int): SpannableString {
        // Formats to two decimals in the default locale and then cuts to one. For example 90 s
        // gives "1.50" and then "1.5", 120 s gives "2.00" and then "2", and 95 s gives "1.58" and
        // then "1.5", so the result is truncated, not rounded.
        var time: String = String.format("%.2f", totalTime.div(60.0))
        // A comma is also accepted because some locales format the decimal mark as a comma.
        val index = time.indexOfFirst { it == '.' || it == ',' }
        if (index != -1) {
            val firstDecimal = time.substring(index + 1, index + 2)
            time = if ("0".equals(firstDecimal, true)) {
                time.substring(0, index)
            } else {
                time.substring(0, index + 2)
            }
        }
        val formatStringSpanned = context.resources.getString(R.string.bear_treatments_duration_android, time)
        val spanStr = SpannableString(formatStringSpanned)
        // The bold span starts at the first place the number appears, so if the template text
        // holds the same characters earlier, that earlier text is the part made bold.
        spanStr.setSpan(
            StyleSpan(Typeface.BOLD),
            formatStringSpanned.indexOf(time),
            formatStringSpanned.indexOf(time) + time.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }

}
