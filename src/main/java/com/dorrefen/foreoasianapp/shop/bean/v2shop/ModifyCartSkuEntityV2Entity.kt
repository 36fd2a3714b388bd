package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.commonresourcelib.base.PopupProvider
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean
import java.io.Serializable

/**
 * 修改购物车商品
 */
data class ModifyCartSkuEntityV2Entity(
    val data: ModifyCartSkuEntityV2EntityData,
    val errors: List<ErrorsBean>,
    val success: Boolean,
    override val popup: String?
) : Serializable, PopupProvider
