/*
 * Adapts a plain function into a lifecycle Observer whose equality and hash follow the wrapped
 * function, so wrappers of one function compare equal.
 */
package com.dorrefen.foreoasianapp.commonresourcelib

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun equals(other: Any?): Boolean = other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
