/*
 * Implemented by the app and handed over through AppHelperHandler.getShopModuleHandler, which may
 * return null; each method opens one shop screen, taking what it shows from its arguments.
 */
package com.dorrefen.foreoasianapp.appresourcelib.bean

import android.content.Context
import android.os.Bundle

/**
 * Opens the app's shop screens from this library.
 */
interface ShopModuleHandler {
    fun navigateToRecommendSaleList(context: Context, recommendSaleJson: String)

    fun navigateToProductList(
        context: Context?,
        title: String?,
        productList: List<*>?,
        eventParams: Bundle?,
        source: String?
    )

    fun navigateToMain(params: Bundle)

    fun navigateToProductDetails(
        context: Context?,
        product: Any?,
        source: String?,
        product_type: String?
    )
}
