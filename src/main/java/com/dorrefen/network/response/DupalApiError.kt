package com.dorrefen.network.response

/**
 * An error the backend reported in a response body, or the body of a call that is logged as one:
 * the HTTP status, the errors the body carried and the body itself.
 */
data class DupalApiError(
    val statusCode: Int?,
    val errors: Any?,
    val responseBody: String?
)
