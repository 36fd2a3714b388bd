/*
 * Fetches the list of currency symbols for one language from the host API. getCurrencySymbolList
 * switches to the IO dispatcher, takes its headers from getHeaders, and puts the language code
 * into the list path. It then converts the API result into a Result, turning null data into an
 * InvalidDataError failure. getHeaders reads the shared group version from AppResourceConfig on
 * each call, so a change there shows up in the next request.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Result
import com.dorrefen.common.model.CurrencySymbol
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.CurrencySymbolRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class DefaultCurrencySymbolRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val executionDispatchers: ExecutionDispatchers,
    @Named("AppResourceApiHost") private val apiManager: ApiManager
) : CurrencySymbolRepository {
    private fun getHeaders(): Map<String, String> {
        // A null group version becomes an empty string, so both the Header-App value and the
        // signature input are still built.
        val groupVersion = AppResourceConfig.groupVersion.value.orEmpty()
        // Signature over the group version and salt
        val userName = MessageDigetUtils.sha256("$groupVersion" + "YOUR_CURRENCY_SALT")
        val headerMap = mutableMapOf(
            "needDefaultHeaders" to "false",
            "Header-App" to groupVersion
        )
        headerMap["Header-AppVersion"] = AppUtils.getVersionName(application)
        headerMap["Header-Platform"] = "android"
        // The request time is fixed at "0" and the signature uses only the group version and salt.
        // The same group version therefore always yields identical headers.
        headerMap["Header-ReqDataTime"] = "0"
        headerMap["Header-AppReqName"] = userName
        return headerMap
    }

    companion object {
        /**
         * The code puts langcode into the query as it is; for example, "en" gives
         * "api/currency/list?lang=en".
         */
        fun getCurrencyListPath(langcode: String) = "api/currency/list?lang=$langcode"
    }

    override suspend fun getCurrencySymbolList(langcode: String):
            Result<List<CurrencySymbol>> {
        return withContext(executionDispatchers.io) {
            val headers = getHeaders()
            val path = getCurrencyListPath(langcode)
            // getList reads the response as a list of CurrencySymbol. Null data is turned into a
            // failure below, not into an empty list.
            val result = apiManager.getList<CurrencySymbol>(path = path, headers = headers)
            when (result) {
                is ApiResult.Success -> result.data?.let { Result.Success(it) }
                    ?: Result.Failure(com.dorrefen.common.Error.InvalidDataError("api data is null"))
                is ApiResult.Failure -> result.toResultFailure()
            }
        }
    }
}
