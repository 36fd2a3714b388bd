/*
 * Adapts a lambda into a LiveData Observer that forwards every value to it, with equals and
 * hashCode delegating to the lambda so two wrappers of one function match.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ValueChangedObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
