package com.dorrefen.foreoasianapp.commonresourcelib.data

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the shared library's repositories run on, provided together so tests can swap
 * them.
 */
data class ExecutionDispatchers(
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
