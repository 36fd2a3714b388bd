package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer]; two adapters are equal when they wrap the same function.
 */
internal class FaqLedPanelSmartControlObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality ignores the adapter instance, so wrapping one function twice still gives one
     * observer in LiveData's map.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * Must stay derived from the wrapped function, or equal adapters could land in different
     * buckets.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
