/*
 * Shows the fixed patterns 1 to 7 as rows and keeps one marked as selected. Binding marks a row
 * when its value equals selectedPattern. A tap marks the tapped row, rebinds the previously picked
 * row so it draws unselected, records the new pick and reports the value. Because each value is
 * its position plus one, pattern p sits at position p - 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class PatternAdapter(
    private var selectedPattern: Int,
    private val onPatternClickCallback: (Int) -> Unit
) : RecyclerView.Adapter<PatternItemViewHolder>() {
    private var data: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatternItemViewHolder {
        return PatternItemViewHolder(parent)
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: PatternItemViewHolder, position: Int) {
        holder.bind(data[position])

        // A stored 0 is treated as pattern 1, so the first row shows as selected.
        if (selectedPattern == 0) {
            selectedPattern = 1
        }

        // Update selected state
        if (selectedPattern == data[holder.adapterPosition]) {
            holder.setSelected(true)
        } else {
            holder.setSelected(false)
        }

        holder.itemView.setSafeOnClickListener {
            holder.setSelected(true)
            // Reset old selected items state
            if (selectedPattern != data[holder.adapterPosition]) {
                // Because values are position plus one, pattern 4 is rebound at position 3. This
                // runs before selectedPattern changes so that it targets the old row.
                notifyItemChanged(selectedPattern - 1)
                // Update new selected position
                selectedPattern = data[holder.adapterPosition]
            }
            // This uses the position captured when the row was bound.
            onPatternClickCallback(data[position])
        }
    }
}
