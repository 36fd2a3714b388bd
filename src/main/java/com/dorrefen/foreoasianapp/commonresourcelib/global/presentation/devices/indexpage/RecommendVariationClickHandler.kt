/*
 * Handles a tap on a recommended variation: it looks up the variation's attributes for the
 * product, reports the tap, then hands doLoginCheck an add-to-cart action.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.model.Variation
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventInterface

internal class RecommendVariationClickHandler(
    private val productId: String,
    private val fragment: GlobalAllDevicesFragment
) : (Variation) -> Unit {
    override fun invoke(variation: Variation) {
        val attributes = CommonEventInterface.findAttribute(productId, variation)
        // When no attribute is found, the reported id is the string "null".
        fragment.reportAddRecommend(attributes?.id.toString())
        // When the shared shop interface is unavailable, nothing is added, but the report above
        // has already been sent.
        CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface?.let { shopInterface ->
            fragment.doLoginCheck(RecommendAddToCartAction(shopInterface, attributes, variation, fragment))
        }
    }
}
