/*
 * Callback that shows the fragment's disconnected message, with popup_error as the first text and
 * error_device_disconnected as the second.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class DisconnectedMessageCallbackA(private val fragment: GlobalTelinkLuna3PlusCleaningFragment) :
    Function1<Boolean, Unit> {
    /**
     * The Boolean is never read, so true and false behave alike.
     */
    override fun invoke(it: Boolean) {
        fragment.showDisconnectedMessage(
            fragment.getString(R.string.popup_error),
            fragment.getString(R.string.error_device_disconnected)
        )
    }
}
