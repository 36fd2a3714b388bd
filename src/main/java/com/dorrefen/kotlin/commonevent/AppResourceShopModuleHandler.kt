/*
 * Implements ShopModuleHandler with empty bodies: each of its four navigation calls returns at
 * once, without reading its arguments or starting any screen, so shop navigation sent here has no
 * visible effect.
 */
package com.dorrefen.kotlin.commonevent

import android.content.Context
import android.os.Bundle
import com.dorrefen.foreoasianapp.appresourcelib.bean.ShopModuleHandler

class AppResourceShopModuleHandler : ShopModuleHandler {
     override fun navigateToRecommendSaleList(context: Context, recommendSaleJson: String) {

    }

    override fun navigateToProductList(
        context: Context?,
        title: String?,
        productList: List<*>?,
        eventParams: Bundle?,
        source: String?
    ){
    }

    override fun navigateToMain(params: Bundle) {
    }

    override fun navigateToProductDetails(
        context: Context?,
        product: Any?,
        source: String?,
        product_type: String?
    ) {
    }
}
