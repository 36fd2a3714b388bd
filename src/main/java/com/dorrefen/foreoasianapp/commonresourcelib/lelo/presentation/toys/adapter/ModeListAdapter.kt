/*
 * Builds the mode tiles in code instead of from a layout, so the layout id given to the base
 * adapter is 0 and onCreateDefViewHolder supplies a plain TextView for each row. convert styles
 * each tile from isSelected: white text on a dark filled pill when selected, grey text with a grey
 * outline otherwise. Sizes are given in dp and sp and turned into pixels with the display density.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem

/**
 * The modes of a toy as a grid of tiles, "number name"; the modes the user keeps on the device are
 * drawn highlighted. A tap is handed to the item click listener.
 */
class ModeListAdapter(modeList: List<ModeItem>) :
    BaseQuickAdapter<ModeItem, BaseViewHolder>(0, modeList.toMutableList()) {

    /**
     * Overridden because layout 0 cannot be inflated; every view type gets the same TextView tile.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val tile = TextView(parent.context).apply {
            // The height is 44 dp, e.g. 132 px at density 3.0; the width fills the grid cell.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (TILE_HEIGHT_DP * density).toInt()
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        }
        return createBaseViewHolder(tile)
    }

    override fun convert(holder: BaseViewHolder, item: ModeItem) {
        val tile = holder.itemView as TextView
        val density = tile.resources.displayMetrics.density
        tile.text = "${item.modeNum} ${item.modeName}"
        tile.setTextColor(if (item.isSelected) Color.WHITE else UNSELECTED_TEXT_COLOR)
        tile.background = GradientDrawable().apply {
            // A radius of half the 44 dp height rounds the tile's ends fully.
            cornerRadius = CORNER_RADIUS_DP * density
            if (item.isSelected) {
                setColor(SELECTED_BACKGROUND_COLOR)
            } else {
                setColor(Color.TRANSPARENT)
                // The stroke is one pixel per dp, but at least 1 px, so it stays visible at
                // densities below 1.
                setStroke(density.toInt().coerceAtLeast(1), UNSELECTED_TEXT_COLOR)
            }
        }
    }

    private companion object {
        const val TILE_HEIGHT_DP = 44
        const val TEXT_SIZE_SP = 14f
        const val CORNER_RADIUS_DP = 22f
        val SELECTED_BACKGROUND_COLOR = Color.parseColor("#303030")
        val UNSELECTED_TEXT_COLOR = Color.parseColor("#999999")
    }
}
