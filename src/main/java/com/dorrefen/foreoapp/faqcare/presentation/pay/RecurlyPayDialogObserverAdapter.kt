/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each emitted value to it, discarding the
 * lambda's result.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
internal class RecurlyPayDialogObserverAdapter(
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash both come from the wrapped function, so two adapters around the same
     * lambda compare equal, even when one is a fresh instance made for removal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
