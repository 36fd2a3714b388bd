/*
 * Holds one product SKU record as read-only values and implements Serializable so whole instances
 * can go through Java serialization; prices and quantities are kept as strings, and the flags and
 * sort order as integers.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 * Every property is non-nullable and in the constructor, so equals, hashCode and copy compare or
 * copy all of them.
 */
data class BirthSkuDto(
        val id: String,
        val isDeploy: Int,
        val isViewWarranty: Int,
        val isWarranty: Int,
        val mallSkuDiscount: String,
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
