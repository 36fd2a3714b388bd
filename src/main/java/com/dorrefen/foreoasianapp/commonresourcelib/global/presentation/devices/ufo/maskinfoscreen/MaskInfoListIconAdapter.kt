/*
 * Shows each treatment phase as one row: a line in lineColor, the phase title and description, and
 * a horizontal list built from the phase's icons. Rows are bound by position, and the row count
 * always equals phases.size.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ufo.TreatmentPhase
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository

/**
 * The phases of a mask treatment: title, description and a row of icons, with a line in the
 * mask's colour (lineColor).
 */
class MaskInfoListIconAdapter(
    private val lineColor: Int,
    private val phases: List<TreatmentPhase>,
    private val context: Context?,
    private val contentRepository: ContentRepository
) : RecyclerView.Adapter<MaskInfoListIconAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A null context falls back to the parent's, so the adapter still works when it is built
        // without one.
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.global_mask_info_list_icon_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(phases[position], lineColor, contentRepository)
    }

    override fun getItemCount(): Int = phases.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(phase: TreatmentPhase, lineColor: Int, contentRepository: ContentRepository) {
            // Every view is set on each bind, so a recycled row keeps nothing from the phase it
            // showed before.
            itemView.findViewById<View>(R.id.line).setBackgroundColor(lineColor)
            itemView.findViewById<TextView>(R.id.title).text = phase.title
            itemView.findViewById<TextView>(R.id.description).text = phase.description
            itemView.findViewById<RecyclerView>(R.id.recyclerView_icon).apply {
                // A new layout manager and a new inner adapter are made on every bind, so the icon
                // list is replaced, not updated, when a row is recycled.
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = MaskInfoIconAdapter(phase.icons, itemView.context, contentRepository)
            }
        }
    }
}
