/*
 * Adapts a Kotlin function into a LiveData Observer, so each changed value is passed straight to
 * that function.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import androidx.lifecycle.Observer

private class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    /**
     * Wrappers around the same function object are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
