/*
 * Reply for use-guide types: a success flag, the type list, and errors that may be null.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean

data class MallUseGuideTypeGetEntity(
    val data: List<MallUseGuideTypeGetEntityData>,
    val success: Boolean,
    val errors: List<ErrorsBean>?
)
