package com.dorrefen.common

/**
 * Outcome of one HTTP call made through the network layer: the parsed body, or the [ApiError].
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: ApiError) : ApiResult<Nothing>()
}
