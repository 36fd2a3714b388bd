/*
 * Turns each TechnicalContent into one row: a title plus a nested list with one rich-text
 * paragraph per description key, each key turned into text by getTextByKey. Every bind builds a
 * fresh inner adapter, and the divider is hidden only on the last row.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.common.TechnicalContent
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R

class TechnologiesAdapter :
    BaseQuickAdapter<TechnicalContent, BaseViewHolder>(R.layout.adapter_technologies_layout) {

    override fun convert(holder: BaseViewHolder, item: TechnicalContent) {
        holder.setText(R.id.title, getTextByKey(item.technical_subtitle_key))
        val rv = holder.getView<RecyclerView>(R.id.recyclerView)
        rv.isNestedScrollingEnabled = false
        // Refuses vertical scrolling, so the nested list does not take scroll gestures from the
        // outer list.
        rv.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // toMutableList copies the keys into a new list; a null key list gives a row with no
        // paragraphs.
        rv.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.adapter_technologies_content_layout,
            item.technical_subdesc_key?.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val richTextView = holder.getView<RichTextView>(R.id.richTextView)
                richTextView.setDarkTheme(!CommonLibConfig.isGlobalType())
                // getTextByKey returns null only for a null or empty key, and that case renders as
                // empty text.
                richTextView.setHtmlText(getTextByKey(item) ?: "")
            }
        }
        // Both layoutPosition and itemCount count the header row the dialogs add: with a header
        // and three items, the last item is at position 3 of 4.
        holder.setGone(R.id.divider, holder.layoutPosition == itemCount - 1)
    }

    /**
     * A null or empty key gives null; otherwise the result is the repository text, or the key
     * itself when the repository is null or has no entry for it.
     */
    private fun getTextByKey(textKey: String?): String? {
        if (textKey.isNullOrEmpty()) return null
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(
            textKey
        )?.toString() ?: textKey
    }
}
