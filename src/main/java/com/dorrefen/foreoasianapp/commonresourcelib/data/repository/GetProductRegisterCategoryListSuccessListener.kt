/*
 * Acts as the Volley success callback for the register-category request. It receives the parsed
 * ApiResult and, when needRecordSuccessLog is set, schedules a log task for that result through
 * ApiManager.setDelayTask. It then resumes the suspended coroutine with the same result, so the
 * caller's value does not depend on whether logging is enabled.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import com.android.volley.Response
import com.dorrefen.common.ApiResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBeanResult
import com.dorrefen.network.ApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetProductRegisterCategoryListSuccessListener<T>(
    private val needRecordSuccessLog: Boolean,
    private val manager: ApiManager,
    private val continuation: Continuation<ApiResult<RegisterCategoryBeanResult?>>,
    private val path: String,
    private val queries: MutableMap<String, String>?,
    private val headers: MutableMap<String, String>,
    private val url: String,
    private val logOriginPath: String
) : Response.Listener<ApiResult<RegisterCategoryBeanResult?>> {

    override fun onResponse(result: ApiResult<RegisterCategoryBeanResult?>) {
        // When needRecordSuccessLog is false, no log task is created. The result goes straight to
        // the continuation.
        if (needRecordSuccessLog) {
            manager.setDelayTask(
                GetProductRegisterCategoryListErrorLogTask(
                    result,
                    manager,
                    path,
                    queries,
                    headers,
                    url,
                    logOriginPath
                )
            )
        }
        // The resume comes after scheduling, so the task already holds the result before the
        // caller continues. Each response resumes the continuation exactly once.
        continuation.resume(result)
    }
}
