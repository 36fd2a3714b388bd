package com.dorrefen.common.model

import java.io.Serializable

/**
 * Body of the purchase request. A purchase for a device carries its mac, product, purchase date
 * and serial number; a purchase for a subscription carries its skuSn. The source and the bearer
 * token are filled in just before the payment page opens.
 */
data class RqDoCreatePurchaseBean(
    val skuSn: String?,
    val countryCode: String?,
    val mac: String?,
    val planId: String?,
    val productId: String?,
    val purchaseDate: String?,
    val serialNumber: String?,
    val token: String?,
    val userId: String?,
    val timeZone: String?
) : Serializable {

    var dorrefenSource: String? = null
    var authorization: String? = null

    constructor(
        planId: String?,
        countryCode: String?,
        skuSn: String?,
        userId: String?,
        timeZone: String?
    ) : this(skuSn, countryCode, null, planId, null, null, null, null, userId, timeZone)
}
