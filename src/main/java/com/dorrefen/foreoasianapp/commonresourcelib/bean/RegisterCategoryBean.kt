/*
 * Groups a brand name with its optional list of Category entries.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class RegisterCategoryBean(
    val brand: String,
    val categoryList: List<Category>?
)
