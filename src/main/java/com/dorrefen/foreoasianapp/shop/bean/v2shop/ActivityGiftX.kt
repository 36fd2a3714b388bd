/*
 * Holds one immutable record of product names, images, prices and quantities linked to an activity
 * by activityId; it has no logic and is Serializable for Java serialization.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Prices and quantities are typed as String, so callers must parse them before doing arithmetic;
 * data-class equality compares all 24 properties.
 */
data class ActivityGiftX(
    val activityId: String,
    val activityRelationId: String,
    val classifyId: String,
    val createDate: Long,
    val id: String,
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
    val osReleaseDate: Long,
    val osRrpCnyPrice: String,
    val qty: String,
    val recommendReason: String,
    val seriesId: String,
    val skuId: String
): Serializable
