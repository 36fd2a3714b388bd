package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.SensorValues

/**
 * Counts the strokes from the depth readings of the F1s on the live data screen.
 */
internal class DepthNotifyCallback(private val viewModel: LiveDataViewModel) : BleNotifyCallback() {
    override fun onNotifySuccess() {}

    override fun onNotifyFailure(exception: BleException?) {}

    override fun onCharacteristicChanged(data: ByteArray?) {
        SensorValues.depth(data)?.let { viewModel.calculateStrokeNumber(it) }
    }
}
