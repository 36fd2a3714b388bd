/*
 * Holds one image entry with its category, type, URL, rank, deletion flag and an optional video
 * URL.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class ImageBean(
    val categoryId: String,
    val createTime: Long,
    val id: String,
    val imageType: String,
    val imageUrl: String,
    val isDeleted: Int,
    val rank: Int,
    val videoUrl: String?
)
