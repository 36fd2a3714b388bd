package com.dorrefen.common.model

/**
 * The profile a social sign-in returns.
 */
data class SocialLoginProfile(
    val provider: String? = null,
    val token: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
