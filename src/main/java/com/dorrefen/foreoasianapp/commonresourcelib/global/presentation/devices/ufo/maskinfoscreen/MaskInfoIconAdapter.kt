/*
 * Shows a list of mask icon strings in a RecyclerView, one image per row. Each holder picks a
 * loader by the string's prefix: Glide for strings that start with "http", otherwise a main-thread
 * coroutine that passes the string and ContentRepository to bindViewCoroutine. The holder keeps
 * the last coroutine so a rebind can cancel it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MaskInfoIconAdapter(
    private val listIcon: List<String>,
    private val context: Context,
    val contentRepository: ContentRepository
) : RecyclerView.Adapter<MaskInfoIconAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.global_mask_info_icon_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(listIcon[position], contentRepository)
    }

    override fun getItemCount(): Int = listIcon.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iconJob: Job? = null

        fun bindView(listIcon: String, contentRepository: ContentRepository) {
            // Recycled holders can still have a coroutine running from an earlier position, so it
            // is cancelled first so that it cannot write an old icon into this row.
            iconJob?.cancel()
            iconJob = null
            // The prefix test is case-sensitive and also matches "https" strings, which Glide
            // loads directly. Any other string goes through the repository path.
            if (listIcon.startsWith("http")) {
                Glide.with(itemView.findViewById<ImageView>(R.id.icon).context)
                    .load(listIcon)
                    .into(itemView.findViewById<ImageView>(R.id.icon))
            } else {
                // The job runs on Dispatchers.Main so the view can be touched. It is kept in
                // iconJob only so that the next bind can cancel it.
                iconJob = GlobalScope.launch(Dispatchers.Main) {
                    bindViewCoroutine(contentRepository, listIcon, this@ViewHolder)
                }
            }
        }
    }
}
