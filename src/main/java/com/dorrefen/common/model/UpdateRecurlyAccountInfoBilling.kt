package com.dorrefen.common.model

/**
 * The message the payment page posts back after the payment method was updated.
 */
data class UpdateRecurlyAccountInfoBilling(
    val success: Boolean? = null,
    val data: GetRecurlyAccountInfoBilling? = null
)
