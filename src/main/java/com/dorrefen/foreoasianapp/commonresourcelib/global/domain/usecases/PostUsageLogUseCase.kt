/*
 * Builds a fresh set of signed headers for each upload, posts the log bean through the named
 * ApiManager, and maps the ApiResult into the app's Result type.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import javax.inject.Inject
import javax.inject.Named

/**
 * Posts the usage logs read from the devices to the backend. The caller deletes the stored logs
 * only when the reply reports success.
 */
class PostUsageLogUseCase @Inject constructor(
    @Named("CommonApiAdmin") private val apiManager: ApiManager
) : SuspendUseCase<PostUsageLogUseCase.Params, Result<PostUsageLogUseCase.UsageLogResult>>() {

    override suspend fun doWork(params: Params): Result<UsageLogResult> {
        // With no group version set, the company id is an empty string, and that empty value also
        // goes into the hash below.
        val companyId = CommonLibConfig.groupVersion.value ?: ""
        // The user id header is the current time in milliseconds, so each call sends a new value
        // and therefore a new hash.
        val userId = System.currentTimeMillis().toString()
        // Header-UserName is the SHA-256 of the company id, a fixed string and the user id, joined
        // in that order; changing any part or the order changes the hash.
        val headers = mutableMapOf(
            "Header-CompanyId" to companyId,
            "Header-UserId" to userId,
            "Header-UserName" to MessageDigetUtils.sha256(companyId + "YOUR_HEADER_SALT" + userId)
        )
        // A success with a null body becomes an InvalidDataError failure, so Result.Success always
        // carries a reply; toResultFailure converts a failed call.
        return when (val result = apiManager.post<UsageLogResult>(
            path = LogConstants.LogDeviceOriginPath.USAGE_LOG_PATH,
            headers = headers,
            body = params.usageLogBean,
            logOriginPath = LogConstants.LogDeviceOriginPath.USAGE_LOG_PATH
        )) {
            is ApiResult.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.InvalidDataError("Invalid data."))

            is ApiResult.Failure -> result.toResultFailure()
        }
    }

    data class Params(val usageLogBean: UsageLogBean)

    /**
     * The reply of the upload; success tells whether the backend kept the logs.
     */
    data class UsageLogResult(
        val success: Boolean = false,
        val returnCode: String? = null,
        val returnMsg: String? = null
    )
}
