/*
 * A notify callback for the F1s live data screen that ignores subscription success and failure and
 * posts each decodable accelerometer reading to the view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.AccelerometerState

/**
 * Hands each accelerometer reading of the F1s to the live data screen.
 */
internal class AccelerometerNotifyCallback(private val viewModel: LiveDataViewModel) : BleNotifyCallback() {
    override fun onNotifySuccess() {}

    override fun onNotifyFailure(exception: BleException?) {}

    override fun onCharacteristicChanged(data: ByteArray?) {
        // Values shorter than eight bytes decode to null and are skipped.
        AccelerometerState.from(data)?.let { viewModel.accelerometerState.postValue(it) }
    }
}
