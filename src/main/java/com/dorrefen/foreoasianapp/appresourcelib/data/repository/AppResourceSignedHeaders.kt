package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils

/**
 * The signed headers of the admin API calls that skip the default headers: the request time is
 * both sent and signed with the group version.
 */
internal fun appResourceSignedHeaders(
    application: Application,
    reqDataTime: String = System.currentTimeMillis().toString()
): MutableMap<String, String> {
    val companyId = AppResourceConfig.groupVersion.value.orEmpty()
    val salt = "APP_REQ_SALT_PLACEHOLDER"
    val signature = MessageDigetUtils.sha256("$companyId$salt$reqDataTime")
    return mutableMapOf(
        Pair("needDefaultHeaders", "false"),
        Pair("Header-App", companyId),
        Pair("Header-AppVersion", AppUtils.getVersionName(application)),
        Pair("Header-Platform", "android"),
        Pair("Header-ReqDataTime", reqDataTime),
        Pair("Header-AppReqName", signature)
    )
}
