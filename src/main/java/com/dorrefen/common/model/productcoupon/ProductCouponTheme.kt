/*
 * Carries a product coupon theme's styling strings for the checkout banner, checkout popup, detail
 * view and popup, together with an id, creation time, deletion flag and display name.
 */
package com.dorrefen.common.model.productcoupon

import java.io.Serializable

/**
 * Every property is nullable, so a theme can be built with any subset missing. Java serialization
 * of an instance also needs the runtime list in checkoutBannerColor to be serializable. As a data
 * class, equality and copy() cover all properties.
 */
data class ProductCouponTheme(
    val checkoutBannerBackgroundColor: String?,
    val checkoutBannerButtonBackgroundColor: String?,
    val checkoutBannerButtonTextColor: String?,
    val checkoutBannerFrameColor: String?,
    val checkoutBannerIconImage: String?,
    val checkoutBannerTextColor: String?,
    val checkoutPopupConditionBackgroundColor: String?,
    val checkoutPopupTitleColor: String?,
    val checkoutBannerColor:List<String>?,
    val createTime: Long?,
    val detailBackgroundColor: String?,
    val detailConditionBackgroundColor: String?,
    val detailCopyButtonColor: String?,
    val detailRelatedProductColorType: String?,
    val detailTextColor: String?,
    val detailTitleColor: String?,
    val highlightColor: String?,
    val id: String?,
    val isDeleted: Int?,
    val popupCloseButtonColor: String?,
    val popupTitleColor: String?,
    val showName: String?
) : Serializable
