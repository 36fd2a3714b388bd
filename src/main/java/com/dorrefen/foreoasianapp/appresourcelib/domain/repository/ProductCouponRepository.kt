package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.productcoupon.GetCouponInfoRequest
import com.dorrefen.common.model.productcoupon.ProductCouponListData

/**
 * The coupons offered on products.
 */
interface ProductCouponRepository {
    suspend fun getAllProductCouponList(productIdList: List<String>): Result<ProductCouponResponse>

    suspend fun getCouponInfo(id: String): Result<ProductCouponResponse>

    suspend fun getCouponInfoV2(request: GetCouponInfoRequest): Result<ProductCouponResponse>
}

/**
 * The backend's answer about a coupon: the coupon counts only when success is true.
 */
data class ProductCouponResponse(
    val success: Boolean? = null,
    val data: ProductCouponListData? = null
)
