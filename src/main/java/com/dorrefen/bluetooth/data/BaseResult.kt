package com.dorrefen.bluetooth.data

import com.clj.fastble.exception.BleException

/**
 * Outcome of a read or write that a device answers asynchronously: the value read, or the reason
 * it failed.
 */
sealed class BaseResult<out T> {
    data class Success<out T>(val value: T) : BaseResult<T>()

    sealed class Error<out T>(val exception: Exception) : BaseResult<T>()

    /**
     * The device reported a failure.
     */
    class Failed<out T>(exception: Exception) : Error<T>(exception)
}

/**
 * A null exception still yields a Failed result, reading "code:-1; error:Unknown error".
 */
fun <T> BleException?.toFailed(): BaseResult.Failed<T> = BaseResult.Failed(Exception("code:${this?.code ?: -1}; error:${this?.description ?: "Unknown error"}"))
