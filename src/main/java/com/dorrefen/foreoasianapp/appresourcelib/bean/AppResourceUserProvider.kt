package com.dorrefen.foreoasianapp.appresourcelib.bean

import com.dorrefen.common.model.User

/**
 * The signed-in user as the app knows it. Every value may be missing when nobody is signed in.
 */
interface AppResourceUserProvider {
    val user: User?

    fun name(): String

    fun mail(): String?

    fun photo(): String?

    fun phone(): String?

    fun token(): String?

    fun firstName(): String?

    fun lastName(): String?

    fun uuid(): String?
}
