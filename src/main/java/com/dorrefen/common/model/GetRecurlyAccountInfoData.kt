package com.dorrefen.common.model

import java.io.Serializable

/**
 * The user's payment account. Only the billing part is read by the app; it is replaced in place
 * when the user updates the payment method.
 */
data class GetRecurlyAccountInfoData(
    var billing: GetRecurlyAccountInfoBilling? = null,
    val account: Any? = null,
    val subscriptions: List<Any>? = null,
    val uuid: String? = null,
    val invoices: List<Any>? = null
) : Serializable
