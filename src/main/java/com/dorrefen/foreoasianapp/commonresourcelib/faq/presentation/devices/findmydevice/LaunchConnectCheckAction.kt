/*
 * Runs checkConnectionResult in a coroutine on the fragment's lifecycle scope, so it is cancelled
 * when that lifecycle ends.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class LaunchConnectCheckAction(private val fragment: FindMyDeviceFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.lifecycleScope.launch { checkConnectionResult(fragment) }
    }
}
