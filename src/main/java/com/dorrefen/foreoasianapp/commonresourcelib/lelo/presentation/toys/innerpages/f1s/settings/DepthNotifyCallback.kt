/*
 * Posts the first byte of each depth notification, read as 0 to 255, to the settings view model's
 * depth LiveData. Subscription results are ignored, and empty or null notifications are skipped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.SensorValues

/**
 * Shows the depth readings of the F1s on the settings screen.
 */
internal class DepthNotifyCallback(private val viewModel: F1SSettingsViewModel) : BleNotifyCallback() {
    override fun onNotifySuccess() {}

    override fun onNotifyFailure(exception: BleException?) {}

    override fun onCharacteristicChanged(data: ByteArray?) {
        SensorValues.depth(data)?.let { viewModel.depth.postValue(it) }
    }
}
