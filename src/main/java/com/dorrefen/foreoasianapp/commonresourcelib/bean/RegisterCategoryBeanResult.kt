/*
 * Wraps a success flag around an optional list of per-brand category groups.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class RegisterCategoryBeanResult(
    val data: List<RegisterCategoryBean>?,
    val success: Boolean
)
