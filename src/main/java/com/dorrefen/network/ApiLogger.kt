/*
 * Writes Volley request, response and error details to Logcat under the tag "ApiLogger". How much
 * is written depends on loggingLevel, which is mutable and read on every call. NONE writes
 * nothing, HEADERS adds headers, ALL adds headers and the body as UTF-8 text, and any other level
 * writes only the start and end lines.
 */
package com.dorrefen.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.dorrefen.common.ApiError

class ApiLogger(var loggingLevel: LoggingLevel) {

    /**
     * Reading request.headers and body can throw Volley's AuthFailureError, and this method lets
     * it propagate to the caller.
     */
    @Throws(AuthFailureError::class)
    internal fun <ResponseType : Any> logRequest(request: Request<ResponseType>) {
        if (loggingLevel == LoggingLevel.NONE) return

        log("HTTP Request ${getMethodString(request.method)} ${request.url}")

        when (loggingLevel) {
            LoggingLevel.ALL -> {
                logHeaders(request.headers)
                logBody(request.body)
            }

            LoggingLevel.HEADERS -> logHeaders(request.headers)
            else -> {

            }
        }

        log("END HTTP Request")
    }

    internal fun logResponse(response: NetworkResponse, url: String) {
        if (loggingLevel == LoggingLevel.NONE) return

        log("HTTP Response $url (${response.networkTimeMs} ms)")

        log("Status Code: ${response.statusCode}")

        when (loggingLevel) {
            LoggingLevel.ALL -> {
                logHeaders(response.headers)
                logBody(response.data)
            }

            LoggingLevel.HEADERS -> logHeaders(response.headers)
            else -> {

            }
        }

        log("END HTTP Response")
    }

    /**
     * Null and empty header maps both print as "null". Otherwise each header goes on its own "key:
     * value" line.
     */
    private fun logHeaders(headers: Map<String, String>?) {
        val headersLog = if (headers.isNullOrEmpty()) {
            "null"
        } else {
            "\n" + headersToLogString(headers)
        }

        log("Headers: $headersLog")
    }

    private fun logBody(body: ByteArray?) {
        // The body is decoded as UTF-8, so binary bodies show as garbled text. A null or empty
        // body prints as "null".
        val bodyLog = (body ?: ByteArray(0)).toString(Charsets.UTF_8)
        log("Body: ${if (bodyLog.isNotEmpty()) "\n$bodyLog" else "null"}")
    }

    /**
     * For an HttpError, the error body bytes are logged as UTF-8 text. For a GenericError, the
     * wrapped throwable's localized message is logged.
     */
    fun logError(error: ApiError, url: String) {
        if (loggingLevel == LoggingLevel.NONE) return

        when (error) {
            is ApiError.ParseError -> logError("ParseError", url, error.message)
            is ApiError.HttpError -> logError(
                "HttpError",
                url,
                (error.errorBody ?: ByteArray(0)).toString(Charsets.UTF_8)
            )

            is ApiError.ConnectionError -> logError("ConnectionError", url, error.message)
            is ApiError.GenericError -> logError("GenericError", url, error.error.localizedMessage)
        }
    }

    /**
     * With a null message, only the title and URL line is written.
     */
    private fun logError(title: String, url: String, message: String? = null) {
        log("$title $url")
        if (message != null) {
            log(message)
        }
    }

    internal fun log(message: String) {
        Log.d("ApiLogger", message)
    }

    private fun headersToLogString(headers: Map<String, String>) =
        headers.map { "${it.key}: ${it.value}" }.joinToString("\n")

    /**
     * Volley request method codes not covered here, such as HEAD, are shown as "unknown: "
     * followed by the number.
     */
    private fun getMethodString(method: Int): String = when (method) {
        Request.Method.GET -> "GET"
        Request.Method.POST -> "POST"
        Request.Method.PUT -> "PUT"
        Request.Method.DELETE -> "DELETE"
        Request.Method.PATCH -> "PATCH"
        else -> "unknown: $method"
    }
}
