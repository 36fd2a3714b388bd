/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and the hash code follow the wrapped
 * function, so removing an observer with a new adapter around the same function finds the
 * registered one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
