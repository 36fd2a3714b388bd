/*
 * Binds SelectUfoTreatmentsItem entries into list rows of two registered types. Type 1 rows are
 * mask cards showing a title, a cover image loaded with Glide and an optional sheet-mask label.
 * Type 0 rows show a text description. BaseMultiItemQuickAdapter picks each row's layout from the
 * type registered in init.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.SelectUfoTreatmentsItem

/**
 * mutableMap is keyed by treatment key, and the second value of each pair is used as the cover
 * URL. itemWidth is forced onto every card row.
 */
class UfoMaskSetAdapter(private val mutableMap: Map<String, Pair<String, String>>, private val itemWidth: Int) : BaseMultiItemQuickAdapter<SelectUfoTreatmentsItem, BaseViewHolder>(null) {
    init {
        addItemType(
            1,
            R.layout.global_item_ufo_mask_set
        )
        addItemType(
            0,
            R.layout.global_item_ufo_text
        )
    }

    override fun convert(holder: BaseViewHolder, item: SelectUfoTreatmentsItem) {
        when (holder.itemViewType) {
            1 -> {
                val params = holder.itemView.layoutParams
                // The params are reassigned only when the width differs, so rebinding a row that
                // already has the right width does not request a new layout.
                if (params.width != itemWidth) {
                    params.width = itemWidth
                    holder.itemView.layoutParams = params
                }
                holder.setText(R.id.view_mask_name, item.ufoTreatmentsItem?.title)
                val value = mutableMap[item.ufoTreatmentsItem?.key]
                // If the item or its key is missing from mutableMap, the URL falls back to an
                // empty string.
                val url = value?.second ?:""
                Glide.with(holder.itemView.context)
                    .load(url)
                    .into(holder.getView<ImageView>(R.id.view_mask_cover))
                // The label is hidden when the item or its isSheetMask flag is null.
                holder.setVisible(R.id.view_sheet_mask_label, item.ufoTreatmentsItem?.isSheetMask?:false)
            }
            else -> {
                // This branch handles type 0 and any other unregistered type.
                holder.setText(R.id.view_mask_list_describe, item.resIdText)
            }
        }
    }

}
