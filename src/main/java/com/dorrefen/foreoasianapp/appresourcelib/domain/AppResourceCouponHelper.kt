/*
 * Holds one process-wide coupon in a mutable singleton property, null until set.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain

import com.dorrefen.common.model.productcoupon.ProductCouponListData

object AppResourceCouponHelper {
	
	var coupon: ProductCouponListData? = null
	
}
