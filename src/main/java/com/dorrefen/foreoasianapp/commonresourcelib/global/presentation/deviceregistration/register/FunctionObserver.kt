/*
 * Wraps a function as a lifecycle Observer that passes each changed value straight to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import androidx.lifecycle.Observer

private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashes the wrapped function so hashCode agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
