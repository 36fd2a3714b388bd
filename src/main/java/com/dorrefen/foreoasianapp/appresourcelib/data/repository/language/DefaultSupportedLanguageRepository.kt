/*
 * Fetches the list of supported languages and the UI strings for one language from the admin API,
 * running on the IO dispatcher. Each call builds the same signing headers: the group version from
 * AppResourceConfig, an app version, the platform, a request time, and a SHA-256 of the group
 * version, a fixed string and that time. Each response is mapped from ApiResult to the domain
 * Result. A missing payload becomes an InvalidDataError, and failures pass through
 * toResultFailure. The two methods share no mutable state and need no call order.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository.language

import android.content.Context
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.SupportLanguageDataResponse
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.common.model.UiStringResponseData
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SupportedLanguageRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class DefaultSupportedLanguageRepository @Inject constructor(
    private val context: Context,
    @Named("AppResource") private val executionDispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val adminApiManager: ApiManager
) : SupportedLanguageRepository {
    private val HEADER_APP = "Header-App"
    private val HEADER_APP_VERSION = "Header-AppVersion"
    private val HEADER_PLATFORM = "Header-Platform"
    private val HEADER_REQ_DATA_TIME = "Header-ReqDataTime"
    private val HEADER_APP_REQ_NAME = "Header-AppReqName"
    private val LANGUAGES_PATH = "globalMultiLanguage/getOpenGlobalMultiLanguageList"
    val ETAG = "etag"

    override suspend fun getSupportedLanguage(): Result<SupportLanguageDataResponse> =
        withContext(executionDispatchers.io) {
            // A null group version becomes an empty string, so the header and the hash still
            // build.
            val app = AppResourceConfig.groupVersion.value ?: ""
            // This millisecond time is both sent as a header and fed into the hash, so both must
            // use this same string.
            val reqDataTime = System.currentTimeMillis().toString()
            val appReqName = MessageDigetUtils.sha256(
                app + "YOUR_APP_REQ_SALT" + reqDataTime
            )
            // header
            val headers = mutableMapOf<String, String>()
            headers[HEADER_APP] = app
            // The version comes from ApiConstans here, whereas getUIStrings reads it through
            // AppUtils from the context.
            headers[HEADER_APP_VERSION] = ApiConstans.VERSION_NAME
            headers[HEADER_PLATFORM] = "android"
            headers[HEADER_REQ_DATA_TIME] = reqDataTime
            headers[HEADER_APP_REQ_NAME] = appReqName

            return@withContext when (val result =
                adminApiManager.getSingle<SupportLanguageDataResponse>(
                    path = LANGUAGES_PATH,
                    queries = null,
                    headers = headers
                )) {

                is ApiResult.Success -> result.data?.let {
                    // The labelled return leaves the withContext block with the payload; a null
                    // body falls through to the elvis failure.
                    return@withContext Result.Success(it)
                }
                    ?: Result.Failure(Error.InvalidDataError("langcode data is null"))

                is ApiResult.Failure -> result.toResultFailure()
            }
        }

    companion object {
        /**
         * The language code is appended as the last path segment, so "en" gives
         * ".../getAllLatestFieldData/en".
         */
        private fun getUiStringPath(languageCode: String): String {
            return "globalMultiLanguageFieldData/getAllLatestFieldData/${languageCode}"
        }
    }

    /**
     * The caller supplies the request time, unlike getSupportedLanguage, which reads the current
     * clock itself.
     */
    override suspend fun getUIStrings(
        reqDataTime: String,
        reqLanguageShortCode: String
    ): Result<List<UiStringItem>> =
        withContext(executionDispatchers.io) {
            val app = AppResourceConfig.groupVersion.value ?: ""

            val appReqName = MessageDigetUtils.sha256(
                app + "YOUR_APP_REQ_SALT" + reqDataTime
            )
            // header
            val headers = mutableMapOf<String, String>()
            // Only this request carries this flag, set to "false".
            headers["needDefaultHeaders"] = "false"
            headers[HEADER_APP] = app
            headers[HEADER_APP_VERSION] = AppUtils.getVersionName(context)
            headers[HEADER_PLATFORM] = "android"
            headers[HEADER_REQ_DATA_TIME] = reqDataTime
            headers[HEADER_APP_REQ_NAME] = appReqName

            return@withContext when (val result =
                adminApiManager.getSingle<UiStringResponseData>(
                    path = getUiStringPath(reqLanguageShortCode),
                    queries = null,
                    headers = headers,
                    logOriginPath = "globalMultiLanguageFieldData/getAllLatestFieldData/{languageCode}"
                )) {

                is ApiResult.Success -> result.data?.takeIf { it.success }?.data?.let {
                    return@withContext Result.Success(it)
                }
                    ?: Result.Failure(Error.InvalidDataError("langcode data is null"))

                is ApiResult.Failure -> result.toResultFailure()
            }
        }

}
