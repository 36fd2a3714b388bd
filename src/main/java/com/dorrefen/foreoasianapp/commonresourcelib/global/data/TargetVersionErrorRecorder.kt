/*
 * Packages the details of a failed GET request as a no-argument callable. When invoked, it
 * serializes the ApiResult to JSON with GsonUtil and hands it to ApiManager.recordApiErrorLog
 * together with the stored path, queries, headers, URL and log origin. The function type lets a
 * listener pass it on and run it later.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Request
import com.dorrefen.common.ApiResult
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

class TargetVersionErrorRecorder(
    private val result: ApiResult<*>,
    private val manager: ApiManager,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String?>?,
    private val url: String,
    private val logOriginPath: String?
) : () -> Unit {

    override fun invoke() {
        recordError()
    }

    private fun recordError() {
        // The whole ApiResult becomes the error body text; the other two DupalApiError fields are
        // left null.
        val apiError = DupalApiError(null, null, GsonUtil.toJsonString(result))
        // The method is fixed to GET with no params, body or exception, matching the request that
        // DefaultOtaRepository builds.
        manager.recordApiErrorLog(
            method = Request.Method.GET,
            params = null,
            bodyString = null,
            path = path,
            queries = queries,
            headers = headers,
            exception = null,
            apiError = apiError,
            url = url,
            logOriginPath = logOriginPath
        )
    }
}
