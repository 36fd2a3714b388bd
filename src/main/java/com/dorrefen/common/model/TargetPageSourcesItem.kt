/*
 * Serializable model of one target-page media entry, holding plain string fields for its event,
 * images, title, video size, subtitle and video URL. Equality and hashing are written out by hand
 * over the same seven fields.
 */
package com.dorrefen.common.model

import java.io.Serializable
import java.util.Objects

data class TargetPageSourcesItem(
    val eventName: String,
    val imageUrl: String,
    val galleryImageUrl: String,
    val title: String,
    val videoSize: String,
    val subtitle: String?,
    val videoUrl: String,
    val type: String?
) : Serializable {

    /**
     * True when videoUrl has no "/languageCode/" path segment: with "de", a URL containing "/de/"
     * gives false, and any other URL gives true.
     */
    fun ignoreLanguage(languageCode: String) = !videoUrl.contains("/$languageCode/")

    // galleryImageUrl is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, because its javaClass is null.
        if (javaClass != other?.javaClass) return false
        other as TargetPageSourcesItem
        if (eventName != other.eventName) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (videoSize != other.videoSize) return false
        if (subtitle != other.subtitle) return false
        if (videoUrl != other.videoUrl) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Hashes exactly the fields compared in equals, so items that are equal get equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(eventName, imageUrl, title, videoSize, subtitle, videoUrl, type)

}
