/*
 * Builds each pattern list row in code as a square ImageView, so no layout is inflated. bind sets
 * the picture from the pattern number, and setSelected marks the chosen row through both the
 * view's selected state and its opacity.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.getPatternDrawable

/**
 * One pattern of the pattern list: its picture, faded while it is not the chosen one.
 */
class PatternItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ImageView(parent.context).apply {
        /**
         * The side is 72 dp, e.g. 216 px at density 3.0.
         */
        val size = (ITEM_SIZE_DP * parent.resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
) {

    fun bind(pattern: Int) {
        (itemView as ImageView).setImageDrawable(getPatternDrawable(itemView.context, pattern))
    }

    fun setSelected(selected: Boolean) {
        itemView.isSelected = selected
        itemView.alpha = if (selected) 1f else UNSELECTED_ALPHA
    }

    private companion object {
        const val ITEM_SIZE_DP = 72
        const val UNSELECTED_ALPHA = 0.4f
    }
}
