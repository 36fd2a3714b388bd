package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Request
import com.android.volley.Response
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

/**
 * Sends an error the backend put in a reply of the target-version request to the error log. It
 * does not end the request.
 */
class TargetVersionResponseListener(
    private val manager: ApiManager,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String?>?,
    private val url: String,
    private val logOriginPath: String?
) : Response.Listener<DupalApiError> {

    override fun onResponse(error: DupalApiError) {
        manager.recordApiErrorLog(
            method = Request.Method.GET,
            params = null,
            bodyString = null,
            path = path,
            queries = queries,
            headers = headers,
            exception = null,
            apiError = error,
            url = url,
            logOriginPath = logOriginPath
        )
    }
}
