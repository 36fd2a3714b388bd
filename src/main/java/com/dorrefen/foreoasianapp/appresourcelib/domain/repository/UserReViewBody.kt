package com.dorrefen.foreoasianapp.appresourcelib.domain.repository

/**
 * A review of the app: the scene it was asked in (as JSON), the user's remark and the user's id.
 */
data class UserReViewBody(
    val scene: String?,
    val content: String?,
    val uuid: String
)
