package com.dorrefen.common

/**
 * Transport-level failure of an HTTP call. A time-out is a kind of connection error.
 */
sealed class ApiError {

    class ParseError(val message: String?) : ApiError()

    class HttpError(val code: Int, val errorBody: ByteArray?) : ApiError()

    open class ConnectionError(val message: String?) : ApiError()

    class TimeOutError(message: String?) : ConnectionError(message)

    class GenericError(val error: Throwable) : ApiError()
}
