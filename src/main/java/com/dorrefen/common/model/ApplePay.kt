package com.dorrefen.common.model

/**
 * Whether the payment method is an Apple Pay wallet; false for a null method.
 */
fun isApplePay(paymentMethod: GetRecurlyAccountInfoBilling.PaymentMethod?): Boolean =
    paymentMethod?.isApplePay == true
