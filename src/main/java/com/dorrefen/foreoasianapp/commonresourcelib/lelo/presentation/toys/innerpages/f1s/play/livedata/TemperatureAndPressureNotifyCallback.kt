/*
 * Decodes each notification of the combined characteristic into a temperature and a pressure and
 * posts both to the live data view model; subscription results are ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.SensorValues

/**
 * Hands each temperature and pressure reading of the F1s to the live data screen.
 */
internal class TemperatureAndPressureNotifyCallback(private val viewModel: LiveDataViewModel) : BleNotifyCallback() {
    override fun onNotifySuccess() {}

    override fun onNotifyFailure(exception: BleException?) {}

    override fun onCharacteristicChanged(data: ByteArray?) {
        // The two values are decoded independently, so a notification of two or three bytes posts
        // only the temperature.
        SensorValues.temperature(data)?.let { viewModel.temperature.postValue(it) }
        SensorValues.pressure(data)?.let { viewModel.pressure.postValue(it) }
    }
}
