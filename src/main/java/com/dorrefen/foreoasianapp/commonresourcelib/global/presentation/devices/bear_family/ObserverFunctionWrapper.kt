/*
 * Lets a plain function serve as a LiveData Observer, passing each change to it, and through
 * FunctionAdapter makes equality and hashing follow the wrapped function.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to [Observer]; wrappers of the same function are equal.
 */
private class ObserverFunctionWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // A fresh wrapper around the same function equals an earlier one, so it can stand in for
        // it in equality-based lookups.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    /**
     * Consistent with equals, since equal wrappers share one function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
