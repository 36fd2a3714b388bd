/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from the wrapped
 * function. Two wrappers around the same function therefore compare equal wherever observers are
 * matched with equals.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FaqCareOrderObserverWrapper<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && other is FunctionAdapter)
            this.getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
