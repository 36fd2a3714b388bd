/*
 * Handles a DupalApiError that Volley delivers as a Response.Listener callback. It passes the
 * error to ApiManager.recordApiErrorLog together with the path, queries, headers, body, URL and
 * log origin captured when the listener was built.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Response
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

class AddProductRegisterApiErrorListener(
    private val apiManager: ApiManager,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String>,
    private val postBody: Any?,
    private val url: String,
    private val logOriginPath: String,
) : Response.Listener<DupalApiError> {
    override fun onResponse(error: DupalApiError) {
        // Only records the error and returns nothing, so no suspended caller is resumed from here.
        apiManager.recordApiErrorLog(
            1,
            null,
            null,
            path,
            queries,
            headers,
            postBody,
            error,
            url,
            logOriginPath
        )
    }
}
