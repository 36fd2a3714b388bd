/*
 * Builds a two-level list: each LegalRootNode is a head row drawn by RootNodeProvider, and every
 * other node is drawn as a nested RecyclerView listing its certifications. getItemType picks the
 * type per node and must agree with each provider's itemViewType. The click callback is handed
 * unchanged to each nested LegalItemListAdapter.
 */
package com.dorrefen.foreoasianapp.appresourcelib.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle

/**
 * The expandable list of regulations: a head row per section and, when expanded, its
 * certifications. Tapping a certification passes its title and address to onSubItemClick.
 */
class NodeSectionAdapter(
    themeStyle: ThemeStyle? = null,
    private val onSubItemClick: (String, String) -> Unit
) : BaseNodeAdapter() {

    init {
        addNodeProvider(RootNodeProvider(themeStyle))
        addNodeProvider(LegalItemNodeProvider(onSubItemClick))
    }

    /**
     * Any node that is not a LegalRootNode gets ITEM_TYPE, so LegalItemNodeProvider casts it to
     * LegalItemNode in convert.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is LegalRootNode) ROOT_TYPE else ITEM_TYPE
    }

    companion object {
        const val ROOT_TYPE = 0
        const val ITEM_TYPE = 1
    }

    /**
     * Shows the certifications of one section in a list of their own.
     */
    private class LegalItemNodeProvider(
        private val onSubItemClick: (String, String) -> Unit
    ) : BaseNodeProvider() {

        override val itemViewType: Int
            get() = ITEM_TYPE

        /**
         * Zero because no layout is inflated: onCreateViewHolder builds the view in code.
         */
        override val layoutId: Int
            get() = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val recyclerView = RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutManager = LinearLayoutManager(parent.context)
                // Off, so the inner list does not scroll on its own and the outer list scrolls
                // through it.
                isNestedScrollingEnabled = false
                adapter = LegalItemListAdapter(onSubItemClick)
            }
            return BaseViewHolder(recyclerView)
        }

        /**
         * Reuses the adapter made in onCreateViewHolder and replaces its whole list; a null
         * itemList shows an empty inner list.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val adapter = (helper.itemView as RecyclerView).adapter as LegalItemListAdapter
            adapter.setList((item as LegalItemNode).itemList.orEmpty())
        }
    }
}
