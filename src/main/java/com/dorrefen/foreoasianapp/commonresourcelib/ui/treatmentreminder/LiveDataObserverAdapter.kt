/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value to it.
 */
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
     * Two adapters count as equal when they wrap equal functions, and hashCode follows the same
     * function, so a new adapter around the same function matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
