/*
 * A no-argument function object that calls the fragment's jumpToFaqCareOrder with false on every
 * invocation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

private class JumpToFaqCareOrderAction(private val fragment: GlobalCommonAdvancedFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.jumpToFaqCareOrder(false)
    }
}
