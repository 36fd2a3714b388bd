/*
 * Acts as a Volley listener whose response is itself a DupalApiError. Each delivery is forwarded
 * to recordApiErrorLog along with the stored request path, queries, headers, url and origin path.
 * A null error is passed on unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.android.volley.Response
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

internal class GetProductRegisterCategoryListErrorLogListener<T>(
    private val manager: ApiManager,
    private val path: String,
    private val queries: MutableMap<String, String>?,
    private val headers: MutableMap<String, String>,
    private val url: String,
    private val logOriginPath: String
) : Response.Listener<DupalApiError> {
    /**
     * The listener returns whatever recordApiErrorLog returns.
     */
    override fun onResponse(error: DupalApiError?) = manager.recordApiErrorLog(
        0,
        null,
        null,
        path,
        queries,
        headers,
        null,
        error,
        url,
        logOriginPath
    )
}
