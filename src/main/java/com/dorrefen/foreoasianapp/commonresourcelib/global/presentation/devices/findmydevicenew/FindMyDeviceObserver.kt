/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function.
 * Two wrappers around the same function instance therefore compare equal.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FindMyDeviceObserver<T>(
    block: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    private val function: (T) -> Unit = block

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the delegate so that equal wrappers hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
