package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData Observer; two adapters are equal when they wrap the same function.
 */
internal class UfoPanelWakeUpFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) = function(it)

    /**
     * Equality compares only the wrapped function, so another adapter around the same function
     * counts as the same observer. hashCode uses the same function so it agrees with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
