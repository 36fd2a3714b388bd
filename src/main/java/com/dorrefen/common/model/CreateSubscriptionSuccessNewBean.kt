package com.dorrefen.common.model

/**
 * The message the payment page posts back after a subscription was bought.
 */
data class CreateSubscriptionSuccessNewBean(
    val success: Boolean? = null,
    val data: Data? = null
) {
    data class Data(
        val subscription: SubscriptionBean? = null
    )
}
