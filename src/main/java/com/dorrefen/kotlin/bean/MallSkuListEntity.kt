/*
 * Response wrapper holding a nullable list of MallSkuBean, a list of errors and a success flag.
 */
package com.dorrefen.kotlin.bean

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean

data class MallSkuListEntity(
    val `data`: List<MallSkuBean>?,
    val errors: List<ErrorsBean>,
    val success: Boolean
)
