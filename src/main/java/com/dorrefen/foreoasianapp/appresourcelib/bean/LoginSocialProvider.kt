package com.dorrefen.foreoasianapp.appresourcelib.bean

/**
 * Client ids and keys of the social sign-in services, supplied by the app.
 */
interface LoginSocialProvider {
    fun googleServerClientId(): String

    fun facebookAppId(): String

    fun twitterApiKey(): String

    fun twitterKeySecret(): String
}
