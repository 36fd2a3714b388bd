package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    private val function: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function, so two adapters around the same function count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
