/*
 * A no-argument function object that forwards every invocation to the requestCompleted callback it
 * holds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

private class BeforeCheckNavigateCompletedAction(private val requestCompleted: () -> Unit) : () -> Unit {
    override fun invoke() {
        requestCompleted()
    }
}
