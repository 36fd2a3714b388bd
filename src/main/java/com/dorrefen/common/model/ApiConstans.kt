package com.dorrefen.common.model

/**
 * Values sent with the API requests and logs; the app's version name is set when the common
 * library starts.
 */
object ApiConstans {
    @JvmField
    var VERSION_NAME: String = ""
}
