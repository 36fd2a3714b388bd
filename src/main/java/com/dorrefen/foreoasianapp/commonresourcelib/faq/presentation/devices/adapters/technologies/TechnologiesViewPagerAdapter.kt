/*
 * Supplies TechnologiesMode pages to a RecyclerView-based pager. It creates a
 * TechnologiesViewHolder per page, each sharing one click callback, and binds each by position.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TechnologiesViewPagerAdapter(private val massageClickCallback: (Int) -> Unit) :
    RecyclerView.Adapter<TechnologiesViewHolder>() {

    /**
     * Assigning a new list is how pages change; the setter then redraws every page.
     */
    var data = listOf<TechnologiesMode>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnologiesViewHolder {
        return TechnologiesViewHolder(
            LayoutInflater.from(parent.context),
            parent,
            massageClickCallback
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TechnologiesViewHolder, position: Int) {
        holder.bind(data[position])
    }

}
