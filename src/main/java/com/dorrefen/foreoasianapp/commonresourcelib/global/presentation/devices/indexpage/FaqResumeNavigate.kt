/*
 * Callback that defers actionFAQConnectSuccessNavigate until the fragment's lifecycle is at least
 * RESUMED; the readUsageLogEvent observer invokes it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.lifecycle.lifecycleScope

internal class FaqResumeNavigate(val fragment: GlobalAllDevicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launchWhenResumed {
            fragment.actionFAQConnectSuccessNavigate()
        }
    }
}
