/*
 * Shows a mask's key ingredients in a RecyclerView. Each row inflates
 * global_mask_info_content_item and fills its title and description from the ingredient at its
 * position. The row count is the size of the list given at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ufo.KeyIngredient
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The key ingredients of a mask, each with its title and description.
 */
class MaskInfoContentAdapter(
    private val keyIngredients: List<KeyIngredient>,
    private val context: Context
) : RecyclerView.Adapter<MaskInfoContentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.global_mask_info_content_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the constructor list directly, so that list must not shrink while
        // the adapter shows it.
        holder.bindView(keyIngredients[position])
    }

    override fun getItemCount(): Int = keyIngredients.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up both views on every bind, because the holder keeps no references to them.
         */
        fun bindView(keyIngredient: KeyIngredient) {
            itemView.findViewById<TextView>(R.id.title).text = keyIngredient.title
            itemView.findViewById<TextView>(R.id.description).text = keyIngredient.description
        }
    }
}
