/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer that forwards each value to it. Equality
 * and hash code come from the wrapped function, so two adapters around the same lambda compare
 * equal and hash alike.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class FaqObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == (other as FunctionAdapter).functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
