/*
 * Implements GlobalApiRepository by sending six POST calls to the server behind apiManager.baseUrl
 * and turning the replies into Result values. Every method takes the same path: it switches to the
 * IO dispatcher and builds headers from a group version, a time string and a SHA-256 digest of
 * both plus a fixed salt. It then suspends inside suspendCoroutine while a GsonRequest waits on
 * ApiManager's queue. The response listener resumes with Volley's ApiResult, the error listener
 * resumes with ApiManager.processError's result, and the API-error listener only writes a log. A
 * successful ApiResult whose data is null becomes an InvalidDataError failure, and any
 * ApiResult.Failure goes through toResultFailure.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyListEntity
import com.dorrefen.common.model.GetRegisterPlanListEntity
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.RqGetRecurlyListBean
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import com.dorrefen.network.ApiManager
import com.dorrefen.network.UrlString
import com.dorrefen.network.request.GsonRequest
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * The "Common" and "CommonApiAdmin" qualifiers pick which dispatcher set and ApiManager are
 * injected. The context is read only to fetch the app version name for the two list requests.
 */
class DefaultGlobalApiRepository @Inject constructor(
    @Named("Common") private val executionDispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin") private val apiManager: ApiManager,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val context: Context
) : GlobalApiRepository {
    companion object {

        const val GLOBAL_CHECK_APP_VERSION_PATH = "globalAppVersion/getLatestGlobalAppVersion"

        const val GLOBAL_DOGLOBALFQCHOTFIX_PATH = "globalHotfix/doGlobalFqcHotfix"

        /**
         * Paths are relative: UrlString.Builder appends them to apiManager.baseUrl, and each
         * method also hands its path to both error listeners as path and log origin.
         */
        const val GLOBAL_RECORD_ERR_LOG_PATH = "globalRecordErrLog/globalRecordErrLog"
        /**
         * Unlike the public constants, these two start with a slash. Each serves as URL path,
         * error-log path and log origin in its list request.
         */
        private val registerPlanListPath = "/productRegisterRecurly/getRegisterPlanList"
        private val recurlyListPath = "/productRegisterRecurly/getRecurlyList"
        const val PRODUCT_REGISTER_ADD_PRODUCT_REGISTER = "productRegister/addProductRegister"
    }


    /**
     * Posts a log model to globalRecordLog/globalRecordLogMongo and returns whatever Gson parses
     * from the reply as Any.
     */
    override suspend fun globalRecordLogMango(mode: RequestRecordLogMangoModel): Result<Any> =
        withContext(executionDispatchers.io) {
            // orEmpty stops a missing group version from turning into the text "null" in the hash
            // input, and keeps the non-null header map valid.
            val groupVersion = CommonLibConfig.groupVersion.value.orEmpty()
            // Milliseconds since the epoch as decimal text. It is both a header and part of the
            // hash input, so the request carries the exact string that was hashed.
            val reqDataTime = System.currentTimeMillis().toString()
            // Example: group version "g1" and time "123" hash "g1" + salt + "123". Changing the
            // order of the parts changes the digest.
            val signature = MessageDigetUtils.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime)


            // The same map object goes to the request and to both error listeners, so logged
            // failures show these headers.
            val headerMap = mutableMapOf<String, String>()

            // The digest is sent next to the two values it was computed from. The salt is the only
            // input not sent.
            headerMap["Header-App"] = groupVersion
            headerMap["Header-ReqDataTime"] = reqDataTime
            headerMap["Header-AppReqName"] = signature

            // The model itself becomes the JSON body, a single object rather than a list.
            var qBody = mode

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<Any>> { continuation ->
                val url = UrlString.Builder().apply {
                    // The URL is built inside the suspend block before queuing, so one string
                    // reaches the request and both error listeners.
                    baseUrl = apiManager.baseUrl
                    path = "globalRecordLog/globalRecordLogMongo"
                    queries = null
                }.build().url
                // Queuing returns at once. The coroutine stays suspended until the response or
                // error listener resumes the continuation.
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        qBody,
                        null,
                        "application/json",
                        Any::class.java,
                        headerMap,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            "globalRecordLog/globalRecordLogMongo",
                            null,
                            headerMap,
                            qBody,
                            url,
                            "globalRecordLog/globalRecordLogMongo"
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            "globalRecordLog/globalRecordLogMongo",
                            null,
                            headerMap,
                            qBody,
                            url,
                            "globalRecordLog/globalRecordLogMongo"
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // Maps the network result to the domain Result. A success with null data is reported
            // as InvalidDataError, not as success.
            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    // Any non-null parsed value counts as success, even an empty map or list.
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("api data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }
        }

    /**
     * Posts an error-log model to GLOBAL_RECORD_ERR_LOG_PATH. Signing works as in
     * globalRecordLogMango, but with a different fixed salt and different header names.
     */
    override suspend fun globalRecordErrLog(mode: RequestRecordErrLogModel): Result<Any> =
        withContext(executionDispatchers.io) {
            val groupVersion = CommonLibConfig.groupVersion.value.orEmpty()
            val reqDataTime = System.currentTimeMillis().toString()
            // Because the salt differs from the app-request salt, the same group version and time
            // give a different digest here than in globalRecordLogMango.
            val signature = MessageDigetUtils.sha256(groupVersion + "LOG_REQ_SALT_PLACEHOLDER" + reqDataTime)


            val headerMap = mutableMapOf<String, String>()
            // Header-CompanyId, Header-UserId and Header-UserName carry the group version, the
            // time string and the digest respectively.
            headerMap["Header-CompanyId"] = groupVersion
            headerMap["Header-UserId"] = reqDataTime
            headerMap["Header-UserName"] = signature

            // Sent as a single JSON object, unlike addOtaFirmwareProductUpgradeLog, which wraps
            // its model in a list.
            var qBody = mode

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<Any>> { continuation ->
                val url = UrlString.Builder().apply {
                    baseUrl = apiManager.baseUrl
                    path = GLOBAL_RECORD_ERR_LOG_PATH
                    queries = null
                }.build().url
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        qBody,
                        null,
                        "application/json",
                        Any::class.java,
                        headerMap,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            GLOBAL_RECORD_ERR_LOG_PATH,
                            null,
                            headerMap,
                            qBody,
                            url,
                            GLOBAL_RECORD_ERR_LOG_PATH
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            GLOBAL_RECORD_ERR_LOG_PATH,
                            null,
                            headerMap,
                            qBody,
                            url,
                            GLOBAL_RECORD_ERR_LOG_PATH
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // Same null-data rule: only a non-null data value becomes Result.Success.
            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("api data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }

        }


    /**
     * Uploads one OTA upgrade log entry, signed like globalRecordErrLog with the log salt and the
     * same three header names.
     */
    override suspend fun addOtaFirmwareProductUpgradeLog(mode: RequestOtaUpgradeLogModelItem): Result<Any> =
        withContext(executionDispatchers.io) {
            val groupVersion = CommonLibConfig.groupVersion.value.orEmpty()
            val reqDataTime = System.currentTimeMillis().toString()
            val signature = MessageDigetUtils.sha256(groupVersion + "LOG_REQ_SALT_PLACEHOLDER" + reqDataTime)


            val headerMap = mutableMapOf<String, String>()
            headerMap["Header-CompanyId"] = groupVersion
            headerMap["Header-UserId"] = reqDataTime
            headerMap["Header-UserName"] = signature

            // Wraps the single item in a list, so the body is a JSON array of one element, such as
            // [ {...} ]. The same list is handed to both error listeners.
            var qBody = arrayListOf(mode)

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<Any>> { continuation ->
                val url = UrlString.Builder().apply {
                    baseUrl = apiManager.baseUrl
                    // This literal appears as URL path, error path and log origin, so change all
                    // of its copies together.
                    path = "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog"
                    queries = null
                }.build().url
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        qBody,
                        null,
                        "application/json",
                        Any::class.java,
                        headerMap,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog",
                            null,
                            headerMap,
                            qBody,
                            url,
                            "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog"
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog",
                            null,
                            headerMap,
                            qBody,
                            url,
                            "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog"
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // A non-null parsed reply becomes success; a null one becomes InvalidDataError.
            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("api data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }
        }


    /**
     * Fetches the recurly list, parsed into GetRecurlyListEntity. Unlike the log calls, it takes
     * its group version from AppResourceConfig and adds app-version and platform headers.
     */
    override suspend fun getRecurlyList(rqBean: RqGetRecurlyListBean): Result<GetRecurlyListEntity> =
        withContext(executionDispatchers.io) {
            // The map starts with a needDefaultHeaders entry valued "false". That entry is sent
            // with the other headers and also appears in the debug log below.
            val headers = mutableMapOf<String, String>(
                "needDefaultHeaders" to "false"
            )

            val user = AppResourceConfig.handle.appResourceUserProvider?.user
            //没登录userUuid为""
            val userUuid = user?.uuid.orEmpty()

            // AppResourceConfig, not CommonLibConfig, supplies the group version here.
            val groupVersion = AppResourceConfig.groupVersion.value.orEmpty()

            // 使用 SHA-256 哈希算法生成请求名
            val reqDataTime = "0"
            // reqDataTime is fixed at "0", so the digest depends only on the group version. With
            // "g1", every call hashes "g1" + salt + "0" and sends the same Header-AppReqName.
            val signature = MessageDigetUtils.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime)

            headers["Header-App"] = groupVersion
            // Reads the installed app's version name through the injected context.
            headers["Header-AppVersion"] = AppUtils.getVersionName(context)
            headers["Header-Platform"] = "android"
            headers["Header-ReqDataTime"] = reqDataTime
            headers["Header-AppReqName"] = signature

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<GetRecurlyListEntity>> { continuation ->
                val url = UrlString.Builder().apply {
                    baseUrl = apiManager.baseUrl
                    path = recurlyListPath
                    queries = null
                }.build().url
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        rqBean,
                        null,
                        "application/json",
                        GetRecurlyListEntity::class.java,
                        headers,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            recurlyListPath,
                            null,
                            headers,
                            rqBean,
                            url,
                            recurlyListPath
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            recurlyListPath,
                            null,
                            headers,
                            rqBean,
                            url,
                            recurlyListPath
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // Runs only after the reply arrives. headers minus Header-AppReqName is a new map, so
            // the logged copy leaves out the digest while the sent headers keep it.
            Log.d("headers", "headers:" + (headers - "Header-AppReqName"))

            // For null data this call reports the message "data is null", wording that differs
            // from the other calls.
            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }

        }

    /**
     * Same flow as getRecurlyList, but the reply from registerPlanListPath is parsed into
     * GetRegisterPlanListEntity. The headers, the fixed "0" time and the digest are built the same
     * way.
     */
    override suspend fun getRegisterPlanList(rqBean: RqGetRegisterPlanListBean): Result<GetRegisterPlanListEntity> =
        withContext(executionDispatchers.io) {
            val headers = mutableMapOf<String, String>(
                "needDefaultHeaders" to "false"
            )

            val user = AppResourceConfig.handle.appResourceUserProvider?.user
            //没登录userUuid为""
            val userUuid = user?.uuid.orEmpty()

            val groupVersion = AppResourceConfig.groupVersion.value.orEmpty()

            // 使用 SHA-256 哈希算法生成请求名
            val reqDataTime = "0"
            // Since the time string is fixed, this digest equals the one getRecurlyList sends for
            // the same group version.
            val signature = MessageDigetUtils.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime)

            headers["Header-App"] = groupVersion
            headers["Header-AppVersion"] = AppUtils.getVersionName(context)
            headers["Header-Platform"] = "android"
            headers["Header-ReqDataTime"] = reqDataTime
            headers["Header-AppReqName"] = signature

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<GetRegisterPlanListEntity>> { continuation ->
                val url = UrlString.Builder().apply {
                    baseUrl = apiManager.baseUrl
                    // registerPlanListPath also labels the error logs, so errors from this call
                    // can be told apart from getRecurlyList's.
                    path = registerPlanListPath
                    queries = null
                }.build().url
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        rqBean,
                        null,
                        "application/json",
                        GetRegisterPlanListEntity::class.java,
                        headers,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            registerPlanListPath,
                            null,
                            headers,
                            rqBean,
                            url,
                            registerPlanListPath
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            registerPlanListPath,
                            null,
                            headers,
                            rqBean,
                            url,
                            registerPlanListPath
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // Logged only after suspendCoroutine returns, so nothing is logged while the request
            // is still pending.
            Log.d("headers", "headers:" + (headers - "Header-AppReqName"))

            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    // The null-data message here is specific to this call.
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("langcode data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }

        }

    /**
     * Registers a product. The digest also covers the user uuid, and the time string comes from
     * the real clock rather than "0".
     */
    override suspend fun addProductRegister(bean: RequestAddProductRegisterBean): Result<Any> =
        withContext(executionDispatchers.io) {
            // Starts empty: unlike the two list calls, no needDefaultHeaders entry is added.
            val headers = mutableMapOf<String, String>(
            )

            val user = AppResourceConfig.handle.appResourceUserProvider?.user
            //没登录userUuid为""
            val userUuid = user?.uuid.orEmpty()

            // The group version comes from ApiManager.appSource rather than from either config
            // object.
            val groupVersion = ApiManager.appSource

            // 使用 SHA-256 哈希算法生成请求名
            val reqDataTime = System.currentTimeMillis().toString()
            // Example: appSource "a", time "123" and uuid "u9" hash "a" + salt + "123" + "u9".
            // With no user the uuid part is empty, so the input ends at the time.
            val signature =
                MessageDigetUtils.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime + userUuid)

            headers["Header-App"] = groupVersion
            headers["Header-ReqDataTime"] = reqDataTime
            headers["Header-AppReqName"] = signature
            // The uuid is sent as Header-UserId, so every digest input except the salt travels
            // with the request.
            headers["Header-UserId"] = userUuid

            // POST the body as JSON and suspend until one of the listeners resumes
            val apiResult = suspendCoroutine<ApiResult<Any>> { continuation ->
                val url = UrlString.Builder().apply {
                    baseUrl = apiManager.baseUrl
                    // The same constant is the path and the log origin for both error listeners.
                    path = PRODUCT_REGISTER_ADD_PRODUCT_REGISTER
                    queries = null
                }.build().url
                apiManager.addToRequestQueue(
                    GsonRequest(
                        Request.Method.POST,
                        url,
                        bean,
                        null,
                        "application/json",
                        Any::class.java,
                        headers,
                        AddProductRegisterResponseListener(continuation),
                        AddProductRegisterErrorListener(
                            continuation,
                            apiManager,
                            PRODUCT_REGISTER_ADD_PRODUCT_REGISTER,
                            null,
                            headers,
                            bean,
                            url,
                            PRODUCT_REGISTER_ADD_PRODUCT_REGISTER
                        ),
                        AddProductRegisterApiErrorListener(
                            apiManager,
                            PRODUCT_REGISTER_ADD_PRODUCT_REGISTER,
                            null,
                            headers,
                            bean,
                            url,
                            PRODUCT_REGISTER_ADD_PRODUCT_REGISTER
                        ),
                        null,
                        apiManager.apiLogger,
                        10000,
                        1024,
                        null
                    )
                )
            }

            // Callers get whatever Gson parsed from the reply body, or InvalidDataError when it
            // was null.
            return@withContext when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) Result.Success(data)
                    else Result.Failure(Error.InvalidDataError("api data is null"))
                }
                is ApiResult.Failure -> apiResult.toResultFailure()
            }

        }


}
