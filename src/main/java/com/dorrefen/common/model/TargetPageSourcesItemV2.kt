/*
 * Nullable, nested form of a target-page entry whose subtitle and video are per-language media
 * beans and which can hold child entries. toTargetPageSourcesItem reduces it to the flat
 * TargetPageSourcesItem model for one language.
 */
package com.dorrefen.common.model

import java.io.Serializable

data class TargetPageSourcesItemV2(
    val audio: MediaBean?,
    val eventName: String?,
    val imageUrl: ImageUrlObject?,
    val subtitle: MediaBean?,
    val title: String?,
    val videoSize: String?,
    val videoUrl: MediaBean?,
    val downloadPageImageUrl: String?,
    val downloadPageLogoUrl: String?,
    val type: String?,
    val galleryImageUrl: String?,
    val startPageParameters: PageParameters?,
    val parameters: List<PageParameters>?,
    val iconImageUrl: String?,
    val picList: List<How2UsePicModel>?,
    val data: List<TargetPageSourcesItemV2>?
) : Serializable {

    /**
     * Null strings become "", while type stays nullable; audio, pages, icons, pictures and child
     * data are dropped.
     */
    fun toTargetPageSourcesItem(language: String) = TargetPageSourcesItem(
        eventName ?: "",
        imageUrl?.value ?: "",
        galleryImageUrl ?: "",
        title ?: "",
        videoSize ?: "",
        subtitle?.toMediaContent(language)?.getURL() ?: "",
        videoUrl?.toMediaContent(language)?.getURL() ?: "",
        type
    )

}
