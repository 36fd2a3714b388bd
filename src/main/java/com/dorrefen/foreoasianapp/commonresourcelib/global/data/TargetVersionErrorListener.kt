package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dorrefen.common.ApiResult
import com.dorrefen.common.model.FirmwareVersionBean
import com.dorrefen.network.ApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ends the target-version request when it fails in transport: the error becomes an ApiResult
 * through the manager, which also logs it.
 */
class TargetVersionErrorListener(
    private val continuation: Continuation<ApiResult<FirmwareVersionBean>>,
    private val manager: ApiManager,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String?>?,
    private val url: String,
    private val logOriginPath: String?
) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        continuation.resume(
            manager.processError(Request.Method.GET, error, path, queries, headers, null, url, logOriginPath)
        )
    }
}
