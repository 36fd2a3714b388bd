/*
 * Holds one product SKU record as plain values: identifiers, names, image references, prices and
 * quantities as strings, plus integer flags and a sort order, made Serializable so it can pass
 * whole through Java serialization.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Only mallSkuDiscount may be null; every other property is required, and equality compares all
 * fields.
 */
data class MemberSkuDto(
    val id: String,
    val isDeploy: Int,
    val isViewWarranty: Int,
    val isWarranty: Int,
    val mallSkuDiscount: String?,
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
    val sort: Int
) : Serializable
