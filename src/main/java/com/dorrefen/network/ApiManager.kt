/*
 * Sends Volley requests built from a base URL, a path and queries, and suspends the caller until a
 * parsed ApiResult comes back. getSingle, getList and post are inline front ends that fill in the
 * method and the Gson target type and call request, which builds a GsonRequest and enqueues it
 * through addToRequestQueue. Failures go through processError, which maps them to ApiError values.
 * Both failures and bodies that report errors are posted by recordApiErrorLog as a JSON log to the
 * same host. The companion holds the language, app source and user id sent with requests and logs,
 * and rewrites hosts through replaceHost.
 */
package com.dorrefen.network

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.dorrefen.common.ApiError
import com.dorrefen.common.ApiResult
import com.dorrefen.network.request.GsonRequest
import com.dorrefen.network.response.DupalApiError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * HTTP client of one backend host, over a Volley request queue. Responses are parsed with Gson
 * into [ApiResult]; transport failures become [ApiResult.Failure] and are posted to the backend's
 * error log. The host is looked up in [ApiManagerConfig.ApiUrlProvider.replaceHostMap], so a
 * setting can send every request to another server.
 */
class ApiManager(
    baseUrl: String,
    loggingLevel: LoggingLevel,
    context: Context
) {

    /**
     * Host rewriting is applied once here, so every URL this manager builds starts from the
     * rewritten base.
     */
    val baseUrl: String = replaceHost(baseUrl)

    val apiLogger = ApiLogger(loggingLevel)

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    /**
     * A single thread, so delayed tasks run one at a time in the order they were given.
     */
    private val delayExecutor = Executors.newSingleThreadExecutor()

    init {
        // Until this runs, PreferencesUtil reads return their defaults and its writes are dropped.
        PreferencesUtil.init(context)
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        // Logging reads the request's headers and body, which may throw AuthFailureError; in that
        // case only one line is logged and the request is still queued.
        if (apiLogger.loggingLevel != LoggingLevel.NONE) {
            try {
                @Suppress("UNCHECKED_CAST")
                apiLogger.logRequest(request as Request<Any>)
            } catch (e: AuthFailureError) {
                apiLogger.log("HTTP Request ${request.url}: ${e.message}")
            }
        }
        requestQueue.add(request)
    }

    /**
     * Runs task on a background thread after the caller has returned.
     */
    fun setDelayTask(task: () -> Unit) {
        delayExecutor.execute(task)
    }

    suspend inline fun <reified T> getSingle(
        path: String,
        queries: Map<String, String?>? = null,
        headers: Map<String, String>? = null,
        logOriginPath: String? = null
    ): ApiResult<T?> = request(
        Request.Method.GET, path, queries, headers, null, null, DEFAULT_TIMEOUT, logOriginPath,
        T::class.java, null
    )

    /**
     * responseClass is only List here; Gson parses with the parameterized type, such as List of T,
     * because GsonRequest prefers type when it is set.
     */
    suspend inline fun <reified T> getList(
        path: String,
        queries: Map<String, String?>? = null,
        headers: Map<String, String>? = null,
        logOriginPath: String? = null
    ): ApiResult<List<T>?> = request(
        Request.Method.GET, path, queries, headers, null, null, DEFAULT_TIMEOUT, logOriginPath,
        List::class.java, TypeToken.getParameterized(List::class.java, T::class.java).type
    )

    /**
     * body is sent as JSON when it is not null; otherwise params go form-encoded. timeout is in
     * milliseconds, and no retry is made.
     */
    suspend inline fun <reified T> post(
        path: String,
        headers: Map<String, String>? = null,
        body: Any? = null,
        params: Map<String, String>? = null,
        timeout: Int = DEFAULT_TIMEOUT,
        logOriginPath: String? = null
    ): ApiResult<T?> = request(
        Request.Method.POST, path, null, headers, body, params, timeout, logOriginPath,
        T::class.java, null
    )

    /**
     * PublishedApi so the public inline functions above can call it from the callers' code.
     */
    @PublishedApi
    internal suspend fun <T> request(
        method: Int,
        path: String,
        queries: Map<String, String?>?,
        headers: Map<String, String>?,
        body: Any?,
        params: Map<String, String>?,
        timeout: Int,
        logOriginPath: String?,
        responseClass: Class<*>,
        type: Type?
    ): ApiResult<T?> = suspendCancellableCoroutine { continuation ->
        val url = UrlString.Builder().setBaseUrl(baseUrl).setPath(path).setQueries(queries).build().url
        // Unchecked cast: T is erased, so the class object stands for the result type, and for
        // lists the real type travels in type.
        @Suppress("UNCHECKED_CAST")
        val request = GsonRequest(
            method,
            url,
            body,
            params,
            "application/json",
            responseClass as Class<T?>,
            headers,
            Response.Listener { result -> if (continuation.isActive) continuation.resume(result) },
            Response.ErrorListener { error ->
                val result = processError<T?>(method, error, path, queries, headers, body, url, logOriginPath)
                // The isActive check skips resuming a continuation that was already cancelled.
                if (continuation.isActive) continuation.resume(result)
            },
            Response.Listener<DupalApiError> { error ->
                recordApiErrorLog(method, params, null, path, queries, headers, body, error, url, logOriginPath)
            },
            type,
            apiLogger,
            timeout
        )
        // Registered before queueing, so cancelling the coroutine also cancels the Volley request
        // and its listeners are not called.
        continuation.invokeOnCancellation { request.cancel() }
        addToRequestQueue(request)
    }

    /**
     * Turns a Volley failure into [ApiResult.Failure], logs it and posts it to the error log.
     */
    fun <T> processError(
        method: Int,
        error: VolleyError,
        path: String,
        queries: Map<String, String?>?,
        headers: Map<String, String?>?,
        postBody: Any?,
        url: String,
        logOriginPath: String?
    ): ApiResult<T> {
        // Example: a ServerError carrying status 500 becomes HttpError(500, body). A ServerError
        // or AuthFailureError without a network response gets code 0. Any other error with no
        // response becomes GenericError.
        val apiError = when (error) {
            is TimeoutError -> ApiError.TimeOutError(error.message)
            is NoConnectionError -> ApiError.ConnectionError(error.message)
            is ParseError -> ApiError.ParseError(error.cause?.message ?: error.message)
            is ServerError, is AuthFailureError ->
                ApiError.HttpError(error.networkResponse?.statusCode ?: 0, error.networkResponse?.data)
            is NetworkError -> ApiError.ConnectionError(error.message)
            else -> error.networkResponse?.let { ApiError.HttpError(it.statusCode, it.data) }
                ?: ApiError.GenericError(error)
        }
        apiLogger.logError(apiError, url)
        // postBody goes into the exception slot, so the log's body field shows what was sent.
        recordApiErrorLog(method, null, null, path, queries, headers, postBody, apiError, url, logOriginPath)
        return ApiResult.Failure(apiError)
    }

    /**
     * Posts one failed or suspicious call to the backend's error log: what was sent (method, url,
     * path parameters, queries, headers, body) and what came back. Fire and forget; a failure of
     * the log call itself is only written to Logcat.
     */
    fun recordApiErrorLog(
        method: Int,
        params: Map<String, String?>?,
        bodyString: String?,
        path: String?,
        queries: Map<String, String?>?,
        headers: Map<String, String?>?,
        exception: Any?,
        apiError: Any?,
        url: String?,
        logOriginPath: String?
    ) {
        // Path parameters come from matching url against logOriginPath in ApiLogUtils; without a
        // logOriginPath the map is empty.
        val pathParams = if (logOriginPath.isNullOrEmpty()) emptyMap()
        else ApiLogUtils.formatLogOriginPathToParamsMap(url.orEmpty(), logOriginPath)
        // bodyString wins; otherwise a Throwable is logged by its toString and any other object as
        // Gson JSON.
        val body = bodyString ?: exception?.let { if (it is Throwable) it.toString() else gson.toJson(it) }
        // Example: HttpError with code 500 and body {"m":1} becomes the text HttpError 500
        // {"m":1}; a null error body leaves nothing after the code.
        val error = when (apiError) {
            null -> null
            is ApiError.HttpError -> "HttpError ${apiError.code} " +
                (apiError.errorBody ?: ByteArray(0)).toString(Charsets.UTF_8)
            is ApiError.GenericError -> "GenericError ${apiError.error}"
            is ApiError.TimeOutError -> "TimeOutError ${apiError.message}"
            is ApiError.ConnectionError -> "ConnectionError ${apiError.message}"
            is ApiError.ParseError -> "ParseError ${apiError.message}"
            is String -> apiError
            else -> gson.toJson(apiError)
        }
        val log = mapOf(
            "appSource" to appSource,
            "userId" to dorrefenUser,
            "language" to language,
            "method" to method,
            "url" to url,
            "path" to path,
            "logOriginPath" to logOriginPath,
            "pathParams" to pathParams,
            "params" to params,
            "queries" to queries,
            "headers" to headers,
            "body" to body,
            "error" to error,
            "time" to System.currentTimeMillis()
        )
        // The log goes to ERROR_LOG_PATH on this manager's base URL.
        val logUrl = UrlString.Builder().setBaseUrl(baseUrl).setPath(ERROR_LOG_PATH).build().url
        // Nothing waits for this request: success is ignored, and a failure only writes a line to
        // the logger. It is queued without addToRequestQueue, so it is not itself logged as a
        // request.
        val request = GsonRequest(
            Request.Method.POST,
            logUrl,
            log,
            null,
            "application/json",
            Any::class.java,
            null,
            Response.Listener { },
            Response.ErrorListener { apiLogger.log("Error log not sent: ${it.message}") },
            null,
            null,
            apiLogger,
            DEFAULT_TIMEOUT
        )
        requestQueue.add(request)
    }

    companion object {

        /**
         * In milliseconds, as Volley's retry policy takes them.
         */
        const val DEFAULT_TIMEOUT = 10000

        const val ERROR_LOG_PATH = "globalRecordErrLog/globalRecordErrLog"

        private val gson = Gson()

        /**
         * Language of the UI, sent as Accept-Language.
         */
        @JvmStatic
        var language: String = "en"

        /**
         * Group version of the app (e.g. "dorrefen_app_china"), the backend's name for it.
         */
        var appSource: String = ""
            private set

        /**
         * Id of the signed-in user, written into the error logs.
         */
        @JvmStatic
        var dorrefenUser: String? = null

        /**
         * Lets Java code set appSource, whose setter is private.
         */
        @JvmStatic
        fun setAppSource(groupVersion: String) {
            appSource = groupVersion
        }

        /**
         * Headers every request gets unless it sends "needDefaultHeaders: false".
         */
        @JvmStatic
        fun defaultHeaders(): Map<String, String> = mapOf("Accept-Language" to language)

        /**
         * url with its host replaced as [ApiManagerConfig.ApiUrlProvider.replaceHostMap] says,
         * unless its path is one of excludePathList; then replaceBasicAuth is applied. Without a
         * url provider the url is returned as it is.
         */
        @JvmStatic
        fun replaceHost(url: String): String {
            // Reading the provider before it is set throws UninitializedPropertyAccessException,
            // which is handled like a missing provider.
            val provider = try {
                ApiManagerConfig.urlProvider
            } catch (e: UninitializedPropertyAccessException) {
                null
            } ?: return url
            var result = url
            // A url containing any excluded path keeps its host but still goes through
            // replaceBasicAuth.
            if (provider.excludePathList().none { url.contains(it) }) {
                provider.replaceHostMap().forEach { (from, to) ->
                    if (result.contains(from)) result = result.replace(from, to)
                }
            }
            return provider.replaceBasicAuth(result)
        }
    }
}
