/*
 * Binds the section header rows (view type 0, layout def_section_head) of a node adapter. It sets
 * the title and image from a LegalRootNode. For an expandable node it hides the divider and shows
 * the up arrow when expanded, or shows the divider and down arrow when collapsed. Tapping a header
 * asks the adapter to toggle it. Arrow drawables come from the constructor's themeStyle when one
 * is given, and otherwise from AppResourceConfig's app resource type.
 */
package com.dorrefen.foreoasianapp.appresourcelib.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType

class RootNodeProvider(val themeStyle:ThemeStyle?=null) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.def_section_head

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Every item bound here must be a LegalRootNode, or this cast throws ClassCastException.
        val entity = item as LegalRootNode
        helper.setText(R.id.tv_title, entity.title)
        val view = helper.getView<ImageView>(R.id.iv_pic)
        Glide.with(context)
            .load(entity.imgRes)
            .into(view)

        // Nodes that are not BaseExpandNode leave the divider and arrow as they were.
        if (item is BaseExpandNode) {
            if (item.isExpanded) {
                helper.setVisible(R.id.line, false)
                helper.setImageResource(R.id.iv_arrow_view, getTopArrow())
            } else {
                helper.setVisible(R.id.line, true)
                helper.setImageResource(R.id.iv_arrow_view, getBottomArrow())
            }
        }
    }

    /**
     * The let block always yields an Int, so the fallback runs only when themeStyle is null. For
     * example, a null themeStyle with LELOAppResource gives bottom_arrow_lelo, while a LELO
     * themeStyle wins over any resource type.
     */
    private fun getBottomArrow() = themeStyle?.let { themeStyle ->
        when (themeStyle) {
            ThemeStyle.LELO, ThemeStyle.FAQ -> {
                R.drawable.bottom_arrow_lelo
            }
            else -> {
                R.drawable.bottom_arrow_dorrefen
            }
        }
    }?:when (AppResourceConfig.handle.appResourceType) {
        // DorrefenChinaAppResource yields -1 rather than a drawable id.
        AppResourceType.DorrefenChinaAppResource -> {
            //dorrefen 中国用的图片
            -1
        }
        AppResourceType.DorrefenAppResource -> {
            R.drawable.bottom_arrow_dorrefen
        }
        AppResourceType.LELOAppResource -> {
            R.drawable.bottom_arrow_lelo
        }
        AppResourceType.FAQAppResource -> {
            R.drawable.bottom_arrow_lelo
        }
    }

    /**
     * Follows the same order as getBottomArrow: LELO and FAQ get the LELO arrow, and every other
     * style gets the DORREFEN arrow.
     */
    private fun getTopArrow() = themeStyle?.let {
        themeStyle -> when (themeStyle) {
            ThemeStyle.LELO, ThemeStyle.FAQ -> {
                R.drawable.top_arrows_lelo
            }
            else -> {
                R.drawable.top_arrow_dorrefen
            }
        }
    }?: when (AppResourceConfig.handle.appResourceType) {
        AppResourceType.DorrefenChinaAppResource -> {
            //dorrefen 中国用的图片
            -1
        }
        AppResourceType.DorrefenAppResource -> {
            R.drawable.top_arrow_dorrefen
        }
        AppResourceType.LELOAppResource -> {
            R.drawable.top_arrows_lelo
        }
        AppResourceType.FAQAppResource -> {
            R.drawable.top_arrows_lelo
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        item: BaseNode,
        position: Int
    ) {
        // getAdapter may return null, and then the click does nothing.
        getAdapter()?.expandOrCollapse(position)
    }

}
