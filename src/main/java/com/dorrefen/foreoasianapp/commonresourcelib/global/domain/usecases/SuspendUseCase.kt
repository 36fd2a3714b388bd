package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

/**
 * Base of the use cases whose work suspends. Calling the use case runs doWork with the given params
 * and hands back its result.
 */
abstract class SuspendUseCase<in P, out R> {

    suspend operator fun invoke(params: P): R = doWork(params)

    abstract suspend fun doWork(params: P): R
}
