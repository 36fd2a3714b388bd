/*
 * Immutable category record with optional images, optional subcategories and an optional title,
 * alongside ids, link fields, rank and a step flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class Category(
    val createTime: Long,
    val groupVersionBrandId: String,
    val id: String,
    val imageList: List<ImageBean>?,
    val isStep: Int,
    val link: String,
    val linkType: String,
    val rank: Int,
    val subCategoryList: List<SubCategory>?,
    val title: String?
)
