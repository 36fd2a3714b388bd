package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean
import java.io.Serializable

/**
 * 商城获取首页弹窗
 */
data class GetMallPopupFrameEntity(
    val `data`: GetMallPopupFrameEntityData,
    val success: Boolean,
    var errors :  List<ErrorsBean>? = null
) : Serializable
