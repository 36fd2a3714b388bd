/*
 * Holds one mall shopping-cart entry: the SKU's names, images, prices, discount and quantity, its
 * linked product fields, the cart id and count, and a list of SkuV1Activity entries; Serializable
 * lets java.io serialization carry it.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Prices and quantities are nullable strings that default to null, so they must be null-checked
 * and parsed before any arithmetic. osReleaseDate, createDate, currentTime, isDeploy, sort,
 * isWarranty and isViewWarranty have no defaults, so every construction must supply them. Equality
 * and copy cover all constructor fields.
 */
data class MallV1ShoppingCart(
        val id: String? = null,
        val mallSkuName: String? = null,
        val mallSkuFullName: String? = null,
        val mallSkuMainImg: String? = null,
        val mallSkuOriginPrice: String? = null,
        val mallSkuSellPrice: String? = null,
        val discountType: String? = null,
        val discountValue: String? = null,
        val joinMemberPrice: String? = null,
        val mallSkuSmallImg: String? = null,
        val mallSkuSmallText: String? = null,
        val mallSkuSubtitle: String? = null,
        val mallSkuQty: String? = null,
        val osProdId: String? = null,
        val osProdName: String? = null,
        val osEanCode: String? = null,
        val osReleaseDate: Long,
        val osPreview: String? = null,
        val osRrpCnyPrice: String? = null,
        val classifyId: String? = null,
        val seriesId: String? = null,
        val createDate: Long,
        val createUser: String? = null,
        val isDeploy: Int,
        val sort: Int,
        val isWarranty: Int,
        val isViewWarranty: Int,
        val currentTime: Long,
        val shoppingCartId: String? = null,
        val shoppingCartSkuCount: String? = null,
        val activityPrice: String? = null,
        val skuV1Activity: List<SkuV1Activity>? = null
): Serializable{
}
