package com.dorrefen.common

/**
 * Failure carried by [Result.Failure]: the network ones mirror [ApiError], the others come from
 * the data itself or from a toy's Bluetooth stack.
 */
sealed class Error {

    class ParseError(val message: String?) : Error()

    class HttpError(val code: Int, val errorBody: ByteArray?) : Error()

    open class ConnectionError(val message: String?) : Error()

    class TimeOutError(message: String?) : ConnectionError(message)

    class GenericError(val error: Throwable) : Error()

    class InvalidDataError(val message: String?) : Error()

    class F1SException(val error: String) : Error()

    override fun toString(): String = when (this) {
        is ParseError -> "ParseError($message)"
        is HttpError -> "HttpError($code)"
        is TimeOutError -> "TimeOutError($message)"
        is ConnectionError -> "ConnectionError($message)"
        is GenericError -> "GenericError(${error.message})"
        is InvalidDataError -> "InvalidDataError($message)"
        is F1SException -> "F1SException($error)"
    }
}
