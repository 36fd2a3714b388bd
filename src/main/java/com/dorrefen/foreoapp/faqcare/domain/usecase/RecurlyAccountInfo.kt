package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.common.model.GetRecurlyAccountInfoData

/**
 * The user's billing account info, or the error that kept it from loading.
 */
data class RecurlyAccountInfo(
    val data: GetRecurlyAccountInfoData? = null,
    val error: String? = null
)

/**
 * True when the account info holds a billing record; a null info has none.
 */
val RecurlyAccountInfo?.hasBillingInfo: Boolean
    get() = this?.data?.billing != null

/**
 * True when the billing record holds a payment method.
 */
val RecurlyAccountInfo?.hasPaymentMethod: Boolean
    get() = this?.data?.billing?.paymentMethod != null
