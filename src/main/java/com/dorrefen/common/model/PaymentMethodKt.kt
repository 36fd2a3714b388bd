package com.dorrefen.common.model

/**
 * Call form of [GetRecurlyAccountInfoBilling.PaymentMethod.isApplePay]; false for a null method.
 */
fun GetRecurlyAccountInfoBilling.PaymentMethod?.isApplePay(): Boolean = this?.isApplePay == true
