/*
 * Completes a suspended request by resuming its continuation with the ApiResult Volley delivers on
 * success, unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Response
import com.dorrefen.common.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AddProductRegisterResponseListener<T>(
    private val continuation: Continuation<ApiResult<T>>
) : Response.Listener<ApiResult<T>> {

    override fun onResponse(response: ApiResult<T>) {
        continuation.resume(response)
    }
}
