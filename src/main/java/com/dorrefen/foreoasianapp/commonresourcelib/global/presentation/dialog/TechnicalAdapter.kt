/*
 * Binds technology content blocks into a RecyclerView. Each outer row gets its title from the
 * block's subtitle key and a nested list whose rows render each paragraph key as HTML, with texts
 * resolved through AppResourcePhilologyUtils when the row is bound. Every bind builds a fresh
 * inner adapter, and the divider is hidden under the last row.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The content blocks of a technology: each row shows the block's subtitle above its paragraphs.
 * Both row types use the technology content row.
 */
class TechnicalAdapter(list: List<TechnicalEntity>?) :
    BaseMultiItemQuickAdapter<TechnicalEntity, BaseViewHolder>(list?.toMutableList()) {

    /**
     * Both itemType values a TechnicalEntity can carry are registered so the multi-item base
     * adapter can find a layout for either.
     */
    init {
        addItemType(1, R.layout.adapter_technologies_layout)
        addItemType(2, R.layout.adapter_technologies_layout)
    }

    override fun convert(holder: BaseViewHolder, item: TechnicalEntity) {
        holder.setText(R.id.title, AppResourcePhilologyUtils.getTextByKey(item.content.technical_subtitle_key))
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled = false
        // The inner list cannot scroll and has nested scrolling off, so all scrolling is left to
        // the outer list.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.adapter_technologies_content_layout,
            item.content.technical_subdesc_key?.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val richTextView = holder.getView<RichTextView>(R.id.richTextView)
                richTextView.setDarkTheme(!CommonLibConfig.isGlobalType())
                richTextView.setHtmlText(AppResourcePhilologyUtils.getTextByKey(item).orEmpty())
            }
        }
        // This compares against the outer adapter's itemCount: with 3 blocks, only the row at
        // position 2 hides its divider.
        holder.setGone(R.id.divider, holder.layoutPosition == itemCount - 1)
    }
}
