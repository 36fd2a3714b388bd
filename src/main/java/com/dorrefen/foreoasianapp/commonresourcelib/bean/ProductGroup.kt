/*
 * Links a product group and a subcategory to an optional list of SKU strings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class ProductGroup(
    val createTime: Long,
    val id: String,
    val productGroupId: String,
    val skuList: List<String>?,
    val subCategoryId: String
)
