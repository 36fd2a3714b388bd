/*
 * Packages an API result together with its request details as a no-argument function. When that
 * function is called, the result is reported as an API error log through ApiManager.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data

import com.dorrefen.common.ApiResult
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError

class RecordApiErrorLog(
    private val result: ApiResult<*>,
    private val apiManager: ApiManager,
    private val logInterfaceName: String?,
    private val logQueryParams: Map<String, String>?,
    private val logHeaderParams: Map<String, String>?,
    private val logInterfaceAddress: String?,
    private val LogDeviceOriginPath: String
) : () -> Unit {
    override fun invoke() {
        // The whole result is serialized to JSON with GsonUtil and sent as the error body. The
        // leading code argument is fixed at 0, and the other unused slots are null.
        apiManager.recordApiErrorLog(
            0,
            null,
            null,
            logInterfaceName,
            logQueryParams,
            logHeaderParams,
            null,
            DupalApiError(
                null,
                null,
                GsonUtil.toJsonString(result)
            ),
            logInterfaceAddress,
            LogDeviceOriginPath
        )
    }
}
