/*
 * Deferred add-to-cart step that asks the shop interface to add the variation by its id as a Long,
 * with the attributes' product object. The product object is null when attributes is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.model.Attributes
import com.dorrefen.common.model.Variation
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonShopInterface

internal class RecommendAddToCartAction(
    private val shopInterface: CommonShopInterface,
    private val attributes: Attributes?,
    private val variation: Variation,
    private val fragment: GlobalAllDevicesFragment,
) : () -> Unit {
    override fun invoke() {
        shopInterface.addToCart(
            attributes?.productObject, variation.id.toLong(),
            RecommendAddCartResultHandler(fragment, shopInterface))
    }
}
