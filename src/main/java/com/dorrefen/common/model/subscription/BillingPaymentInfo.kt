/*
 * Holds card details and payment method labels as a java.io Serializable value, with every field
 * allowed to be null.
 */
package com.dorrefen.common.model.subscription

import java.io.Serializable

data class BillingPaymentInfo(
    val card_last_four: String?,
    val expiry_month: String?,
    val expiry_year: String?,
    val holder_name: String?,
    val payment_method_variant: String?,
    val payment_method_variant_name: String?,
): Serializable
