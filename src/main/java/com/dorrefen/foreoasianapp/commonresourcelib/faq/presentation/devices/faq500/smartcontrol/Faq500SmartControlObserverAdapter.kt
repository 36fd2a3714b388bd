package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.smartcontrol

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer]; two adapters are equal when they wrap the same function.
 */
internal class Faq500SmartControlObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Only the wrapped function is compared, so LiveData sees a second adapter around the same
     * function as the observer it already holds.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
