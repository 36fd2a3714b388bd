/*
 * Holds one SKU record as an immutable data class, keeping prices, quantities and text as strings,
 * flags as Int values, a nested greetings object and a list of activity relations.
 */
package com.dorrefen.kotlin.bean

import com.dorrefen.foreoasianapp.shop.bean.ActivityAndRelationDtoBean
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property; only
 * activityPrice may be null, so every other field must be supplied non-null.
 */
data class MallSkuBean(
    val activityPrice: String?,
    val currentTime: String,
    val discountType: String,
    val discountValue: String,
    val feeDeducePrice: String,
    val greetingsDto: GreetingsDto,
    val id: String,
    val isDeploy: Int,
    val isDevice: Int,
    val isViewWarranty: Int,
    val isWarranty: Int,
    val joinMemberPrice: String,
    val mallSeriesShowName: String,
    val mallSkuFullName: String,
    val mallSkuMainImg: String,
    val mallSkuName: String,
    val mallSkuOriginPrice: String,
    val mallSkuQty: String,
    val mallSkuSellPrice: String,
    val mallSkuSmallImg: String,
    val mallSkuSmallText: String,
    val mallSkuSubtitle: String,
    val osEanCode: String,
    val osPreview: String,
    val osProdId: String,
    val osProdName: String,
    val osReleaseDate: String,
    val osRrpCnyPrice: String,
    val recommendReason: String,
    val seriesId: String,
    val settleSkuCout: String,
    val skuV1Activity: List<ActivityAndRelationDtoBean>,
    val sort: Int
)
