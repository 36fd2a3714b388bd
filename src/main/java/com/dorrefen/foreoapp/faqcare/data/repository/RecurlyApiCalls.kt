package com.dorrefen.foreoapp.faqcare.data.repository

import android.content.Context
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager

/**
 * Paths of the payment (subscription) calls on the app's backend.
 */
internal object RecurlyApiPath {
    private const val BASE = "/productRegisterRecurly/"
    fun of(name: String) = BASE + name
}

/**
 * The signed headers every subscription call sends: the app group, its version, the platform and
 * a signature over the group and the request time.
 */
internal fun recurlyHeaders(context: Context): Map<String, String> {
    val groupVersion = AppResourceConfig.groupVersion.value.orEmpty()
    val reqDataTime = "0"
    return mapOf(
        "Header-App" to groupVersion,
        "Header-AppVersion" to AppUtils.getVersionName(context),
        "Header-Platform" to "android",
        "Header-ReqDataTime" to reqDataTime,
        "Header-AppReqName" to MessageDigetUtils.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime)
    )
}

/**
 * POSTs body to the call's path; a reply without a body is an InvalidDataError failure.
 */
internal suspend inline fun <reified T : Any> ApiManager.postRecurly(
    context: Context,
    name: String,
    body: Any?
): Result<T> {
    val path = RecurlyApiPath.of(name)
    return when (val result = post<T>(path = path, headers = recurlyHeaders(context), body = body ?: Any(), logOriginPath = path)) {
        is ApiResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Failure(Error.InvalidDataError("api data is null"))
        is ApiResult.Failure -> result.toResultFailure()
    }
}
