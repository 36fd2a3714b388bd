/*
 * Adapts a plain function to an androidx lifecycle Observer and forwards each onChanged value to
 * it.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function:(Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function?.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters that wrap the same function compare equal and hash alike, so a new wrapper around
     * one function matches an observer already registered.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
