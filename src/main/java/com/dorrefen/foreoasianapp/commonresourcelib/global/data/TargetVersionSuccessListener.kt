package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.android.volley.Response
import com.dorrefen.common.ApiResult
import com.dorrefen.common.model.FirmwareVersionBean
import com.dorrefen.network.ApiManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the target-version request with its reply. A reply the backend marks as not
 * successful, or every reply when recordSuccessReply is set, is also sent to the error log in the
 * background.
 */
class TargetVersionSuccessListener(
    private val recordSuccessReply: Boolean,
    private val manager: ApiManager,
    private val continuation: Continuation<ApiResult<FirmwareVersionBean>>,
    private val path: String,
    private val queries: Map<String, String?>?,
    private val headers: Map<String, String?>?,
    private val url: String,
    private val logOriginPath: String?
) : Response.Listener<ApiResult<FirmwareVersionBean>> {

    override fun onResponse(response: ApiResult<FirmwareVersionBean>) {
        if (recordSuccessReply || (response is ApiResult.Success && response.data?.success != true)) {
            manager.setDelayTask(
                TargetVersionErrorRecorder(response, manager, path, queries, headers, url, logOriginPath)
            )
        }
        continuation.resume(response)
    }
}
