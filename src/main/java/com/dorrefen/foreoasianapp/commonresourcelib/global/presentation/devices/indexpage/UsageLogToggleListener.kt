/*
 * Ignores the toggle result and always asks the model to post the usage log.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

private class UsageLogToggleListener(private val model: GlobalAllDevicesViewModel) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        model.postUsageLog()
    }
}
