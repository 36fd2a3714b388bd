package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

/**
 * Lets a use case that takes no params be called without any: useCase() instead of useCase(Unit).
 */
operator fun <R> UseCase<Unit, R>.invoke(): R = invoke(Unit)

suspend operator fun <R> SuspendUseCase<Unit, R>.invoke(): R = invoke(Unit)
