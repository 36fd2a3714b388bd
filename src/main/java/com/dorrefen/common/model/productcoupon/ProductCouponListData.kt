package com.dorrefen.common.model.productcoupon

import java.io.Serializable

/**
 * A product coupon: its code, discount rate, where it is displayed, when it ends and the products
 * it does not apply to.
 */
data class ProductCouponListData(
    val id: String? = null,
    val code: String? = null,
    val discountRate: String? = null,
    val isShowCode: Int? = null,
    val displayMethodList: List<String>? = null,
    val endDate: Long? = null,
    val excludeProductIdList: List<String>? = null,
    val excludeProductBundleIdList: List<String>? = null,
    val excludeSkuIdList: List<String>? = null,
    val theme: ProductCouponTheme? = null
) : Serializable
