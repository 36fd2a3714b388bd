/*
 * Works as a delayed logging action. It holds an API result and the request details until
 * invoke(). It then serializes the result to JSON with Gson and hands it, with path, queries,
 * headers, url and origin path, to recordApiErrorLog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.dorrefen.common.ApiResult
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

internal class GetGlobalProductGroupTypeErrorLogTask(
    private val result: ApiResult<*>,
    private val manager: ApiManager,
    private val path: String,
    private val queries: MutableMap<String, String>?,
    private val headers: MutableMap<String, String>,
    url: String,
    private val logOriginPath: String
) : () -> Unit {

    private val url = url

    override fun invoke() {
        // If the result holds its data as null, Gson still produces the JSON of the wrapper, so a
        // log entry is written even for empty results.
        val apiErrorLog = DupalApiError(null, null, GsonUtil.toJsonString(result))
        manager.recordApiErrorLog(
            0,
            null,
            null,
            path,
            queries,
            headers,
            null,
            apiErrorLog,
            url,
            logOriginPath
        )
    }
}
