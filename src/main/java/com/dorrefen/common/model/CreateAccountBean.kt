package com.dorrefen.common.model

/**
 * Body of the create-account request: the billing name and address, the account code (the user's
 * uuid) and the e-mail.
 */
data class CreateAccountBean(
    val city: String?,
    val country: String?,
    val firstName: String?,
    val lastName: String?,
    val postalCode: String?,
    val region: String?,
    val street1: String?,
    val street2: String?,
    val accountCode: String,
    val email: String
)
