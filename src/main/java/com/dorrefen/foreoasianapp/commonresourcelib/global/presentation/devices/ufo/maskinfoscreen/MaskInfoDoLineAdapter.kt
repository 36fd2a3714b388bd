/*
 * Shows a mask's features in a RecyclerView, each row as an icon and a description. bindView picks
 * the icon source: a value starting with "http" goes to Glide as a URL, and any other value is
 * treated as a file name and resolved through bindViewCoroutine. The coroutine job is kept per
 * holder, so that recycling a row can cancel its pending load.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.ufo.MaskFeature
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The features of a mask, each an icon with its description. Icons given as a URL are loaded
 * from it; other icons are downloaded mask files.
 */
class MaskInfoDoLineAdapter(
    private val maskFeatures: List<MaskFeature>,
    private val context: Context,
    private val contentRepository: ContentRepository
) : RecyclerView.Adapter<MaskInfoDoLineAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.global_mask_info_do_line_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(maskFeatures[position], contentRepository)
    }

    override fun getItemCount(): Int = maskFeatures.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iconJob: Job? = null

        fun bindView(maskFeature: MaskFeature, contentRepository: ContentRepository) {
            // A recycled holder may still be loading the icon of the item it showed before;
            // cancelling stops that late result from landing in this row.
            iconJob?.cancel()
            iconJob = null
            itemView.findViewById<TextView>(R.id.description).text = maskFeature.description
            // The check is a plain prefix test, so both http and https addresses take the Glide
            // path and anything else is looked up as a downloaded file.
            if (maskFeature.icon.startsWith("http")) {
                Glide.with(itemView.context).load(maskFeature.icon)
                    .into(itemView.findViewById<ImageView>(R.id.icon))
            } else {
                // Launched on Main in GlobalScope and kept in iconJob, so the next bind of this
                // holder can cancel it.
                iconJob = GlobalScope.launch(Dispatchers.Main) {
                    bindViewCoroutine(contentRepository, maskFeature.icon, this@ViewHolder)
                }
            }
        }
    }
}
