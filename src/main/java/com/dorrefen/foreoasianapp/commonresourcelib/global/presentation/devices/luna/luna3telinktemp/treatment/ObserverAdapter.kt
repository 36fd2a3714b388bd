/*
 * Wraps a plain function as a LiveData Observer that forwards each emitted value to it. Equality
 * and hash follow the wrapped function, so two adapters around the same function instance match.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

typealias observerFuction = (returnVale: Any?) -> Unit

class ObserverAdapter(private val function: observerFuction) : Observer<Any?>, FunctionAdapter {
    /**
     * Matches any Observer exposing the same function delegate, consistent with the delegate-based
     * hashCode below.
     */
    override operator fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
