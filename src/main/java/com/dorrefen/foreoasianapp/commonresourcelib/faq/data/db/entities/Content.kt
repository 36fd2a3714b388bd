package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.ContentState

/**
 * The stored download state of one media file, one row per file name. downloadReference is the id
 * of the download that fetches it.
 */
@Entity(tableName = "content")
data class Content(
    @PrimaryKey
    val name: String,
    val filepath: String? = null,
    val url: String? = null,
    val state: ContentState = ContentState.Unavailable,
    val downloadReference: Long? = null
) {

    fun toContent(): com.dorrefen.common.model.Content =
        com.dorrefen.common.model.Content(filepath, name, url, state, downloadReference)
}
