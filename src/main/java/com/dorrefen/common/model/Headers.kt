package com.dorrefen.common.model

import com.google.gson.annotations.SerializedName

/**
 * The signed headers the payment page sends with its requests.
 */
data class Headers(
    @SerializedName("Header-App")
    val app: String,
    @SerializedName("Header-AppReqName")
    val appReqName: String,
    @SerializedName("Header-ReqDataTime")
    val reqDataTime: String,
    @SerializedName("Header-AppVersion")
    val appVersion: String,
    @SerializedName("Header-Platform")
    val platform: String,
    val userId: String
)
