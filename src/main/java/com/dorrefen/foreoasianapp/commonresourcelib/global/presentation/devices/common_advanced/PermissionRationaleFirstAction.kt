/*
 * A no-argument function object that runs its stored callback on every invocation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

private class PermissionRationaleFirstAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
