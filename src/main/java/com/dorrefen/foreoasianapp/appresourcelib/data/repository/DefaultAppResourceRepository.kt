/*
 * Fetches three server lists (product regulations, brand product regulations and a global app
 * table) and stores per-language UI strings through the database's LanguagesUIStringDao. Each
 * remote call switches to the injected IO dispatcher, builds the same signed header map from the
 * company id and the current time, and maps the ApiManager outcome to a Result. A success whose
 * data is null is turned into an InvalidDataError failure. UI strings come in from a bundled JSON
 * file through saveDefaultUiStringResources, or through GetUIStringCase, which is handed this
 * repository instance. They are read back as a map sorted by key.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import android.content.Context
import android.util.Log
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetAllBrandProductRegulationListResult
import com.dorrefen.common.model.GetAllGlobalAppTableListResult
import com.dorrefen.common.model.GetAllProductRegulationListResult
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.appresourcelib.data.db.AppResourceDatabase
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.LanguagesUIStringDao
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.GetUIStringCase
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.network.ApiManager
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultAppResourceRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val dispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    appResourceDatabase: AppResourceDatabase,
    val getUIStringCase: GetUIStringCase
) : AppResourceRepository {

    /**
     * Taken once from the injected database at construction, and shared by every UI string read
     * and write below.
     */
    private val languagesUIStringDao: LanguagesUIStringDao =
        appResourceDatabase.languagesUIStringDao()

    /*-----------get product regulation-----*/
    companion object {
        const val getAllProductRegulationListPath = "productRegulation/getAllProductRegulationList"
        const val getAllBrandProductRegulationListPath =
            "productRegulation/getAllBrandProductRegulationList"
        const val getAllGlobalAppTableListPath = "globalAppTable/getAllGlobalAppTableList"
    }

    override suspend fun getAllProductRegulationList(companyId: String): Result<GetAllProductRegulationListResult> =
        withContext(dispatchers.io) {
            // The same timestamp string is both hashed into the signature and sent as
            // Header-ReqDataTime, so both values describe one request.
            val timestamp = System.currentTimeMillis().toString()
            val salt = "APP_REQ_SALT_PLACEHOLDER"
            // The digest input is the three values joined with no separator. For example, company
            // "A1" and time "1700" hash the text "A1", then the salt, then "1700".
            val signature =
                com.dorrefen.common.utils.MessageDigetUtils.sha256("$companyId$salt$timestamp")
            val needDefaultHeaders = "false"
            val headers: MutableMap<String, String> = mutableMapOf(
                Pair("needDefaultHeaders", needDefaultHeaders),
                Pair("Header-App", companyId),
                Pair("Header-AppVersion", application.applicationContext?.let {
                    // Falls back to an empty version header when applicationContext is null.
                    AppUtils.getVersionName(
                        it
                    )
                } ?: ""),
                Pair("Header-Platform", "android"),
                Pair("Header-ReqDataTime", timestamp),
                Pair("Header-AppReqName", signature)
            )

            // Sent as a GET through getSingle with no query parameters. The company id travels
            // only in the headers.
            val result = apiManager.getSingle<GetAllProductRegulationListResult>(
                path = "productRegulation/getAllProductRegulationList",
                headers = headers,
                logOriginPath = "productRegulation/getAllProductRegulationList"
            )
            // This when expression is the last value of the withContext block, so it becomes the
            // function's return value.
            when (result) {
                is ApiResult.Success -> {
                    val langcode = result.data
                    // The call can succeed at the transport level but still carry no data. That
                    // case is reported as a failure so callers never receive a Success holding
                    // null.
                    if (langcode != null) {
                        Result.Success(langcode)
                    } else {
                        Result.Failure(Error.InvalidDataError("langcode data is null"))
                    }
                }

                is ApiResult.Failure -> result.toResultFailure()
            }
        }

    /**
     * Builds its request exactly like getAllProductRegulationList, so a change to the header or
     * signature scheme has to be made in all three request methods.
     */
    override suspend fun getAllBrandProductRegulationList(companyId: String): Result<GetAllBrandProductRegulationListResult> =
        withContext(dispatchers.io) {
            val timestamp = System.currentTimeMillis().toString()
            val salt = "APP_REQ_SALT_PLACEHOLDER"
            val signature =
                com.dorrefen.common.utils.MessageDigetUtils.sha256("$companyId$salt$timestamp")
            val needDefaultHeaders = "false"
            val headers: MutableMap<String, String> = mutableMapOf(
                Pair("needDefaultHeaders", needDefaultHeaders),
                Pair("Header-App", companyId),
                Pair("Header-AppVersion", application.applicationContext?.let {
                    AppUtils.getVersionName(
                        it
                    )
                } ?: ""),
                Pair("Header-Platform", "android"),
                Pair("Header-ReqDataTime", timestamp),
                Pair("Header-AppReqName", signature)
            )

            val result = apiManager.getSingle<GetAllBrandProductRegulationListResult>(
                path = "productRegulation/getAllBrandProductRegulationList",
                headers = headers,
                logOriginPath = "productRegulation/getAllBrandProductRegulationList"
            )
            when (result) {
                is ApiResult.Success -> {
                    val langcode = result.data
                    if (langcode != null) {
                        Result.Success(langcode)
                    } else {
                        Result.Failure(Error.InvalidDataError("langcode data is null"))
                    }
                }

                is ApiResult.Failure -> result.toResultFailure()
            }
        }

    /*-------------getUIString---------------*/
    override suspend fun getUIString(localeLanguage: String): TreeMap<String, String> {
        // A null list from the DAO leaves the map empty rather than failing.
        val list = languagesUIStringDao.getLanguageUIString(localeLanguage)
        // Because this is a TreeMap, iteration is in key order. If a key appears twice, the later
        // row overwrites the earlier one.
        val uiStringMap: TreeMap<String, String> = TreeMap()
        list?.forEach { item ->
            uiStringMap[item.appKey] = item.appValue
        }
        return uiStringMap
    }

    override fun requestGetUiString(context: Context) {
        // Fire-and-forget. The method returns at once, and the caller sees neither the result nor
        // any error of the request.
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // Passes this repository so the use case can work with this instance.
            getUIStringCase.runGetUiStringRequest(context, this@DefaultAppResourceRepository)
        }
    }

    override suspend fun insertOrUpdateLanguagesString(uiString: UiStringItem) {
        val binding = uiString.id
        // The "zh" fallback is used only for the lookup. The stored entity is still built from the
        // unchanged item.
        val language = uiString.languageShortCode ?: "zh"
        // The existence check keys on both id and language, so the same id in two languages gives
        // two separate rows.
        val existingItem = languagesUIStringDao.getLanguageUIStringById(binding, language)
        // Picks insert or update depending on whether a row for this id and language already
        // exists, so saving the same item twice updates it instead of adding a second insert.
        if (null == existingItem) {
            languagesUIStringDao.insertAll(LanguagesUiStringItem.fromDomainContent(uiString))
        } else {
            languagesUIStringDao.updateLanguagesUiStringItem(
                LanguagesUiStringItem.fromDomainContent(
                    uiString
                )
            )
        }
    }

    override suspend fun insertAllLanguages(languagesUiStringList: List<LanguagesUiStringItem>) {
        // The list is passed straight to the DAO with no per-item existence check, unlike
        // insertOrUpdateLanguagesString.
        languagesUIStringDao.insertAll(languagesUiStringList)
    }

    override suspend fun saveDefaultUiStringResources(context: Context, language: String) {
        // The factory maps the language to the name of the bundled JSON file that is read next.
        val fileName = AppResourcePhilologyRepositoryFactory.getLocalUiStringFileName(language)
        val ui_string_json = FileUtil.getJson(context, fileName)
        val resources =
            GsonUtil.jsonToList<UiStringItem>(ui_string_json, UiStringItem::class.java)
        // A missing, unparsable or empty file ends the method here, so the stored timestamp
        // preference stays as it was.
        if (resources.isNullOrEmpty()) {
            return
        }
        // Items are upserted one at a time, each with its own lookup.
        resources.forEach { item ->
            insertOrUpdateLanguagesString(item)
        }
        // Records the newest createTime among the loaded items. For example, items with times 5, 9
        // and 7 store "9".
        val maxCreateTime = resources.maxByOrNull { it.createTime }?.createTime
        if (maxCreateTime != null) {
            // The key is the prefix joined directly to the language, so "en" gives
            // "MAX_UI_STRING_TIMEen". It is written only after all items have been saved.
            PreferencesUtil.saveValue("MAX_UI_STRING_TIME$language", maxCreateTime.toString())
        }
    }
    /*-------------getUIString end-----------*/

    override suspend fun getAllGlobalAppTableList(companyId: String): Result<GetAllGlobalAppTableListResult> =
        withContext(dispatchers.io) {
            val timestamp = System.currentTimeMillis().toString()
            val salt = "APP_REQ_SALT_PLACEHOLDER"
            val signature =
                com.dorrefen.common.utils.MessageDigetUtils.sha256("$companyId$salt$timestamp")
            val needDefaultHeaders = "false"
            val headers: MutableMap<String, String> = mutableMapOf(
                Pair("needDefaultHeaders", needDefaultHeaders),
                Pair("Header-App", companyId),
                Pair("Header-AppVersion", application.applicationContext?.let {
                    AppUtils.getVersionName(
                        it
                    )
                } ?: ""),
                Pair("Header-Platform", "android"),
                Pair("Header-ReqDataTime", timestamp),
                Pair("Header-AppReqName", signature)
            )

            // A country code stored under delivery_estimate_country_code takes precedence.
            // Otherwise the factory's phone country is used.
            val countryCode = PreferencesUtil.getString(
                "delivery_estimate_country_code",
                AppResourcePhilologyRepositoryFactory.getPhoneCountry()
            )
            Log.e("test.request", "globalAppTable/getAllGlobalAppTableList=$countryCode")
            // Unlike the two regulation calls, this request is a POST, and it carries the country
            // code as a parameter.
            val params = mapOf("countryCode" to countryCode)

            val result = apiManager.post<GetAllGlobalAppTableListResult>(
                path = "globalAppTable/getAllGlobalAppTableList",
                headers = headers,
                params = params,
                logOriginPath = "globalAppTable/getAllGlobalAppTableList"
            )
            // Maps the response the same way as the other two calls: a Success with data is passed
            // on, a Success with null data becomes InvalidDataError, and a failure is converted by
            // toResultFailure.
            when (result) {
                is ApiResult.Success -> {
                    val langcode = result.data
                    if (langcode != null) {
                        Result.Success(langcode)
                    } else {
                        Result.Failure(Error.InvalidDataError("langcode data is null"))
                    }
                }

                is ApiResult.Failure -> result.toResultFailure()
            }
        }
}
