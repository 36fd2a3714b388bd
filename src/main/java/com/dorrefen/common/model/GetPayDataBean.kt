package com.dorrefen.common.model

/**
 * The JSON handed to the payment page: what it shows, the purchase request, the signed request
 * headers and the pay type.
 */
data class GetPayDataBean(
    val payData: GetPayData,
    val purchaseData: RqDoCreatePurchaseBean,
    val headers: Headers,
    val payType: String
)
