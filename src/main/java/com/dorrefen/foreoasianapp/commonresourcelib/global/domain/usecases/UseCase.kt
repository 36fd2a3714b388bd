package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

/**
 * Base of the use cases that run straight through on the caller's thread. Calling the use case runs
 * doWork with the given params and hands back its result.
 */
abstract class UseCase<in P, out R> {

    operator fun invoke(params: P): R = doWork(params)

    abstract fun doWork(params: P): R
}
