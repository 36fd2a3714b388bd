/*
 * Builds a Volley request whose URL is host-rewritten at construction, with no retries and no
 * caching. Volley calls getHeaders, getParams, getBodyContentType and getBody when it sends the
 * request. parseNetworkResponse then decodes the body on a worker thread and reports any errors
 * through apiErrorListener, and the result reaches listener through deliverResponse. JSON syntax
 * errors become a Volley ParseError, which goes to the error listener instead.
 */
package com.dorrefen.network.request

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.dorrefen.common.ApiResult
import com.dorrefen.network.ApiLogger
import com.dorrefen.network.ApiManager
import com.dorrefen.network.response.DupalApiError
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.nio.charset.Charset

/**
 * Volley request whose JSON response is parsed with Gson into [responseClass] (or into [type] for
 * generic responses such as lists) and delivered as [ApiResult.Success]. A body that reports
 * errors (a non-empty "errors" array) is also passed to [apiErrorListener] so it can be logged.
 * body, when set, is sent as JSON; otherwise params are sent form-encoded.
 *
 * The pseudo header "needDefaultHeaders: false" keeps [ApiManager.defaultHeaders] out and is
 * itself never sent.
 */
class GsonRequest<T>(
    method: Int,
    url: String,
    private val body: Any?,
    private val params: Map<String, String>?,
    private val contentType: String?,
    private val responseClass: Class<T>,
    private val headers: Map<String, String>?,
    private val listener: Response.Listener<ApiResult<T>>,
    errorListener: Response.ErrorListener,
    private val apiErrorListener: Response.Listener<DupalApiError>?,
    private val type: Type?,
    private val apiLogger: ApiLogger?,
    timeout: Int,
    private val maxLogBodyLength: Int = 1024,
    gson: Gson? = null
) : Request<ApiResult<T>>(method, ApiManager.replaceHost(url), errorListener) {

    private val gson: Gson = gson ?: Gson()

    init {
        // timeout is the per-try limit in milliseconds; 0 retries means one attempt only.
        retryPolicy = DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        setShouldCache(false)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val all = mutableMapOf<String, String>()
        // Any value other than the string false, or no marker at all, keeps the default headers.
        if (headers?.get(NEED_DEFAULT_HEADERS) != "false") {
            all.putAll(ApiManager.defaultHeaders())
        }
        // Caller headers are added after the defaults, so they override them; for example, a
        // caller Accept-Language replaces the one from language.
        headers?.let { all.putAll(it) }
        // Example: needDefaultHeaders false with X 1 sends only X 1.
        all.remove(NEED_DEFAULT_HEADERS)
        return all
    }

    /**
     * Volley encodes these as a form only when getBody falls back to the base class, that is, when
     * body is null.
     */
    override fun getParams(): MutableMap<String, String>? = params?.toMutableMap()

    override fun getBodyContentType(): String =
        if (body != null) contentType ?: "application/json; charset=utf-8" else super.getBodyContentType()

    override fun getBody(): ByteArray? =
        if (body != null) gson.toJson(body).toByteArray(Charsets.UTF_8) else super.getBody()

    override fun parseNetworkResponse(response: NetworkResponse): Response<ApiResult<T>> {
        apiLogger?.logResponse(response, url)
        return try {
            // The charset comes from the Content-Type header, and is UTF-8 when none is given.
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8"))
            val json = String(response.data ?: ByteArray(0), charset)
            // A blank body gives Success with null data rather than a parse error.
            val data: T? = if (json.isBlank()) {
                null
            } else if (type != null) {
                gson.fromJson<T>(json, type)
            } else {
                gson.fromJson(json, responseClass)
            }
            // Errors in the body do not make the call fail: the parsed data is still delivered as
            // Success.
            reportedErrors(json)?.let { errors ->
                apiErrorListener?.onResponse(DupalApiError(response.statusCode, errors, json))
            }
            @Suppress("UNCHECKED_CAST")
            Response.success(ApiResult.Success(data as T), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: JsonSyntaxException) {
            apiLogger?.log("ParseError $url ${e.message?.take(maxLogBodyLength)}")
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: ApiResult<T>) {
        listener.onResponse(response)
    }

    /**
     * The "errors" of a JSON object body when it holds at least one; null otherwise.
     */
    private fun reportedErrors(json: String): JsonElement? {
        // Example: {"errors":[]} and a top-level array give null, while {"errors":[{"m":"x"}]}
        // gives the array; an errors object with entries counts too.
        if (json.isBlank()) return null
        val root = try {
            JsonParser.parseString(json)
        } catch (e: JsonSyntaxException) {
            // Invalid JSON just means no errors are reported here.
            return null
        }
        if (!root.isJsonObject) return null
        val errors = root.asJsonObject.get("errors") ?: return null
        return when {
            errors.isJsonArray && errors.asJsonArray.size() > 0 -> errors
            errors.isJsonObject && errors.asJsonObject.size() > 0 -> errors
            else -> null
        }
    }

    companion object {
        const val NEED_DEFAULT_HEADERS = "needDefaultHeaders"
    }
}
