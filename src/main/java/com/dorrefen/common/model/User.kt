package com.dorrefen.common.model

/**
 * The signed-in user of the login module.
 */
data class User(
    val uuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val mail: String? = null,
    val phone: String? = null,
    val photo: String? = null,
    val status: Int? = null,
    val firebaseToken: String? = null,
    val accessToken: String? = null,
    val password: String? = null
)
