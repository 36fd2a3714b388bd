/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each onChanged value straight to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SamObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hashCode depend only on the wrapped function, so a new adapter around the same
     * function matches an earlier one.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = function.hashCode()
}
