/*
 * Asks the admin API for the latest app version. checkAppVersion runs on the injected IO
 * dispatcher and picks a company id from the configured resource type. It signs that id together
 * with the current time, posts to a fixed path with an empty body, and turns the API outcome into
 * a Result. A successful response that carries null data becomes an InvalidDataError failure, so a
 * Success always holds a non-null CheckAppVersionResult.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.content.Context
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Result
import com.dorrefen.common.model.CheckAppVersionResult
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppVersionRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class DefaultAppVersionRepository @Inject constructor(
    @Named("AppResource") private val executionDispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val context: Context
) : AppVersionRepository {
    companion object {
        const val GLOBAL_CHECK_APP_VERSION_PATH = "globalAppVersion/getLatestGlobalAppVersion"
    }

    override suspend fun checkAppVersion(): Result<CheckAppVersionResult> {
        return withContext(executionDispatchers.io) {
            // The when covers every AppResourceType, so a new type without its own branch stops
            // compilation; each type maps to exactly one fixed company id.
            var companyId = when (AppResourceConfig.handle.appResourceType) {
                AppResourceType.DorrefenAppResource -> "dorrefen_app_global"
                AppResourceType.DorrefenChinaAppResource -> "dorrefen_app_china"
                AppResourceType.FAQAppResource -> "faq_app_global"
                AppResourceType.LELOAppResource -> "lelo_app"
            }
            // The current time in milliseconds doubles as the user id, so the signature computed
            // next changes on every call.
            val userId = System.currentTimeMillis().toString()
            // Signature over company id, salt and timestamp
            val userName = MessageDigetUtils.sha256(companyId + "YOUR_APP_VERSION_SALT" + userId)
            // The version name is added after the three signed headers and does not feed into the
            // signature.
            val headers =
                mutableMapOf("Header-CompanyId" to companyId, "Header-UserId" to userId, "Header-UserName" to userName).apply {
                    put("Header-Version", AppUtils.getVersionName(context))
                }
            val result = apiManager.post<CheckAppVersionResult>(
                path = GLOBAL_CHECK_APP_VERSION_PATH,
                headers = headers,
                body = {}
            )
            // This when is the last expression of the withContext block, so its value is what
            // checkAppVersion returns.
            when (result) {
                is ApiResult.Success -> result.data?.let { Result.Success(it) }
                    ?: Result.Failure(com.dorrefen.common.Error.InvalidDataError("api data is null"))
                is ApiResult.Failure -> result.toResultFailure()
            }
        }
    }
}
