/*
 * Adapts a function to a LiveData Observer and passes each emitted value straight to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*
 * Wraps a function as an Observer; equality and hash follow the wrapped function.
 */
private class GlobalAllDevicesFragmentSamAndroidxLifecycleObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter, so a plain
     * Observer never compares equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun onChanged(value: Any?) {
        function(value)
    }
}
