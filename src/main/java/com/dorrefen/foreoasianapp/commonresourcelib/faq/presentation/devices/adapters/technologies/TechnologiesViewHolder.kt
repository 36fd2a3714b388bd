/*
 * Binds one technologies pager page and reports a tap on it through the callback, passing the
 * page's layout position. On bind it fills the image and titles and builds a nested vertical list
 * from content1. Bullet characters are stripped from content1, then it is split on newlines. The
 * nested adapter adds a golden-dot drawable to each line unless there is only one line.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.TextAndPictureUtil
import kotlinx.android.synthetic.main.common_faq_vierpager2_technologies_item.view.*

class TechnologiesViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    massageClickCallback: (Int) -> Unit
) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.common_faq_vierpager2_technologies_item,
            parent,
            false
        )
    ) {

    private var technologiesMode: TechnologiesMode? = null

    init {
        itemView.setOnClickListener {
            // layoutPosition is read at tap time, so the callback gets the page's current
            // position, not the one at creation.
            massageClickCallback(layoutPosition)
        }
    }

    fun bind(technologiesMode: TechnologiesMode) {
        this.technologiesMode = technologiesMode

        Glide.with(itemView.item_image.context)
            .load(technologiesMode.titleImg).into(itemView.item_image)

        itemView.tv_content1_title.text = technologiesMode.title

        // Strip bullet characters and show one line per row
        val desc1List: List<String> =
            technologiesMode.content1?.replace("\u00b7", "")?.replace("\u30fb", "")?.split("\n")
                ?: ArrayList()
        // Each bind replaces the nested layout manager and adapter, so a recycled page shows only
        // the new item's lines. For example, "·A\n·B" becomes ["A", "B"], and a null content1
        // gives an empty list.
        val linearLayoutManager = LinearLayoutManager(itemView.context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        itemView.rv_desc1.layoutManager = linearLayoutManager
        itemView.rv_desc1.adapter = Content1RvAdapter(desc1List.toMutableList())

        itemView.tv_content2_title.text = technologiesMode.content2Title
        itemView.tv_desc2.text = technologiesMode.content2
    }

    // Lists the content1 lines of one page, one row per line.
    private class Content1RvAdapter(data: List<String>) :
        BaseQuickAdapter<String, Content1RvAdapter.Content1RvViewHolder>(
            R.layout.faq_layout_technologies_content1_rv_item, data.toMutableList()
        ) {

        class Content1RvViewHolder(itemView: View) : BaseViewHolder(itemView)

        override fun convert(helper: Content1RvViewHolder, item: String) {
            helper.setText(
                R.id.tv_child,
                if (data.size == 1) {
                    item
                } else
                    TextAndPictureUtil.getText(context, item, R.drawable.shape_golden_dot)
            )
        }
    }

}
