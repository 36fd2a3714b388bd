/*
 * Acts as the Volley error callback for the register-category request. It takes the VolleyError
 * and turns it into an ApiResult through ApiManager.processError, passing the request details so
 * the failure can be logged with its context. It then resumes the waiting coroutine with that
 * result, so the caller receives a value instead of an exception.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.android.volley.Response
import com.android.volley.VolleyError
import com.dorrefen.common.ApiResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBeanResult
import com.dorrefen.network.ApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetProductRegisterCategoryListErrorListener(
    private val continuation: Continuation<ApiResult<RegisterCategoryBeanResult?>>,
    private val manager: ApiManager,
    private val path: String,
    private val queries: MutableMap<String, String>?,
    private val headers: MutableMap<String, String>,
    private val url: String,
    private val logOriginPath: String
) : Response.ErrorListener {

    /**
     * Volley must pass a non-null error here, because !! turns a null into a NullPointerException
     * before the continuation is resumed. A Continuation can be resumed only once, so this
     * callback and any success path must not both fire for one request.
     */
    override fun onErrorResponse(error: VolleyError?) = continuation.resume(
        manager.processError<RegisterCategoryBeanResult>(
            0,
            error!!,
            path,
            queries,
            headers,
            null,
            url,
            logOriginPath
        )
    )

}
