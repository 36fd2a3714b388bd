package com.dorrefen.common

/**
 * Outcome of a repository or use-case call: the data, or the [Error] that stopped it.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Error) : Result<Nothing>()
}
