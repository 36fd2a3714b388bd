/*
 * Passes a result to the wrapped callback at most once; wrappers built on the same BooleanRef
 * share that single call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import kotlin.jvm.internal.Ref

internal class SingleExecutionCallback(
	private val hasExecuted: Ref.BooleanRef,
	private val callback: (Any?) -> Unit
) : (Any?) -> Unit {
	override fun invoke(success: Any?) {
		if (!hasExecuted.element) {
			hasExecuted.element = true
			callback.invoke(success)
		}
	}
}
