package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the downloaded mask image fileName into the icon view of holder. Nothing is shown while
 * the file has not been downloaded.
 */
internal suspend fun bindViewCoroutine(
    contentRepository: ContentRepository,
    fileName: String,
    holder: RecyclerView.ViewHolder
) {
    val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
    val filepath = withContext(Dispatchers.IO) {
        contentRepository.getMediaContentByFileName(fileName, true)?.filepath
    } ?: run {
        Glide.with(icon.context).clear(icon)
        return
    }
    Glide.with(icon.context).load(File(filepath)).into(icon)
}
