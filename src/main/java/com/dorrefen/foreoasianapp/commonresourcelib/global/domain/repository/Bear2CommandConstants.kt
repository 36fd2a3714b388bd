package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

/**
 * Characteristics of the BEAR 2 family.
 */
object Bear2CommandConstants {

    /**
     * Online (remote control) commands go to the mode characteristic, as (role, 16-bit id).
     */
    val REMOTE_CONTROL_UUID: Pair<String, String> = Pair("mode", "0a0a")
}
