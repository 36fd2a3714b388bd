package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The strip of masks above the treatment pages, itemWidth wide each. A mask's icon comes from
 * mutableMap (mask key to icon and picture URLs); masks the user does not own are shown faded.
 */
class UFOTreatmentsTypeAdapter(
    private val itemWidth: Int,
    private val mutableMap: Map<String, Pair<String, String>>
) : BaseQuickAdapter<SelectUfoTreatmentsItem, BaseViewHolder>(R.layout.global_item_ufo_mask_set) {

    override fun convert(holder: BaseViewHolder, item: SelectUfoTreatmentsItem) {
        val params = holder.itemView.layoutParams
        if (params.width != itemWidth) {
            params.width = itemWidth
            holder.itemView.layoutParams = params
        }
        holder.setText(R.id.view_mask_name, item.ufoTreatmentsItem?.title)
        Glide.with(holder.itemView.context)
            .load(mutableMap[item.ufoTreatmentsItem?.key]?.first ?: "")
            .into(holder.getView<ImageView>(R.id.view_mask_cover))
        holder.setVisible(R.id.view_sheet_mask_label, item.ufoTreatmentsItem?.isSheetMask ?: false)
        holder.itemView.alpha = if (item.select) 1f else 0.5f
    }
}
