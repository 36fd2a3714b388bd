/*
 * Nullable extension properties that turn raw coupon fields into yes/no display rules; a null
 * coupon counts as expired and as having an invalid rate, and is never shown.
 */
package com.dorrefen.common.model.productcoupon

val ProductCouponListData?.isShowCouponCode
    get() = this?.isShowCode == 1

val ProductCouponListData?.isInvalidDiscountRate
    get() = this?.discountRate?.trim().let { it.isNullOrBlank() || (it.toIntOrNull() ?: 0) == 0 }


val ProductCouponTheme?.isDark
    get() = this?.detailRelatedProductColorType?.uppercase().let { it != null && it != "DORREFEN" }

/**
 * Each display flag needs a non-blank code, that exact method name in the list and an end date
 * still in the future.
 */
val ProductCouponListData?.displayPromo
    get() = !this?.code.isNullOrBlank() && this?.displayMethodList?.contains("promo") == true && !this.isExpired

val ProductCouponListData?.displayPopUp
    get() = !this?.code.isNullOrBlank() && this?.displayMethodList?.contains("popUp") == true && !this.isExpired

val ProductCouponListData?.displayShoppingCart
    get() = !this?.code.isNullOrBlank() && this?.displayMethodList?.contains("shoppingCart") == true && !this.isExpired

val ProductCouponListData?.isExpired
    get() = (this?.endDate ?: 0L) <= System.currentTimeMillis()
