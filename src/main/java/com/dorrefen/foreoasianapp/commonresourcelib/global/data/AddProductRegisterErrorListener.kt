/*
 * Turns a Volley failure into an ApiResult and resumes the suspended caller with it.
 * ApiManager.processError receives the error plus the request details captured at construction,
 * and its result completes the continuation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Response
import com.android.volley.VolleyError
import com.dorrefen.common.ApiResult
import com.dorrefen.network.ApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AddProductRegisterErrorListener<T>(
    private val continuation: Continuation<ApiResult<T>>,

    private val apiManager: ApiManager,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String>,
    private val postBody: Any?,
    private val url: String,
    private val logOriginPath: String,
) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        // A Continuation may be resumed only once, so each instance must serve exactly one
        // request.
        continuation.resume(
            apiManager.processError(
                1,
                error!!,
                path,
                queries,
                headers,
                postBody,
                url,
                logOriginPath
            )
        )
    }
}
